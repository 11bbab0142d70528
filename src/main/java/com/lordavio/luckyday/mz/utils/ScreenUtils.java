/*
 * Two ways to read the screen width in pixels.
 */
package com.lordavio.luckyday.mz.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    /**
     * 屏幕宽度（px），社区列表按它排列图片
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /**
     * Unlike screenWidth, which is read once when the class loads, this reads the given context's
     * current width on each call.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
