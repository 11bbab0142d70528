package com.pelnefen.game.fcm.model;

import com.pelnefen.game.fcm.FcmUtil;

import java.util.List;

/**
 * Anti-addiction rules from the server: the time of day play is allowed in ("HH:mm:ss" or "HH:mm"),
 * whether today is a holiday, and the messages to show by type ("play_time", "holiday_time",
 * "normal_time").
 */
public class FcmConfig {
    public String start_time;
    public String end_time;
    public int is_holiday;
    public List<Message> messages;

    public static class Message {
        public String type;
        public String message;
    }

    /** The start of the allowed window as an HHmmss number (0 when not set). */
    public int obtainStartTime() {
        return toHHmmss(start_time, 0);
    }

    /** The end of the allowed window as an HHmmss number (235959 when not set). */
    public int obtainEndTime() {
        return toHHmmss(end_time, 235959);
    }

    /**
     * Returns the first message of that type, or "" when there is none or no list. type must not
     * be null.
     */
    public String obtainMessageByType(String type) {
        if (messages != null) {
            for (Message m : messages) {
                if (m != null && type.equals(m.type)) {
                    return m.message;
                }
            }
        }
        return "";
    }

    private static int toHHmmss(String time, int unset) {
        if (time == null || time.trim().isEmpty()) {
            return unset;
        }
        String[] parts = time.trim().split(":");
        int value = 0;
        for (int i = 0; i < 3; i++) {
            // "08:30" gives 83000 and "22:00:15" gives 220015. A missing or unreadable part counts
            // as 0, and parts after the third are ignored.
            value = value * 100 + (i < parts.length ? FcmUtil.parseInt(parts[i]) : 0);
        }
        return value;
    }
}
