package com.pelnefen.game.base.be;

import android.support.annotation.Keep;

/**
 * 广告事件（播放、关闭或失败等）监听器
 */
@Keep
public interface IAdListener {

    /**
     * 广告请求到
     */
    void onAdLoaded(String adPlatform, int code);

    /**
     * 广告加载失败
     *
     * @param msg 失败原因
     */
    void onFailed(String platform, String msg);

    /**
     * 广告展示
     */
    void onPresent(String platform);

    /**
     * 广告点击
     */
    void onClick(String platform);

    /**
     * 广告关闭
     */
    void onDismissed(String platform);

    /**
     * 广告激励成功
     */
    void onStimulateSuccess(String platform);
}
