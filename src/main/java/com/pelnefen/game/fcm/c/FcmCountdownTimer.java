/*
 * Counts down a game session, adding each interval to the recorded play time and showing a dialog
 * when the clock falls outside the configured hours or when the countdown ends. The constructor
 * reads the hour bounds and holiday flag from config once, and routes the base timer's listener
 * calls to onTick and onFinish. Dialog text comes from config messages with string-resource
 * fallbacks, resolved through the weakly held activity.
 */
package com.pelnefen.game.fcm.c;

import android.app.Activity;
import android.text.TextUtils;

import com.vallavan.lib.leto.trace.LetoTrace;
import com.pelnefen.game.fcm.FcmDialog;
import com.pelnefen.game.fcm.FcmUtil;
import com.pelnefen.game.fcm.PlayTimeRecorder;
import com.pelnefen.game.fcm.R;
import com.pelnefen.game.fcm.model.FcmConfig;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FcmCountdownTimer extends CountdownTimer {
    public static final String TAG = "d";
    public WeakReference<Activity> activityRef;
    boolean withMessage;
    FcmConfig config;
    FcmDialog dialog = null;
    private int startTime, endTime;

    /**
     * config must be non-null, because the bounds and the holiday flag are read from it here.
     */
    public FcmCountdownTimer(Activity activity, boolean withMessage, long totalTime, long interval, FcmConfig config) {
        super(totalTime, interval);
        activityRef = new WeakReference<>(activity);
        this.withMessage = withMessage;
        this.config = config;
        startTime = config.obtainStartTime();
        endTime = config.obtainEndTime();
        holiday = (config.is_holiday == 1);
        listener = new CountdownListener() {
            @Override
            public void onTick(long interval) {
                FcmCountdownTimer.this.onTick(interval);
            }

            @Override
            public void onFinish() {
                FcmCountdownTimer.this.onFinish();
            }

        };
    }

    /**
     * Formats the clock time as six digits of hours, minutes and seconds in the default time zone,
     * so 21:30:05 reads as 213005.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
    boolean holiday = false;

    private int currentTime() {
        Date currentTime = new Date();
        String dateString = timeFormat.format(currentTime);
        return FcmUtil.parseInt(dateString);
    }

    private boolean isHoliday() {
        return holiday;
    }

    public void onTick(long interval) {
        LetoTrace.d(TAG, "onTick: countdown " + totalTime + "  ----- onTick " + interval);
        Activity activity = activityRef.get();
        // Play time is added before the activity check, so it keeps being counted after the
        // activity has been collected.
        PlayTimeRecorder.addFcmPlayTime(this.interval);
        if (activity == null) {
            return;
        }
        long currentTime = currentTime();
        // The test runs on every tick, so while the clock stays outside the bounds a new dialog is
        // requested each interval; with interval 60000, once a minute.
        if (currentTime > endTime || currentTime < startTime) {
            if (!withMessage) {
                dialog = FcmDialog.showDialog(activity.getFragmentManager(), true);
            } else {
                String message = "";
                if (config != null) {
                    message = config.obtainMessageByType("play_time");
                }
                if (TextUtils.isEmpty(message)) {
                    message = getResString(R.string.leto_fcm_content_time);
                }
                dialog = FcmDialog.showMessageDialog(activity.getFragmentManager(), getResString(R.string.leto_warm_tip), message, getResString(R.string.leto_ok_to_exit));
            }
        }
    }

    public void onFinish() {
        LetoTrace.d(TAG, "onFinish");
        // The base timer calls onTick just before onFinish, so the final tick may already have
        // shown an out-of-hours dialog before this one.
        if (activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (!withMessage) {
            FcmDialog.showDialog(activity.getFragmentManager(), true);
        } else {
            String message = "";
            // The holiday flag was fixed at construction, so a countdown running past midnight
            // keeps the day type it started with.
            if (isHoliday()) {
                if (config != null) {
                    message = config.obtainMessageByType("holiday_time");
                }
                if (TextUtils.isEmpty(message)) {
                    message = getResString(R.string.leto_fcm_content_holiday);
                }
            } else {
                if (config != null) {
                    message = config.obtainMessageByType("normal_time");
                }
                if (TextUtils.isEmpty(message)) {
                    message = getResString(R.string.leto_fcm_content_workday);
                }
            }

            // If the chosen text is still empty, the holiday string is tried as a last resort.
            if (TextUtils.isEmpty(message)) {
                message = getResString(R.string.leto_fcm_content_holiday);
            }

            FcmDialog.showMessageDialog(activity.getFragmentManager(), getResString(R.string.leto_warm_tip), message, getResString(R.string.leto_ok_to_exit));
        }


    }

    private String getResString(int id) {
        // Returns an empty string once the activity has been collected, which the message
        // fallbacks above treat as a missing message.
        if (activityRef.get() != null) {
            return activityRef.get().getString(id);
        }
        return "";
    }
}
