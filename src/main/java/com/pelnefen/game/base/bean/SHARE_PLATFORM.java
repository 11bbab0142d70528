/*
 * The three platforms a share can target, as enum constants.
 */
package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * 分享平台
 */
@Keep
public enum SHARE_PLATFORM {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
