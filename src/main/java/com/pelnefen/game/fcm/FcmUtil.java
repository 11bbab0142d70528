package com.pelnefen.game.fcm;

public class FcmUtil {

    /**
     * The number written in text, 0 when it is not one.
     */
    public static int parseInt(String text) {
        try {
            // Surrounding spaces are ignored, so " 42 " gives 42; null, blank or "12x" give 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
