/*
 * Returns the user-visible Android release string from Build.VERSION.RELEASE.
 */
package com.lordavio.luckyday.mz.utils;

import android.os.Build;

public class OsVersion {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

}
