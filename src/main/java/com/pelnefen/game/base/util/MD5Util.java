package com.pelnefen.game.base.util;

import com.lordavio.luckyday.mz.utils.DeviceUtils;

public class MD5Util {

    /**
     * The MD5 of the text as 32 lower-case hex digits ("" for null), as the app's DeviceUtils.md5.
     */
    public static String encode(String text) {
        // Same output as DeviceUtils.md5, so these hashes match ones made elsewhere in the app.
        return DeviceUtils.md5(text);
    }
}
