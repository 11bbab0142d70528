/*
 * Ad manager for the Juliang platform that passes the context and ad configuration to the base
 * manager and does no setup of its own when initialized.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;
import android.support.annotation.Keep;

import com.pelnefen.game.base.be.BaseADManager;
import com.pelnefen.game.base.be.bean.AdConfig;

@Keep
public class JuliangADManager extends BaseADManager {

    private final static String TAG = "JuliangADManager";
    private static final String version = "6.1.8";


    public JuliangADManager(Context context, AdConfig cfg) {
        super(context, cfg);
    }

    private static boolean sInit = false;

    @Override
    protected void onInit() {
    }
}
