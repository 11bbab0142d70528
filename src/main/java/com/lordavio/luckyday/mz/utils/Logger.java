/*
 * Gates logging on a flag taken from AppConfig at class load: info and debug format their message
 * with Locale.US and walk a fresh stack trace for the caller's simple class and method name, while
 * logLine prepends four dashes to its prefix and caps it at 3000 characters.
 */
package com.lordavio.luckyday.mz.utils;

import android.text.TextUtils;

import java.util.Locale;

public class Logger {
  public static String TAG = AppConfig.packageName;

  private static boolean debugEnabled = AppConfig.logEnabled;

  /**
   * Formatting runs only when args are given, so "100% done" passed without args is kept as is
   * rather than parsed as a format string.
   */
  private static String buildMessage(String msg, Object... args) {
    if (args != null && args.length > 0) {
      msg = String.format(Locale.US, msg, args);
    }
    StringBuilder caller = new StringBuilder();
    StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
    // Resolve the caller's simple class and method name, starting two frames up.
    for (int i = 2; i < trace.length; i++) {
      Class<?> clazz = trace[i].getClass();
      if (!clazz.equals(Logger.class)) {
        String callingClass = trace[i].getClassName();
        // "com.x.Outer$Inner" becomes "Outer$Inner", then "Inner"; a name with no '.' or '$' gets
        // -1 from lastIndexOf and is kept whole.
        callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
        callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
        caller.append(callingClass)
            .append(".")
            .append(trace[i].getMethodName());
        break;
      }
    }
    return String.format(Locale.US, "%s", msg);
  }

  private static String truncate(String longMessage) {
    // Null or empty input gives ""; a longer string keeps only its first 3000 characters.
    if (TextUtils.isEmpty(longMessage)) return "";
    return longMessage.length() > 3000 ? longMessage.substring(0, 3000) : longMessage;
  }

  public static void info(String message, Object... args) {
    // debugEnabled is copied from AppConfig once, at class load; each public method returns at
    // once when it is false.
    if (!debugEnabled) return;
    buildMessage(message, args);
  }

  public static void logLine(String message, String prefix) {
    if (!debugEnabled) return;
    prefix = "----" + prefix;
    truncate(prefix);
  }

  public static void debug(String message, Object... args) {
    if (!debugEnabled) return;
    buildMessage(message, args);

  }
}
