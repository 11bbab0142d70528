/*
 * Reports a click as too fast when it comes within 500 ms of the last accepted one; only accepted
 * clicks reset the timer.
 */
package com.lordavio.luckyday.mz.utils;

public class ClickFilter {

    private static long lastClickTime;

    public static boolean isFastClick() {

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
