/*
 * Sends this device's push token to the app's backend, or asks the backend to unbind it, through
 * the JDDApiService built by ServiceFactory. Both calls run the request on the threads chosen by
 * RxUtils.defaultSchedulers() and only log the result. Callers get nothing back and cannot tell
 * whether the request succeeded.
 */
package com.lordavio.luckyday.mz.umeng;

import android.os.Build;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.bean.YouMengToken;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.DeviceIdUtils;
import com.lordavio.luckyday.mz.utils.Logger;

import rx.Observer;

public class UmengTokenApi {

    /**
     * Sends no token or device id. The server response is only logged, with the error code on
     * failure.
     */
    public static void unbindUmengToken() {
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .unBindToken()
                .compose(RxUtils.defaultSchedulers())
                .subscribe((Observer) new HttpResultSubscriber<Object>() {
                    @Override public void onError(Throwable e, int code) {
                        Logger.debug("youmeng", "解绑友盟token失败" + code);
                    }

                    @Override public void onSuccess(Object o) {
                        Logger.debug("youmeng", "解绑友盟token成功");
                    }
                });
    }


    /**
     * The device token passed in is paired with a uuid taken from DeviceIdUtils, built on
     * JDDApplication.instance, so that field must be set before this runs.
     */
    public static void postUmengToken(String deviceToken) {
        YouMengToken youMengToken = new YouMengToken();
        youMengToken.setDeviceToken(deviceToken);
        youMengToken.setUuid(new DeviceIdUtils(JDDApplication.instance).getUuid().toString());
        // This sends the Android API level, such as 30, not the app's own version name.
        youMengToken.setClientVersion(String.valueOf(Build.VERSION.SDK_INT));
        // The bundle id is fixed here rather than read from the running package.
        youMengToken.setBundleId("com.lordavio.luckyday.mz");
        ServiceFactory.getInstance().createService(JDDApiService.class)
                .postToken(youMengToken)
                .compose(RxUtils.defaultSchedulers())
                .subscribe((Observer) new HttpResultSubscriber<Object>() {
                    @Override public void onError(Throwable e, int code) {
                        Logger.debug("youmeng", "提交友盟token失败,错误码:" + code);
                    }

                    @Override public void onSuccess(Object o) {
                        Logger.debug("youmeng", "提交友盟token成功");
                    }
                });

    }
}
