/*
 * Offers one helper, meant for compose, that runs a request on the io scheduler and delivers its
 * results on the Android main thread.
 */
package com.lordavio.luckyday.mz.net.retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * 请求在 io 线程执行，结果回到主线程。
     * 返回原始类型的 Transformer，这样 RxUtils.<T>defaultSchedulers() 和 RxUtils.defaultSchedulers()
     * 对 HttpResult 与其他返回类型的请求都能使用。
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Observable.Transformer defaultSchedulers() {
        // A new stateless Transformer on each call.
        return new Observable.Transformer() {
            @Override
            public Object call(Object observable) {
                // subscribeOn sets where the subscription, and so the request, runs; observeOn
                // moves only the later notifications to the main thread.
                return ((Observable) observable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
