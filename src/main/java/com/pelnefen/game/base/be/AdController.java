/*
 * Holds the shared state for one ad configuration and reports ad actions as statistics events. The
 * constructor builds an AppConfig from the channel ID and the logged-in user ID, using the current
 * time in milliseconds as its client key. reportAdAction later reads the app ID, scene, client key
 * and package type back from that AppConfig. Subclasses call updateRequestTime after a request so
 * isExpired can measure a ten-second window. The type and platform checks let a caller test
 * whether this controller matches a new AdConfig.
 */
package com.pelnefen.game.base.be;

import android.content.Context;

import com.google.gson.Gson;
import com.vallavan.lib.leto.LetoScene;
import com.vallavan.lib.leto.config.AppConfig;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.statistic.AdInfo;
import com.pelnefen.game.base.statistic.GameStatisticManager;
import com.pelnefen.game.base.statistic.StatisticEvent;
import com.pelnefen.game.base.util.BaseAppUtil;

import java.util.HashSet;
import java.util.Set;

public class AdController {
    protected Context context;
    protected AdConfig adConfig;
    protected boolean adFailed;
    protected boolean adLoaded;
    protected boolean adLoading;

    protected AppConfig appConfig;
    private Set<Integer> requestedActionTypes;
    /**
     * This is zero until updateRequestTime runs, so isExpired reports true for a controller that
     * has never made a request.
     */
    private long lastRequestTime;

    public AdController(Context context, AdConfig adConfig) {
        this.context = context;
        this.adConfig = adConfig;
        requestedActionTypes = new HashSet<>();
        appConfig = new AppConfig(BaseAppUtil.getChannelID(context),LoginManager.getUserId(context));
        appConfig.setClientKey(System.currentTimeMillis() + "");
        appConfig.setScene(LetoScene.DEFAULT.ordinal());
        appConfig.setPackageType(0);
        appConfig.setMgcVersion("1.0.0");
        appConfig.setClassify(7);
        appConfig.setAdEnabled(true);
    }

    public void release() {

    }

    public boolean isExpired() {
        long curTime = System.currentTimeMillis();
        // The test is strictly greater than, so a request made at 1000 ms is still fresh at 11000
        // ms and expires at 11001 ms.
        if (curTime - lastRequestTime > 10 * 1000L) {
            return true;
        }
        return false;
    }

    protected void updateRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

    protected boolean hasRequested(int actionType) {
        return requestedActionTypes.contains(actionType);
    }

    public boolean isSameType(AdConfig adConfig) {
        if (adConfig.type == this.adConfig.type) {
            return true;
        }
        return false;
    }

    public boolean isSamePlatform(AdConfig adConfig) {
        // The argument's platform is dereferenced first, so it must be non-null; if this
        // controller's platform is null, the two simply compare unequal.
        if (adConfig.getPlatform().equals(this.adConfig.getPlatform())) {
            return  true;
        }
        return false;
    }

    /**
     * 上报广告行为
     */
    protected void reportAdAction(int actionType) {
        AdInfo info = new AdInfo();
        info.setAd_type(5);
        info.setApp_id(appConfig.getAppId());
        info.setChannel_id(BaseAppUtil.getChannelID(context));
        info.setMobile(LoginManager.getMobile(context));
        info.setOrigin(adConfig.id);
        info.setAction_type(actionType);
        GameStatisticManager.statisticGameLog(context, appConfig.getAppId(), StatisticEvent.LETO_INGAMEAD_REQUEST.ordinal(), 0, appConfig.getScene(), appConfig.getClientKey(), 0L,
                0, "", appConfig.getPackageType(), appConfig.getMgcGameVersion(), new Gson().toJson(info), false, 0, 0, 0, 0, 0, 0, 0, "", 0, null);
    }
}
