package com.vallavan.lib.leto.interfaces;

import android.content.Context;
import android.support.annotation.Keep;

/**
 * A part of the SDK that brings API modules: the runtime hands it its module manager.
 */
@Keep
public interface IApiModuleProvider {
    /**
     * The context is what the provider may hand to each module it builds.
     */
    void installModules(IApiModuleManager manager, Context context);
}
