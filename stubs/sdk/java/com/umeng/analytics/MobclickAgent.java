/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (an analytics service that no registry serves): events
 * are counted in memory and nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static EScenarioType scenarioType;

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    /** The event ids recorded so far, oldest first. */
    public static List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
