/*
 * Inherits all playback and callback logic from the portrait screen; only its start differs,
 * launching this class instead.
 */
package com.vallavan.lib.leto.main;

import android.content.Context;

import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.vallavan.lib.leto.api.be.ApiAdConfig;

/**
 * The landscape rewarded video (the manifest fixes its orientation).
 */
public class LetoRewardedVideoActivityL extends LetoRewardedVideoActivity {

    /**
     * Goes through the parent's shared start, so only the launched class changes.
     */
    public static void start(Context context, ApiAdConfig apiConfig, AdConfig adConfig, MgcAdBean ad) {
        start(context, LetoRewardedVideoActivityL.class, apiConfig, adConfig, ad);
    }
}
