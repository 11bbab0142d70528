package com.vallavan.lib.leto.interfaces;

import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.MgcApiModule;

/**
 * Holds the API modules a game can call.
 */
@Keep
public interface IApiModuleManager {
    /**
     * Takes any MgcApiModule subclass, such as BannerModule or FeedAdModule.
     */
    void add(MgcApiModule module);
}
