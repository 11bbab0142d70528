/*
 * Sets up the app process: MultiDex is installed in attachBaseContext before any other code runs,
 * then onCreate stores this object in the static instance, initializes the SDK manager, logs
 * config values and starts the event reporter, in that order. getAppContext reads the static
 * instance. The cache directory is moved to external storage when it is available. Font scaling is
 * pinned to the default configuration.
 */
package com.lordavio.luckyday.mz;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.lordavio.luckyday.mz.sdk.EventReporter;
import com.lordavio.luckyday.mz.sdk.SdkManager;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.Logger;

import java.io.File;

public class JDDApplication extends Application {

    /**
     * Assigned only in onCreate, so getAppContext throws a NullPointerException if it is called
     * before onCreate runs.
     */
    public static JDDApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the calls below, so getAppContext already works while they run.
        instance = this;
        SdkManager.getInstance().init();
        logStartupInfo();
        EventReporter.getInstance().start();
    }

    private void logStartupInfo() {
        Logger.info("chanel:" + AppConfig.appId);
        Logger.info("com.lordavio.luckyday.mz");
        Logger.info(AppConfig.getWechatAppId());
        Logger.info(AppConfig.getQqAppId());

    }

    @Override
    public File getCacheDir() {
        // External cache is used only when storage is mounted and the directory exists or can be
        // created; otherwise the internal cache is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = getExternalCacheDir();
            if (file != null) {
                if (file.exists() || (!file.exists() && file.mkdirs())) {
                    return file;
                }
            }
        }
        return super.getCacheDir();
    }

    /**
     * 忽略系统字体缩放，始终使用默认配置
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any scale other than 1 replaces the whole configuration with defaults, not just
        // fontScale; afterwards fontScale is 1, so later calls skip the update.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Reapplies the default configuration before the superclass handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
