/*
 * Groups app-wide helpers: one static Toast reused by both show methods, so a new message replaces
 * the one on screen; a private "config" SharedPreferences file, bound lazily through
 * JDDApplication.instance and used by the four preference methods; install checks for Alipay, QQ
 * and WeChat; and small utilities for saving a bitmap, checking an 11-digit number and reading the
 * version name. The preference methods need JDDApplication.instance to be set before their first
 * call.
 */
package com.lordavio.luckyday.mz.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.internal.Utils;

import com.lordavio.luckyday.mz.JDDApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ToastUtils {

    /**
     * 自定义的Toast
     */
    private static Toast toast;
    private static ToastUtils instance;
    private SharedPreferences preferences;

    /**
     * Creates the shared instance on first call; the preferences handle is then cached inside that
     * instance.
     */
    public static ToastUtils getInstance() {
        if (instance == null)
            synchronized (Utils.class) {
                instance = new ToastUtils();
            }
        return instance;
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Empty input passes isDigitsOnly but fails the length test; "12345678901" passes, and a
        // 10-digit string does not.
        return TextUtils.isDigitsOnly(phoneNumber) && phoneNumber.length() == 11;
    }

    /**
     * Bitmap保存成文件
     * Boohee为文件夹名
     */
    public static File saveBitmap(Context ctx, Bitmap bitmap) {
        // Files go to a "Boohee" folder under the app's internal files directory; mkdir creates
        // only that one level.
        File dirFile = new File(ctx.getApplicationContext().getFilesDir()
                .getAbsolutePath(), "Boohee");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // Names come from the current time in milliseconds, so two saves in the same millisecond
        // write to the same file.
        String bitName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirFile, bitName);
        try {
            FileOutputStream fout = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The File is returned even when writing threw, so it may be missing or incomplete.
        return file;

    }

    public static void showToast(String message, Context context) {
        if (!TextUtils.isEmpty(message)) {
            // The first call fixes the Toast's context; later calls only swap text and duration on
            // the same object.
            if (toast == null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    public boolean isAlipayInstalled(PackageManager pm) {
        // True when any installed activity can handle a VIEW intent with the alipays scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(pm);
        boolean result;
        if (componentName != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }


    public boolean isQqInstalled(PackageManager pm) {
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                // Scans the whole installed-package list for an exact package-name match.
                if (installedPackages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isWechatInstalled(Context ctx) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(ctx, AppConfig.wechatAppId, true);
        return wxApi.isWXAppInstalled();
    }

    public int getIntPref(String key, int defaultValue) {
        // Each preference accessor binds the same private "config" file on first use.
        if (preferences == null) {
            preferences = JDDApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return preferences.getInt(key, defaultValue);
    }

    public String getStringPref(String key, String defaultValue) {
        if (preferences == null) {
            preferences = JDDApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return preferences.getString(key, defaultValue);
    }

    public String getVersionName(Context mContext) {
        String versionName = "";
        // Returns "" when the context is null or the package lookup fails.
        if (mContext != null) {
            try {
                PackageManager pm = mContext.getPackageManager();
                PackageInfo packageinfo = pm.getPackageInfo(mContext.getPackageName(), 0);
                versionName = packageinfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return versionName;
    }

    public void putIntPref(String key, int value) {
        if (preferences == null) {
            preferences = JDDApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // commit writes synchronously and returns only after the value is stored.
        preferences.edit().putInt(key, value).commit();
    }

    public void putStringPref(String key, String value) {
        if (preferences == null) {
            preferences = JDDApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        preferences.edit().putString(key, value).commit();
    }

    public void showToastWithApp(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (toast == null) {
                // Shares the static toast with showToast, so whichever method creates it first
                // decides its context; here that is the application object.
                toast = Toast.makeText(JDDApplication.instance, message, Toast.LENGTH_LONG);
            } else {
                toast.setText(message);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }
}
