package com.lordavio.luckyday.mz.utils;

import android.content.Context;

public class NetworkUtils2 {

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        return !"NONE".equals(NetworkUtils.getNetworkType(context));
    }
}
