package com.pelnefen.game.fcm;

/**
 * Play time counted by the countdown timers in this process, in milliseconds: all play, and the play
 * that counts against the anti-addiction (fcm) allowance.
 */
public class PlayTimeRecorder {
    /**
     * Static, so totals last only for this process and start at 0 in a new one.
     */
    private static long playTime;
    private static long fcmPlayTime;

    /**
     * Synchronized so timers on different threads don't lose additions; a negative time is added
     * as given.
     */
    public static synchronized void addPlayTime(long time) {
        playTime += time;
    }

    public static synchronized void addFcmPlayTime(long time) {
        fcmPlayTime += time;
    }

    public static synchronized long getPlayTime() {
        return playTime;
    }

    public static synchronized long getFcmPlayTime() {
        return fcmPlayTime;
    }
}
