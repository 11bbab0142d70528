/*
 * Lazily loads and caches the user profile that is stored under key jdd_user in the USER_DATA
 * preferences as a serialized Java object.
 */
package com.lordavio.luckyday.mz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.bean.UserPersonalBean;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.net.URLDecoder;
import java.util.HashMap;

public class UserCache {
    private static UserCache instance;
    private UserPersonalBean userBean;
    public static final Object lock = new Object();

    /**
     * The second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    private UserPersonalBean readUserFromPrefs(String key) {
        final HashMap<String, UserPersonalBean> resultMap = new HashMap<>();
        try {
            Context context = JDDApplication.instance;
            SharedPreferences sp = context.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
            if (sp != null && sp.contains(key)) {
                String object = sp.getString(key, null);
                // The stored string is URL-decoded, then ISO-8859-1 turns each char back into one
                // byte, since it maps chars 0 to 255 one-to-one. Java deserialization follows.
                object = URLDecoder.decode(object, "UTF-8");
                ByteArrayInputStream bais = new ByteArrayInputStream(object.getBytes("ISO-8859-1"));
                ObjectInputStream ois = new ObjectInputStream(bais);
                UserPersonalBean user = (UserPersonalBean) ois.readObject();
                resultMap.put(key, user);
                ois.close();
                bais.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key or any failure in decoding, deserializing or casting leaves the map empty,
        // so null is returned.
        return resultMap.get(key);
    }

    /**
     * A null result is not cached, so each call retries the read until a user is found; once
     * found, it is kept for the life of the instance.
     */
    public UserPersonalBean getUser() {
        if (userBean == null) {
            userBean = readUserFromPrefs("jdd_user");
        }
        return userBean;
    }

}
