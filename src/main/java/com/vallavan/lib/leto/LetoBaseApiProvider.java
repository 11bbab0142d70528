/*
 * Installs the built-in API modules: installModules creates eleven modules, each constructed with
 * the given Context, and adds them to the manager in the order written. @Keep tells the Android
 * shrinker to retain this class.
 */
package com.vallavan.lib.leto;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.b.i;
import com.vallavan.lib.leto.api.i.d_2;
import com.vallavan.lib.leto.api.i.g;
import com.vallavan.lib.leto.api.i.j;
import com.vallavan.lib.leto.api.mgc.e;
import com.vallavan.lib.leto.interfaces.IApiModuleManager;
import com.vallavan.lib.leto.interfaces.IApiModuleProvider;

@Keep
public class LetoBaseApiProvider implements IApiModuleProvider {
    @Override
    public void installModules(IApiModuleManager apiModuleManager, Context context) {
        // Several packages reuse the same simple names, so those not imported are written fully
        // qualified; the bare g and j here are the imported api.i classes, not the api.mgc ones
        // added last.
        apiModuleManager.add(new i(context));
        apiModuleManager.add(new com.vallavan.lib.leto.api.g.b_2(context));
        apiModuleManager.add(new com.vallavan.lib.leto.api.d.b_2(context));
        apiModuleManager.add(new com.vallavan.lib.leto.api.d.a_2(context));
        apiModuleManager.add(new d_2(context));
        apiModuleManager.add(new com.vallavan.lib.leto.api.i.a_2(context));
        apiModuleManager.add(new g(context));
        apiModuleManager.add(new j(context));

        apiModuleManager.add(new e(context));
        apiModuleManager.add(new com.vallavan.lib.leto.api.mgc.j(context));
        apiModuleManager.add(new com.vallavan.lib.leto.api.mgc.g(context));

    }
}
