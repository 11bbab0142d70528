package com.pelnefen.game.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Facts about the host app: its manifest meta-data and installed packages.
 */
public class BaseAppUtil {

    /**
     * The app id the SDK knows the host by (manifest meta-data MGC_APPID).
     */
    public static String getChannelID(Context context) {
        // Gives "" when MGC_APPID is missing, so logs then carry an empty app_id.
        return getMetaStringValue(context, "MGC_APPID");
    }

    /**
     * A manifest meta-data value as text ("" when absent); numbers are given as their digits.
     */
    public static String getMetaStringValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(name) != null) {
                // A numeric meta-data value such as 123 comes back as "123".
                return String.valueOf(metaData.get(name));
            }
        } catch (Exception e) {
            // Any failure falls back to "" as if the value were absent.
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
