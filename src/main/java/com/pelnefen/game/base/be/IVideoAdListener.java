/*
 * Extends IAdListener with video playback callbacks for completion, caching, start and pause, each
 * receiving the platform name.
 */
package com.pelnefen.game.base.be;

import android.support.annotation.Keep;

@Keep
public interface IVideoAdListener extends IAdListener{

    /**
     * 视频播放完成
     */
    void onVideoComplete(String platform);

    /**
     * 视频缓存
     */
    void onVideoCache(String platform);

    /**
     * 视频播放
     */
    void onVideoStart(String platform);

    /**
     * 视频暂停
     */
    void onVideoPause(String platform);
}
