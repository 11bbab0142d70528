/*
 * Static passthroughs to the device's Build manufacturer and model strings.
 */
package com.lordavio.luckyday.mz.utils;

import android.os.Build;

public class BuildInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
