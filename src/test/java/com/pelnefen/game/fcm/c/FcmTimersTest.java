/*
 * Drives the anti-addiction timers on Robolectric's paused main looper, advancing virtual time
 * with pass so ticks, play-time counts and the closing dialog can be checked at exact moments.
 * CountdownTimer is tested alone for its tick sequence and cancellation. ActivityCountdownTimer
 * and FcmCountdownTimer are tested through PlayTimeRecorder totals and the message of the dialog
 * fragment found under FcmDialog.TAG. Recorder totals are read as differences from a value taken
 * before each timer starts, so counts from earlier tests do not matter.
 */
package com.pelnefen.game.fcm.c;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.widget.TextView;

import com.pelnefen.game.fcm.FcmDialog;
import com.pelnefen.game.fcm.PlayTimeRecorder;
import com.pelnefen.game.fcm.model.FcmConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FcmTimersTest {

    /**
     * Runs every main-looper task due within ms of virtual time, in order, while moving the clock
     * forward by that amount.
     */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void countdownTicksUntilTheTotalThenFinishes() {
        final List<String> calls = new ArrayList<>();
        // A 3000 ms total with a 1000 ms interval gives three ticks each reporting 1000, then one
        // finish. Passing 10000 ms, far beyond the total, shows nothing fires after finish.
        CountdownTimer timer = new CountdownTimer(3000, 1000);
        timer.listener = new CountdownListener() {
            public void onTick(long interval) {
                calls.add("tick" + interval);
            }

            public void onFinish() {
                calls.add("finish");
            }
        };
        timer.start();
        pass(10000);
        assertEquals("[tick1000, tick1000, tick1000, finish]", calls.toString());

        calls.clear();
        // The second timer shares the first one's listener, and calls was cleared, so only its own
        // callbacks are counted.
        CountdownTimer cancelled = new CountdownTimer(3000, 1000);
        cancelled.listener = timer.listener;
        cancelled.start();
        pass(1500);
        // Cancelled at 1500 ms, after the tick at 1000: the ticks at 2000 and 3000 and the finish
        // never arrive, even 10 s later.
        cancelled.cancel();
        pass(10000);
        assertEquals("[tick1000]", calls.toString());
    }

    private static String dialogMessage(Activity activity) {
        // Idling first lets a pending fragment transaction commit before the lookup. A null return
        // means no dialog has been shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) activity.getFragmentManager().findFragmentByTag(FcmDialog.TAG);
        if (f == null) {
            return null;
        }
        AlertDialog dialog = (AlertDialog) f.getDialog();
        // The text comes from the AlertDialog's standard android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void activityTimerRecordsPlayTimeAndEndsWithTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long before = PlayTimeRecorder.getPlayTime();
        // 2000 ms total, 1000 ms interval: at 1500 ms one tick has added 1000 ms and no dialog
        // exists; at 2500 ms the second tick ends the allowance and the dialog appears.
        new ActivityCountdownTimer(activity, 2000, 1000, false).start();
        pass(1500);
        assertEquals(1000, PlayTimeRecorder.getPlayTime() - before);
        assertNull(dialogMessage(activity));
        pass(1000);
        assertEquals("试玩时间已用完", dialogMessage(activity));
        // the whole allowance, counted once, and no more
        pass(3000);
        assertEquals(2000, PlayTimeRecorder.getPlayTime() - before);
    }

    /**
     * Builds an FcmConfig with an allowed-hours window and holiday flag. With a non-null type it
     * also holds one message, which replaces the built-in text for that case; a null type leaves
     * messages unset so the built-in texts appear.
     */
    private static FcmConfig config(String start, String end, int holiday, String type, String message) {
        FcmConfig config = new FcmConfig();
        config.start_time = start;
        config.end_time = end;
        config.is_holiday = holiday;
        if (type != null) {
            FcmConfig.Message m = new FcmConfig.Message();
            m.type = type;
            m.message = message;
            config.messages = new ArrayList<>();
            config.messages.add(m);
        }
        return config;
    }

    @Test
    public void fcmTimerStopsPlayOutsideTheAllowedHours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long before = PlayTimeRecorder.getFcmPlayTime();
        // a window that never opens: the first tick already shows the notice
        new FcmCountdownTimer(activity, true, 60000, 1000, config("25:00", "26:00", 0, "play_time", "晚上不能玩")).start();
        // The first 1000 ms tick is still added to the fcm play time before the "25:00"–"26:00"
        // window, which no clock time matches, stops play with the configured play_time text.
        pass(1000);
        assertEquals(1000, PlayTimeRecorder.getFcmPlayTime() - before);
        assertEquals("晚上不能玩", dialogMessage(activity));

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Same closed window without messages: the built-in out-of-hours notice is shown instead.
        new FcmCountdownTimer(other, true, 60000, 1000, config("25:00", "26:00", 0, null, null)).start();
        pass(1000);
        assertEquals("根据防沉迷规定，当前时段不能进行游戏，请合理安排游戏时间。", dialogMessage(other));
    }

    @Test
    public void fcmTimerEndsWithTheHolidayOrWorkdayLimit() {
        Activity holiday = Robolectric.buildActivity(Activity.class).setup().get();
        // A holiday (is_holiday 1) with an all-day window and a 2000 ms total: the first tick
        // shows nothing, the second ends play with the holiday limit text.
        new FcmCountdownTimer(holiday, true, 2000, 1000, config("00:00", "24:00", 1, null, null)).start();
        pass(1000);
        assertNull("inside the allowed hours nothing shows", dialogMessage(holiday));
        pass(1000);
        assertEquals("根据防沉迷规定，节假日每日累计游戏时长已用完，请明天再来。", dialogMessage(holiday));

        Activity workday = Robolectric.buildActivity(Activity.class).setup().get();
        // On a workday, a normal_time message replaces the built-in text once the 1000 ms total
        // runs out.
        new FcmCountdownTimer(workday, true, 1000, 1000, config("00:00", "24:00", 0, "normal_time", "今天到此为止")).start();
        pass(1000);
        assertEquals("今天到此为止", dialogMessage(workday));

        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // With the second argument false and no messages, the end shows the general notice rather
        // than a holiday text.
        new FcmCountdownTimer(plain, false, 1000, 1000, config("00:00", "24:00", 0, null, null)).start();
        pass(1000);
        assertEquals("根据防沉迷规定，您当前不能继续游戏。", dialogMessage(plain));
    }
}
