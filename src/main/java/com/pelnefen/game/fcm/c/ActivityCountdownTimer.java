package com.pelnefen.game.fcm.c;

import android.app.Activity;

import com.vallavan.lib.leto.trace.LetoTrace;
import com.pelnefen.game.fcm.FcmDialog;
import com.pelnefen.game.fcm.PlayTimeRecorder;

import java.lang.ref.WeakReference;

/**
 * Counts play time on every tick and shows the FCM dialog at the end, holding the activity only
 * weakly so a pending tick does not keep it alive.
 */
public class ActivityCountdownTimer extends CountdownTimer {
    public static final String TAG = "c";
    public WeakReference<Activity> activityRef;
    boolean cancelable = false;

    @Override
    public void cancel() {
        super.cancel();
    }

    public ActivityCountdownTimer(Activity activity, long totalTime, long interval, boolean cancelable) {
        super(totalTime, interval);
        activityRef = new WeakReference<>(activity);
        this.cancelable = cancelable;
        listener = new CountdownListener() {
            @Override
            public void onTick(long interval) {
                ActivityCountdownTimer.this.onTick(interval);
            }

            @Override
            public void onFinish() {
                ActivityCountdownTimer.this.onFinish();
            }
        };
    }

    @Override
    public void start() {
        super.start();

    }

    public void onTick(long interval) {
        // Adds the constructor interval rather than the argument; both hold the same value because
        // the base class passes its own interval.
        PlayTimeRecorder.addPlayTime(this.interval);
    }

    public void onFinish() {
        LetoTrace.d(TAG, "onFinish");
        // The finishing tick was already added by onTick, which the base class calls just before.
        // If the activity has been collected, time is still recorded but no dialog is shown.
        if (activityRef.get() != null) {
            FcmDialog.showDialog(activityRef.get().getFragmentManager(), false);
        }
    }
}
