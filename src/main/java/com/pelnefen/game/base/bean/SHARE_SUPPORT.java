/*
 * The share services; UMENG is the only one defined here.
 */
package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * 分享所用的服务
 */
@Keep
public enum SHARE_SUPPORT {
    UMENG
}
