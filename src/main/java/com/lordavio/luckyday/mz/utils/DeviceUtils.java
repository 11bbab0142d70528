/*
 * Two helpers: a device id delegated to DeviceIdUtils with the application instance, and an MD5
 * hex digest that returns empty for empty input.
 */
package com.lordavio.luckyday.mz.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.lordavio.luckyday.mz.JDDApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("DefaultLocale")
public class DeviceUtils {

    public static String getDeviceId() {
        return new DeviceIdUtils(JDDApplication.instance).getDeviceId();
    }

    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] bytes = md5.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                // Pads single-digit bytes so each byte gives two characters: 0x0a gives a, which
                // is padded to 0a. The result is 32 lowercase characters.
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
