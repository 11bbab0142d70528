/*
 * Holds one lazily created set of third-party SDK handles for the app: the Tencent QQ client and
 * its login listener, the WeChat API and a push agent. init() starts the X5 web core, WeChat
 * registration, the Shanyan SDK, JPush and LetoCore, and getWxApi returns null until init has run.
 * The QQ client and listener are instead created on first request, and loginQq pairs them so
 * results return through QQLoginListener.
 */
package com.lordavio.luckyday.mz.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.login.QQLoginListener;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public final class SdkManager {

    /**
     * Read once when the singleton is first built, so getInstance must not be called before
     * JDDApplication.instance is set.
     */
    private Application application = JDDApplication.instance;
    private Tencent tencent;
    private QQLoginListener loginListener;
    private IWXAPI wxApi;
    private PushAgent pushAgent;

    private static final class InstanceHolder {
        private static final SdkManager instance = new SdkManager();
    }

    public static SdkManager getInstance() {
        return InstanceHolder.instance;
    }

    private SdkManager() {

    }

    private void initShanyan() {
        com.chuanglan.shanyan_sdk.a_2.b().i(true);
        com.chuanglan.shanyan_sdk.a_2.b().d(application, "YOUR_SHANYAN_APP_ID", new com.chuanglan.shanyan_sdk.f.e() {
            @Override
            public void a(int code, String result) {
                Log.e("VVV", "初始化： code==" + code + "   result==" + result);
            }
        });
    }

    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Logger.debug("tecx5", arg0 + "");
            }

            @Override
            public void onCoreInitFinished() {
                Logger.debug("tecx5", "finished");
            }
        };
        // Initialization is asynchronous; the callback only logs whether the view and core
        // finished.
        QbSdk.initX5Environment(application, cb);
    }

    private void initSdks() {
        //腾讯X5
        initX5();
        initWeChat();
        initShanyan();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(application);


    }

    /**
     * Creates the IWXAPI with signature checking enabled, then registers the app id with WeChat;
     * getWxApi depends on this having run.
     */
    private void initWeChat() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(application, AppConfig.wechatAppId, true);

// 将该app注册到微信
        wxApi.registerApp(AppConfig.wechatAppId);
    }

    public void loginQq(Activity activity) {
        // Uses the shared listener, so the calling activity must forward its onActivityResult to
        // getLoginListener() for the result to be handled.
        getTencent().login(activity, "all", getLoginListener());
    }

    public void addPushAlias(String userID) {
        // Without a push agent the alias is skipped; the callback only logs success or failure
        // with the returned message.
        if (this.pushAgent != null) {
            this.pushAgent.addAlias(userID, "userID", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    if (b) {
                        Logger.debug("youmeng_push", "设置推送别名成功： ---------->" + s);
                    } else {
                        Logger.debug("youmeng_push", "设置推送别名失败： ---------->" + s);
                    }
                }
            });
        }
    }

    public Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance(AppConfig.qqAppId, application);
        }
        return tencent;
    }

    public QQLoginListener getLoginListener() {
        if (loginListener == null) {
            // Built with the application context, so its toasts do not depend on any activity.
            loginListener = new QQLoginListener(application);
        }
        return loginListener;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void init() {
        initSdks();
        com.vallavan.lib.leto.LetoCore.init(application);
    }
}
