/*
 * Small static helpers for the window's fullscreen flag and dp-to-pixel conversion.
 */
package com.lordavio.luckyday.mz.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ActivityHelper {

    /**
     * 启动页：全屏显示
     */
    public static void setup(Activity activity) {
        hideStatusBar(activity);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
