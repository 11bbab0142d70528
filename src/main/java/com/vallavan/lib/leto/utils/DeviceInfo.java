package com.vallavan.lib.leto.utils;

import android.content.Context;

import com.lordavio.luckyday.mz.utils.DeviceIdUtils;

public class DeviceInfo {

    /**
     * A mark of this device that stays the same: the app's device id (DeviceIdUtils).
     */
    public static String getDeviceMark(Context context) {
        // A new DeviceIdUtils is made on every call; nothing is cached here.
        return new DeviceIdUtils(context).getDeviceId();
    }
}
