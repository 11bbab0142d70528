/*
 * Static on/off switch for log output. Even when enabled, only levels above WARN, such as ERROR,
 * are written, all under one fixed tag.
 */
package com.seldavan.mp.util;

import android.util.Log;

public class Logger {

  /**
   * Defaults to false, so nothing is logged until setEnabled(true) is called.
   */
  private static boolean enabled;

  public static void log(int level, String msg) {
    if (enabled) {
      if (level == Log.VERBOSE || level == Log.DEBUG || level == Log.INFO
          || level == Log.WARN) {
        // VERBOSE 到 WARN 级别不输出
      } else {
        Log.e("XxBeiAPI", msg);
      }
    }
  }

  public static void setEnabled(boolean e) {
    enabled = e;
  }

  public static boolean isEnabled() {
    return enabled;
  }
}
