/*
 * Checks the mini-game library's wiring against the in-process Backend. It covers LetoCore.init
 * starting its parts and storing coin rules, LetoEvents keeping host callbacks, and the module
 * lists of both API providers. It also covers the info and loading dialogs, GameCenterCache, and
 * ExchangeRequest parceling and reporting. Before each test the backend is started and a fresh
 * activity is built.
 */
package com.vallavan.lib.leto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnefen.game.Await;
import com.pelnefen.game.base.be.LetoAdApiProvider;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.listener.IJumpListener;
import com.pelnefen.game.base.listener.ILetoInitListener;
import com.pelnefen.game.base.listener.ILoginCallBack;
import com.pelnefen.game.base.listener.ILoginListener;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.so.SdkNative;
import com.vallavan.lib.R;
import com.vallavan.lib.leto.api.adpush.PushAppManager;
import com.vallavan.lib.leto.api.mgc.IMGCMessageListener;
import com.vallavan.lib.leto.api.mgc.MgcApiModule;
import com.vallavan.lib.leto.config.ServerConfig;
import com.vallavan.lib.leto.dot.ThirdDotManager;
import com.vallavan.lib.leto.interfaces.IApiModuleManager;
import com.vallavan.lib.leto.listener.ILetoPlayedDurationListener;
import com.vallavan.lib.leto.mgc.GamePlayManager;
import com.vallavan.lib.leto.mgc.dialog.BaseDialog;
import com.vallavan.lib.leto.mgc.dialog.MGCInfoDialog;
import com.vallavan.lib.leto.mgc.thirdparty.ExchangeRequest;
import com.vallavan.lib.leto.mgc.thirdparty.ExchangeResult;
import com.vallavan.lib.leto.mgc.util.MGCApiUtil;
import com.vallavan.lib.minigame.bean.GameCenterResult;
import com.vallavan.lib.minigame.bean.TicketInfo;
import com.vallavan.lib.minigame.cache.GameCenterCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.GameRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniGameCoreTest {

    /**
     * A fresh activity per test, used as context and expected as every installed module's context.
     */
    private Activity activity;

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initStartsEveryPartAndFetchesTheCoinRules() throws Exception {
        final Context app = activity.getApplicationContext();
        // Turned off before init, and init keeps it off.
        LetoCore.setThirdpartyToast(false);
        LetoCore.init(app);
        assertTrue(SdkNative.isInited() && ThirdDotManager.isInited() && GamePlayManager.isInited());
        // This build includes the ad module but neither mini apps nor the anti-addiction part.
        assertTrue("the ad module is in the build", LetoComponent.supportAd() && PushAppManager.isInited());
        assertFalse(LetoComponent.supportMiniApp() || LetoComponent.supportFcm());
        assertFalse(LetoCore.isThirdpartyToast());
        // The coin rules arrive from the backend after init returns, so the test waits until the
        // stored config contains "200001".
        Await.until(() -> app.getSharedPreferences(MGCApiUtil.PREFS, Context.MODE_PRIVATE)
                .getString(MGCApiUtil.KEY_COIN_CONFIG, "").contains("200001"));

        final String[] heard = {null};
        // The test server setting is seen by SdkApi during init. Finally restores RELEASE and
        // re-inits SdkApi so later tests use the release setting again.
        LetoCore.setServerConfig(ServerConfig.TEST);
        try {
            LetoCore.init(app, new ILetoInitListener() {
                public void onSuccess() {
                    heard[0] = "ok";
                }

                public void onFail(String code, String msg) {
                    heard[0] = code;
                }
            });
            assertTrue(SdkApi.isTestServer);
        } finally {
            LetoCore.setServerConfig(ServerConfig.RELEASE);
            SdkApi.init(app);
        }
        assertEquals("ok", heard[0]);
        assertFalse(SdkApi.isTestServer);
    }

    @Test
    public void eventsKeepTheHostCallbacks() {
        final List<String> heard = new ArrayList<>();
        ILoginListener loginListener = new ILoginListener() {
        };
        // Without a custom login callback nothing is kept; once one is set, showing calls it and
        // keeps the listener.
        LetoEvents.showCustomLogin(activity, loginListener);
        assertNull("no custom login: nothing kept", LetoEvents.getLoginListener());
        LetoEvents.setCustomLogin(activity, new ILoginCallBack() {
            public void show(Context context) {
                heard.add("login shown");
            }
        });
        LetoEvents.showCustomLogin(activity, loginListener);
        assertSame(loginListener, LetoEvents.getLoginListener());

        LetoEvents.onMGCMessage("coin", new IMGCMessageListener() {
            public void onMGCMessageReceived(String action, Object body) {
                heard.add(action + "=" + body);
            }
        });
        // Only "coin" messages sent while registered arrive: 5 is delivered, "other" is ignored,
        // and 7 comes after offMGCMessage.
        LetoEvents.dispatchMGCMessage("coin", 5);
        LetoEvents.dispatchMGCMessage("other", 6);
        LetoEvents.offMGCMessage("coin");
        LetoEvents.dispatchMGCMessage("coin", 7);
        assertEquals("[login shown, coin=5]", heard.toString());

        IJumpListener jump = new IJumpListener() {
        };
        // Jump listeners are kept by name and removed by that same name.
        LetoEvents.setJumpListener("shop", jump);
        assertSame(jump, LetoEvents.getJumpListener("shop"));
        LetoEvents.removeJumpListener("shop");
        assertNull(LetoEvents.getJumpListener("shop"));

        ILetoPlayedDurationListener duration = new ILetoPlayedDurationListener() {
        };
        // Set and add each put an entry, so one removal leaves one; the last removal empties it
        // for later tests.
        LetoEvents.setLetoPlayedDurationListener(duration);
        LetoEvents.addLetoPlayedDurationListener(duration);
        LetoEvents.removeLetoPlayedDurationListener(duration);
        assertEquals(1, LetoEvents.getLetoPlayedDurationListeners().size());
        LetoEvents.removeLetoPlayedDurationListener(duration);
    }

    @Test
    public void providersInstallTheirModulesInOrder() {
        final List<String> added = new ArrayList<>();
        IApiModuleManager manager = new IApiModuleManager() {
            public void add(MgcApiModule module) {
                // Names are recorded relative to com.vallavan.lib.leto.api, and each module must
                // carry the activity as its context.
                added.add(module.getClass().getName().replace("com.vallavan.lib.leto.api.", ""));
                assertSame(activity, module.getContext());
            }
        };
        new LetoBaseApiProvider().installModules(manager, activity);
        // The exact install order of the base provider's modules; the ad provider's follow below.
        assertEquals("[b.i, g.b_2, d.b_2, d.a_2, i.d_2, i.a_2, i.g, i.j, mgc.e, mgc.j, mgc.g]", added.toString());
        added.clear();
        new LetoAdApiProvider().installModules(manager, activity);
        assertEquals("[mgc.MgcApiModule, be.AdApiModule, be.RewardedVideoModule, be.InterstitialModule, "
                + "be.BannerModule, be.FeedAdModule, adext.AdExtModule, adext.AdExtViewModule]", added.toString());
    }

    @Test
    public void infoDialogAndLoadingDialog() {
        // The two-text dialog shows its title and keeps the left button hidden until one is set.
        MGCInfoDialog dialog = new MGCInfoDialog(activity, "提示", "确定要退出吗？");
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.leto_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.leto_btn_left).getVisibility());
        final boolean[] clicked = {false};
        dialog.setRightButton("退出", new View.OnClickListener() {
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        dialog.findViewById(R.id.leto_btn_right).performClick();
        assertTrue(clicked[0]);
        // An empty title hides the title view, and the back key leaves the dialog open.
        dialog.setTitle("");
        assertEquals(View.GONE, dialog.findViewById(R.id.leto_title).getVisibility());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("back does not close it", dialog.isShowing());

        BaseDialog base = new BaseDialog(activity);
        base.show();
        // A second showLoading replaces the first loading dialog: the first closes and the new one
        // shows the message. Idling lets pending main-thread work run before reading it.
        base.showLoading();
        Dialog first = ShadowDialog.getLatestDialog();
        base.showLoading(true, "加载中");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加载中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.leto_loading_msg)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse("the first loading dialog is closed", first.isShowing());
        // Dismissing the base dialog also closes its current loading dialog.
        base.dismiss();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void infoDialogTakesItsOutsideTouchAndClickListener() {
        final List<Integer> clicks = new ArrayList<>();
        // The true argument makes the dialog cancel on an outside touch; the two-text constructor
        // does not.
        MGCInfoDialog dialog = new MGCInfoDialog(activity, "提示", "领取金币？", true, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                clicks.add(which);
            }
        });
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        assertFalse(shadowOf(new MGCInfoDialog(activity, "提示", "领取金币？")).isCancelableOnTouchOutside());
        dialog.show();
        dialog.setLeftButton("取消", null);
        dialog.setRightButton("领取", null);
        // Even with null button listeners, the dialog's listener gets BUTTON_POSITIVE for the
        // right button and BUTTON_NEGATIVE for the left.
        dialog.findViewById(R.id.leto_btn_right).performClick();
        dialog.findViewById(R.id.leto_btn_left).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
    }

    @Test
    public void gameCentreCacheKeepsIconsOfCompactSectionsAndTickets() {
        // Gson accepts the unquoted names. Icons of the compact 19 section are cached and those of
        // the compact 3 section are not.
        GameCenterResult result = new Gson().fromJson("{gameCenterData:["
                + "{compact:19,gameList:[{gameId:'1001',icon:'a.png'},{gameId:'1002',icon:'b.png'}]},"
                + "{compact:3,gameList:[{gameId:'1003',icon:'c.png'}]}]}", GameCenterResult.class);
        GameCenterCache.cacheIcons(result);
        assertEquals("b.png", GameCenterCache.getIcon("1002"));
        assertNull(GameCenterCache.getIcon("1003"));
        GameCenterCache.putTicket("1001", new TicketInfo(3));
        assertEquals(3, GameCenterCache.getTicket("1001"));
        // A game with no stored ticket reports 0.
        assertEquals(0, GameCenterCache.getTicket("1004"));
    }

    @Test
    public void exchangeResultIsReportedForTheUser() throws Exception {
        ExchangeRequest request = new ExchangeRequest(activity, "1001", 100);
        // Writing then reading the parcel from position 0 must give back the user, game id and
        // coin amount.
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExchangeRequest copy = ExchangeRequest.CREATOR.createFromParcel(parcel);
        assertEquals("the copy still names the user", LoginManager.getUserId(activity), readUser(copy));
        assertEquals("1001", copy.getGameId());
        assertEquals(100, copy.getCoin());

        int before = GameRoutes.exchangeReports().size();
        ExchangeResult result = new ExchangeResult();
        result.setOrderId("ex-1");
        result.setCoin(100);
        // The result is reported to the backend asynchronously, so the test waits for a new report
        // and checks its order id, user and coin fields.
        request.notifyExchangeResult(activity, result);
        Await.until(() -> GameRoutes.exchangeReports().size() > before);
        JsonObject report = GameRoutes.exchangeReports().get(before);
        assertEquals("ex-1", report.get("order_id").getAsString());
        assertEquals(LoginManager.getUserId(activity), report.get("mgc_mobile").getAsString());
        assertEquals(100, report.get("coin").getAsInt());
    }

    /**
     * Reads the first string written by writeToParcel, which the test expects to be the user id.
     */
    private static String readUser(ExchangeRequest r) {
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        p.setDataPosition(0);
        return p.readString();
    }
}
