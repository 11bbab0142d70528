package com.vallavan.lib.leto.utils;

public class TimeUtil {
    private static final long THIRTY_MINUTES = 30 * 60 * 1000L;

    /**
     * Whether the two times (ms) lie less than thirty minutes apart.
     */
    public static boolean isThirtyBetween(long from, long to) {
        // Order does not matter; exactly 1,800,000 ms apart gives false.
        return Math.abs(to - from) < THIRTY_MINUTES;
    }
}
