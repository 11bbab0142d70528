/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (an analytics service that no registry serves): events
 * are dropped and nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /**
     * The event is dropped here; Umeng would record and upload it.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
