/*
 * Static entry point that sets up the SDK's subsystems and holds process-wide settings. init runs
 * the shared setup first: HTTP layer, WebView data directory, native library, event reporting and
 * coin config. It then starts the ad, mini-app and FCM components only when LetoComponent reports
 * each as supported, and ends with the settings and game-play managers. The WebView skip flag must
 * be set before init, because init reads it. The toast flag lives both in a static field and in
 * SdkSettings; setThirdpartyToast keeps the two aligned, and isThirdpartyToast reads SdkSettings.
 */
package com.vallavan.lib.leto;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.webkit.WebView;

import com.vallavan.lib.leto.config.ServerConfig;
import com.vallavan.lib.leto.dot.ThirdDotManager;
import com.vallavan.lib.leto.mgc.GamePlayManager;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.listener.ILetoInitListener;
import com.pelnefen.game.base.so.SdkNative;
import com.pelnefen.game.base.util.SdkSettings;

import java.util.List;

@Keep
public class LetoCore {

    public static final String DEFAULT_FRAMEWORK_VERSION = "3.3.0";

    /**
     * Null until setInitialAppId is called; getInitialAppId returns it unchanged.
     */
    private static String _initialAppId;

    /**
     * Stays UNKNOW until setServerConfig is called; neither init overload assigns it.
     */
    private static ServerConfig mServerConfig = ServerConfig.UNKNOW;

    /**
     * Public and writable directly, but a direct write only reaches SdkSettings when init(Context)
     * or setThirdpartyToast copies it.
     */
    public static boolean showToastOnThirdparty = true;

    /**
     * Read only inside initWebViewDataDirectory during init, so it has to be set before init to
     * take effect.
     */
    public static boolean skipWebViewDataDirectorySuffixSetting = false;

    public static String getInitialAppId() {
        return _initialAppId;
    }

    /**
     * Finds the current process name by matching this process id against the running-process list.
     * Returns an empty string for a null context, a missing service or list, no matching entry, or
     * any exception, so callers must treat empty as unknown.
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                int pid = android.os.Process.myPid();
                List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
                if (runningApps != null && runningApps.size() > 0) {
                    for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
                        if (proInfo != null && proInfo.pid == pid) {
                            return proInfo.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Keep
    public static ServerConfig getServerConfig() {
        return mServerConfig;
    }

    public static void init(Context context) {
        SdkApi.init(context);
        initWebViewDataDirectory(context);
        SdkNative.soInit(context);
        ThirdDotManager.init(context);
        // Called with a null second argument; nothing here waits for or reads its result.
        MGCApiUtil.getCoinConfig(context, null);
        if (LetoComponent.supportAd()) {
            LetoComponent.initLetoAd(context);
        }

        if (LetoComponent.supportMiniApp()) {
            LetoComponent.initLetoApp(context);
        }

        if (LetoComponent.supportFcm()) {
            LetoComponent.initFcm(context);
        }

        SdkSettings.init(context);
        GamePlayManager.init(context);
        // Pushes the current toast flag into SdkSettings after setup. Unlike the listener overload, this
        // overload applies the flag at init time.
        SdkSettings.setThirdpartyToast(showToastOnThirdparty);
    }

    /**
     * Same setup as init(Context), but the FCM component starts before the mini-app component. The
     * toast flag is not pushed here, so it only reaches SdkSettings through setThirdpartyToast.
     */
    public static void init(Context context, ILetoInitListener listener) {
        SdkApi.init(context);
        initWebViewDataDirectory(context);
        SdkNative.soInit(context);
        ThirdDotManager.init(context);
        MGCApiUtil.getCoinConfig(context, null);
        if (LetoComponent.supportAd()) {
            if (listener != null) {
                LetoComponent.initLetoAd(context, listener);
            } else {
                LetoComponent.initLetoAd(context);
            }
        }
        if (LetoComponent.supportFcm()) {
            LetoComponent.initFcm(context);
        }
        if (LetoComponent.supportMiniApp()) {
            LetoComponent.initLetoApp(context);
        }
        SdkSettings.init(context);
        GamePlayManager.init(context);
    }


    /**
     * Gives each non-main process its own WebView data directory on API 28 and above, using the
     * full process name as the suffix. For example, a process named pkg:remote gets the suffix
     * pkg:remote. The platform accepts a suffix only before any WebView exists in the process and
     * throws otherwise. Catching Throwable absorbs that failure and any other, so init goes on.
     */
    private static void initWebViewDataDirectory(Context context) {
        if (skipWebViewDataDirectorySuffixSetting) {
            return;
        }
        try {
            //WebView.setDataDirectorySuffix 在多进程时，为避免目录冲突需要对于子进程里的webview修改数据目录
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = getProcessName(context);
                // An empty process name counts as main, so no suffix is set when the name cannot
                // be found.
                if (!isMainProcess(context)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * The main process is the one whose name equals the package name. An unknown (empty) name
     * returns true. A null context also returns true, because getProcessName yields empty and the
     * context is never touched.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        if (!TextUtils.isEmpty(processName)) {
            return processName.equals(context.getPackageName());
        }
        return true;
    }

    @Keep
    public static boolean isThirdpartyToast() {
        return SdkSettings.isThirdpartyToast();
    }

    /**
     * Forwarded only when the ad component is supported; otherwise the call is silently ignored.
     * setAutoPreloadAd and setSupportMultiProcess use the same gate.
     */
    @Keep
    public static void setAdInit(boolean value) {
        if (LetoComponent.supportAd()) {
            LetoComponent.setAdInit(value);
        }
    }

    @Keep
    public static void setAutoPreloadAd(boolean value) {
        if (LetoComponent.supportAd()) {
            LetoComponent.setAdPreloadMode(value);
        }
    }

    public static void setInitialAppId(String _initialAppId) {
        LetoCore._initialAppId = _initialAppId;
    }

    @Keep
    public static void setServerConfig(ServerConfig serverConfig) {
        LetoCore.mServerConfig = serverConfig;
    }

    @Keep
    public static void setSkipWebViewDataDirectorySuffixSetting(boolean isSkipWebViewDataDirectorySuffixSetting) {
        LetoCore.skipWebViewDataDirectorySuffixSetting = isSkipWebViewDataDirectorySuffixSetting;
    }

    @Keep
    public static void setSupportMultiProcess(boolean supportMultiProcess){
        if (LetoComponent.supportAd()){
            LetoComponent.setSupportMultiProcess(supportMultiProcess);
        }
    }

    /**
     * Keeps the static flag and SdkSettings in step. Assigning showToastOnThirdparty directly skips SdkSettings,
     * while isThirdpartyToast reads from SdkSettings.
     */
    @Keep
    public static void setThirdpartyToast(boolean value) {
        showToastOnThirdparty = value;
        SdkSettings.setThirdpartyToast(showToastOnThirdparty);
    }


    @Keep
    public static String getFrameworkVersion() {
        return DEFAULT_FRAMEWORK_VERSION;
    }

    @Keep
    public static String getVersion() {
        return "3.9.6";
    }


}
