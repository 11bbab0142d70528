/*
 * Keeps a context to read the system ANDROID_ID and, as a fallback, a random uuid saved in a
 * private preferences file.
 */
package com.lordavio.luckyday.mz.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：getDeviceId 为系统的 ANDROID_ID，取不到时用本机安装时生成并保存的 uuid。
 */
public class DeviceIdUtils {

    private final Context context;

    public DeviceIdUtils(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return getUuid().toString();
        }
        return androidId;
    }

    public UUID getUuid() {
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        // The uuid is made only on the first call that finds none stored; later calls and restarts
        // return the same value until the app's data is cleared.
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // commit writes synchronously, so the value is on disk before this method returns.
            sp.edit().putString("uuid", uuid).commit();
        }
        // fromString throws if the stored text is not a valid UUID.
        return UUID.fromString(uuid);
    }
}
