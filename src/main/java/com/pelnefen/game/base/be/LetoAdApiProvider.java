/*
 * Supplies ad-related API modules to a module manager: installModules creates eight modules with
 * the given context and adds each one to the manager in the listed order.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.adext.AdExtModule;
import com.vallavan.lib.leto.api.adext.AdExtViewModule;
import com.vallavan.lib.leto.api.be.AdApiModule;
import com.vallavan.lib.leto.api.be.BannerModule;
import com.vallavan.lib.leto.api.be.FeedAdModule;
import com.vallavan.lib.leto.api.be.InterstitialModule;
import com.vallavan.lib.leto.api.be.RewardedVideoModule;
import com.vallavan.lib.leto.api.mgc.MgcApiModule;
import com.vallavan.lib.leto.interfaces.IApiModuleManager;
import com.vallavan.lib.leto.interfaces.IApiModuleProvider;

@Keep
public class LetoAdApiProvider implements IApiModuleProvider {
    /**
     * Every call constructs new module instances, so repeated calls hand the manager a second set.
     */
    @Override
    public void installModules(IApiModuleManager manager, Context context) {
        manager.add(new MgcApiModule(context));
        manager.add(new AdApiModule(context));
        manager.add(new RewardedVideoModule(context));
        manager.add(new InterstitialModule(context));
        manager.add(new BannerModule(context));
        manager.add(new FeedAdModule(context));
        manager.add(new AdExtModule(context));
        manager.add(new AdExtViewModule(context));
    }
}
