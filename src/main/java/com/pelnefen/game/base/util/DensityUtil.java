/*
 * Converts a dp length to whole pixels for the given context by handing it to
 * ActivityHelper.dpToPx.
 */
package com.pelnefen.game.base.util;

import android.content.Context;

import com.lordavio.luckyday.mz.utils.ActivityHelper;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return ActivityHelper.dpToPx(context, dp);
    }
}
