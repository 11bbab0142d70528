/*
 * Robolectric tests for the ad adapters: LetoAd start-up, the juliang banner and feed views, and
 * TmADManager, which turns tmsdk AdManager entities into MgcAdBean lists, reports shows and
 * downloads, and fetches and submits coin tasks. The juliang tests drive an adapter through load,
 * show and destroy, then read back what an AdTestSupport.Heard recorded. The tm tests seed
 * entities or coin tasks into the managers ManagerCreator returns, call static TmADManager
 * methods, and poll Got fields with Await.until because results arrive through callbacks. Every tm
 * test constructs a TmADManager before using ManagerCreator or the static methods.
 */
package com.pelnefen.game.ad;

import static com.pelnefen.game.base.be.AdTestSupport.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.joomob.feed.LooadFeed;
import com.joomob.imp.JMobFeedAd;
import com.pelnefen.game.Await;
import com.pelnefen.game.ad.juliang.JuliangBannerAD;
import com.pelnefen.game.ad.juliang.JuliangFeedAD;
import com.pelnefen.game.ad.tm.TmADManager;
import com.pelnefen.game.base.be.AdTestSupport;
import com.pelnefen.game.base.be.LetoAd;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.be.net.IAdCallback;
import com.pelnefen.game.base.listener.ILetoInitListener;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.util.MD5Util;
import com.tmsdk.ManagerCreator;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;
import com.vallavan.lib.R;
import com.vallavan.lib.leto.api.adpush.PushAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPlatformsTest {

    @Test
    public void letoAdInitReportsSuccess() {
        // A one-element array lets the anonymous listener set the flag, since captured locals must
        // be effectively final.
        final boolean[] ok = {false};
        LetoAd.init(Robolectric.buildActivity(Activity.class).get(), new ILetoInitListener() {
            public void onSuccess() {
                ok[0] = true;
            }

            public void onFail(String code, String msg) {
            }
        });
        // Checked straight after init with no waiting, so this passes only if onSuccess runs
        // before init returns.
        assertTrue(ok[0]);
        assertTrue(PushAppManager.isInited());
    }

    @Test
    public void juliangBannerShowsTheUniplayViewAndReportsItsEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdTestSupport.Heard heard = new AdTestSupport.Heard();
        JuliangBannerAD banner = new JuliangBannerAD(activity, container, config("juliang", 1, "u1"), 1, heard);
        banner.load();
        banner.show();
        // Drains the main looper so anything load or show posted has run before the view is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's view is expected as the container's first child, and the click should reach
        // the listener as a click event.
        container.getChildAt(0).performClick();
        assertEquals("[loaded juliang, present juliang, click juliang]", heard.toString());
        // destroy must take out the view the banner added, leaving the container empty.
        banner.destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void juliangFeedFillsTheFeedLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdTestSupport.Heard heard = new AdTestSupport.Heard();
        AdConfig cfg = config("joomob", 1, "f1");
        cfg.setAdType(12);
        // LooadFeed hands out whatever list was set here, so this seeds exactly one feed ad for
        // the next load.
        LooadFeed.setAds(Collections.singletonList(new JMobFeedAd(activity, "消除小游戏", "null")));
        JuliangFeedAD feed = new JuliangFeedAD(activity, container, cfg, 1, heard);
        feed.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("消除小游戏", ((TextView) container.findViewById(R.id.leto_jmob_item_tv_title)).getText().toString());
        assertEquals("[loaded joomob, present joomob]", heard.toString());

        // With an empty list the next load on the same feed object finds no ad.
        LooadFeed.setAds(Collections.<JMobFeedAd>emptyList());
        feed.load();
        // Index 2 because the first load already recorded loaded and present; the empty load adds
        // only a failure with the message no ad.
        assertEquals("failed joomob no ad", heard.events.get(2));
    }

    /**
     * Every title and URL carries the key, so an assertion such as a download URL ending in a2.apk
     * shows which entity was served.
     */
    private static StyleAdEntity entity(String key, StyleAdEntity.AD_TYPE type, String pkg) {
        StyleAdEntity e = new StyleAdEntity();
        e.mUniqueKey = key;
        e.mAdType = type;
        e.mPkgName = pkg;
        e.mMainTitle = "title " + key;
        e.mSubTitle = "sub " + key;
        e.mDownloadUrl = "https://dl.example/" + key + ".apk";
        e.mJumpUrl = "https://jump.example/" + key;
        e.mVideoUrl = "https://v.example/" + key + ".mp4";
        return e;
    }

    /**
     * Collects one IAdCallback result; the fields are volatile because the test thread polls them
     * in Await.until while a callback may set them on another thread.
     */
    static class Got implements IAdCallback {
        volatile List<MgcAdBean> ads;
        volatile String fail;

        public void onSuccess(List<MgcAdBean> list) {
            ads = list;
        }

        public void onFail(int code, String message) {
            fail = message;
        }
    }

    @Test
    public void tmDownloadAndVideoAdsComeFromTheTmsSdkAndAreReported() throws Exception {
        Application app = Robolectric.buildActivity(Activity.class).get().getApplication();
        AdConfig cfg = new AdConfig();
        cfg.app_id = "9001";
        // The instance is not kept; it is only built before ManagerCreator and the static
        // TmADManager calls are used.
        new TmADManager(app, cfg);
        AdManager tms = ManagerCreator.getManager(AdManager.class);

        Got none = new Got();
        // An empty list for the download business makes the load fail with the message no ad.
        tms.setAds(com.tmsdk.module.ad.AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD, Collections.<StyleAdEntity>emptyList());
        TmADManager.loadTmDownloadAd(app, none);
        Await.until(() -> none.fail != null);
        assertEquals("no ad", none.fail);

        // a1 carries this app's own, installed package and a2 a package that is not installed; the
        // assertions expect a2 to be served.
        tms.setAds(com.tmsdk.module.ad.AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD, Arrays.asList(
                entity("a1", StyleAdEntity.AD_TYPE.APP, app.getPackageName()),
                entity("a2", StyleAdEntity.AD_TYPE.APP, "com.example.notinstalled")));
        Got got = new Got();
        TmADManager.loadTmDownloadAd(app, got);
        Await.until(() -> got.ads != null);
        MgcAdBean ad = got.ads.get(0);
        assertEquals("com.example.notinstalled", ad.dappPkgName);
        // A served download ad gets action type 2, and its end button points at the entity's
        // download URL.
        assertEquals(2, ad.adActionType);
        assertEquals("https://dl.example/a2.apk", ad.video.ext.endbuttonurl);
        // Neither report call names an entity, yet both reports come out tagged a2, so the manager
        // has to keep the entity it last served.
        TmADManager.reportTmVideoAdShow(app);
        TmADManager.reportTmAdAppDownloadSucceed(app, "/sdcard/a2.apk");
        assertEquals(Arrays.asList("display:a2", "downloadSucceed:a2"), tms.getReports().subList(0, 2));

        // A LINK entity with no package feeds the video business; its video URL and jump URL
        // become the bean's video URL and click URL.
        tms.setAds(com.tmsdk.module.ad.AdConfig.BUSINESS.COIN_VIDEO_EXIT,
                Collections.singletonList(entity("v1", StyleAdEntity.AD_TYPE.LINK, null)));
        Got video = new Got();
        TmADManager.loadTmVideoAd(app, video);
        Await.until(() -> video.ads != null);
        assertEquals("https://v.example/v1.mp4", video.ads.get(0).video.videourl);
        assertEquals("https://jump.example/v1", video.ads.get(0).clickUrl);
    }

    @Test
    public void tmDownloadAdAndAppListLoadedTogetherEachGetTheirOwnAds() throws Exception {
        Application app = Robolectric.buildActivity(Activity.class).get().getApplication();
        new TmADManager(app, new AdConfig());
        List<StyleAdEntity> ads = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ads.add(entity("c" + i, StyleAdEntity.AD_TYPE.APP, "com.example.c" + i));
        }
        ManagerCreator.getManager(AdManager.class).setAds(com.tmsdk.module.ad.AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD, ads);
        // Each round starts both loads on the same business without waiting between them, and a
        // hundred rounds give interleavings a chance to show if one call got the other's result.
        // The single load must get c0, the first entity, and the list all eight.
        for (int i = 0; i < 100; i++) {
            Got one = new Got();
            Got list = new Got();
            TmADManager.loadTmDownloadAd(app, one);
            TmADManager.loadTmDownloadAppList(app, list);
            Await.until(() -> one.ads != null && list.ads != null);
            assertEquals("c0", one.ads.get(0).adId);
            assertEquals(8, list.ads.size());
        }
    }

    @Test
    public void tmPicksAnyAdWhenNoneQualifies() {
        Application app = Robolectric.buildActivity(Activity.class).get().getApplication();
        TmADManager manager = new TmADManager(app, new AdConfig());
        // Both entities carry this app's installed package, so neither passes the rule the
        // previous test shows and getAdEntity must still return one of them.
        List<StyleAdEntity> installed = Arrays.asList(entity("i1", StyleAdEntity.AD_TYPE.APP, app.getPackageName()),
                entity("i2", StyleAdEntity.AD_TYPE.APP, app.getPackageName()));
        Set<String> picked = new HashSet<>();
        // Sixty picks are expected to hit both keys; were the pick uniform, the chance of missing
        // one key would be 2 in 2^60.
        for (int i = 0; i < 60; i++) {
            picked.add(manager.getAdEntity(app, installed).mUniqueKey);
        }
        assertEquals(new HashSet<>(Arrays.asList("i1", "i2")), picked);
        // Of one APP entity and one LINK entity, only one becomes a download task.
        assertEquals(1, TmADManager.convertDownloadTask(Arrays.asList(installed.get(0),
                entity("l1", StyleAdEntity.AD_TYPE.LINK, null))).size());
    }

    @Test
    public void tmCoinTasksAreFetchedAndSubmittedForTheGuest() throws Exception {
        Application app = Robolectric.buildActivity(Activity.class).get().getApplication();
        new TmADManager(app, new AdConfig());
        CoinManager coins = ManagerCreator.getManager(CoinManager.class);
        CoinTaskType type = new CoinTaskType();
        // Two tasks worth 10 and 20 coins in a single task type, so a full submit adds 30.
        for (int i = 1; i <= 2; i++) {
            CoinTask task = new CoinTask();
            task.order_id = "o" + i;
            task.coin_num = 10 * i;
            type.coinTasks.add(task);
        }
        coins.setTasks(new ArrayList<>(Collections.singletonList(type)));
        int before = coins.getCoins();
        TmADManager.getTmTaskList(app);
        // One task type was set, so the recent task number settles at 1 once the fetch is done.
        Await.until(() -> TmADManager.getTmRecentTaskNumber() == 1);
        // The fetch registers the guest under the MD5 of LoginManager's user id, not the raw id.
        assertTrue(coins.getAccounts().contains(MD5Util.encode(LoginManager.getUserId(app))));
        TmADManager.submitTmTaskList(app);
        // Waits until both tasks are paid: the starting balance plus 10 plus 20.
        Await.until(() -> coins.getCoins() == before + 30);
    }
}
