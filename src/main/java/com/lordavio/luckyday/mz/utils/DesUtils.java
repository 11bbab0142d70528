/*
 * DES-encrypts a UTF-8 string with a Base64-encoded key and returns the ciphertext as single-line
 * Base64.
 */
package com.lordavio.luckyday.mz.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {

    public static String desEncrypt(String content, String secretKey)
            throws Exception {
        // Line breaks are stripped before decoding, so keys stored with wrapped lines still
        // decode.
        byte[] secByte = Base64.decode(secretKey.replaceAll("\r|\n", ""), Base64.DEFAULT);

        DESKeySpec dks = new DESKeySpec(secByte);
        // key的长度不能够小于8位字节
        SecretKey secretKeya = SecretKeyFactory.getInstance("DES").generateSecret(dks);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance("DES");

        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, secretKeya);

        // 现在，获取数据并加密
        byte[] encryBytes = cipher.doFinal(content.getBytes("UTF-8"));
        String encodeBytes = Base64.encodeToString(encryBytes, Base64.DEFAULT);

        if (TextUtils.isEmpty(encodeBytes)) {
            return "";
        } else {
            // Base64.DEFAULT wraps its output every 76 characters, so the breaks are removed to
            // give one line.
            return encodeBytes.replaceAll("\r|\n", "");
        }

    }
}
