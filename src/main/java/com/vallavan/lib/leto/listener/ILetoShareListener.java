/*
 * Share callbacks, each naming the SHARE_PLATFORM concerned; onError also carries the Throwable
 * that caused the failure.
 */
package com.vallavan.lib.leto.listener;

import android.support.annotation.Keep;

import com.pelnefen.game.base.bean.SHARE_PLATFORM;

/**
 * 分享结果回调
 */
@Keep
public interface ILetoShareListener {
    void onStart(SHARE_PLATFORM platform);

    void onResult(SHARE_PLATFORM platform);

    void onError(SHARE_PLATFORM platform, Throwable throwable);

    void onCancel(SHARE_PLATFORM platform);
}
