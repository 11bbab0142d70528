/*
 * Turns each wrapped response into either onSuccess or the two-argument onError, and routes
 * transport failures into that same onError, so a caller handles every failure in one place.
 */
package com.lordavio.luckyday.mz.net.retrofit.subscriber;

import com.lordavio.luckyday.mz.net.retrofit.HttpResult;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 解开 HttpResult：code 为 HttpResult.SUCCESS 时 onSuccess(data)；
 * 否则 onError(throwable, code)，code 是服务器返回的 code（如 101），
 * HTTP 错误时是 HTTP 状态码（如 401），没有收到响应（断网、超时、解析失败）时是 NO_RESPONSE。
 */
public abstract class HttpResultSubscriber<T> extends Subscriber<HttpResult<T>> {

    /** 没有收到响应 */
    public static final int NO_RESPONSE = -1;

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e, int code);

    @Override
    public void onNext(HttpResult<T> result) {
        // Only code 200 succeeds; data may still be null and is passed to onSuccess as it is.
        if (result.getCode() == HttpResult.SUCCESS) {
            onSuccess(result.getData());
        } else {
            // The server's msg is wrapped in a plain Exception so this path also hands over a
            // Throwable.
            onError(new Exception(result.getMsg()), result.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onError(e, ((HttpException) e).code());
        } else {
            // Any non-HTTP failure, including Gson parse errors, lands here.
            onError(e, NO_RESPONSE);
        }
    }

    /**
     * Nothing to do on completion; each result is handled in onNext.
     */
    @Override
    public void onCompleted() {
    }
}
