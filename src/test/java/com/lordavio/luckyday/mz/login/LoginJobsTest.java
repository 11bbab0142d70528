/*
 * Drives the login flows under Robolectric against the in-process Backend: one-key SIM login
 * through LoginActivity and AuthPageActivity, QQ login through OtherLoginActivity and Tencent's
 * AuthActivity, and WeChat login through WXEntryActivity. Each test starts with empty stored
 * tokens and an empty queue of started activities. Started activities are only recorded, so
 * helpers take the recorded intent with started and build the next activity from it by hand.
 * Successful logins are checked by assertLoggedIn against the backend user the route registered,
 * and refusals by the toast shown and by the login screen staying open.
 */
package com.lordavio.luckyday.mz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.Backend;
import backend.LoginRoutes;
import backend.Users;

import com.chuanglan.shanyan_sdk.AuthPageActivity;
import com.chuanglan.shanyan_sdk.a_2;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.act.LoginActivity;
import com.lordavio.luckyday.mz.act.MainActivity;
import com.lordavio.luckyday.mz.act.OtherLoginActivity;
import com.lordavio.luckyday.mz.bean.QQMessAge;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.lordavio.luckyday.mz.wxapi.WXEntryActivity;
import com.pelnefen.game.Await;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The jumpUrl that every successful login must pass to MainActivity.
     */
    private static final String JUMP = "https://wap.playsite.example/earnCoin/#/loginPage/otherPhone";
    /**
     * Each LoginActivity controller built by startLogin, in creation order, so tests can reach the
     * first, second or third login and tearDown can destroy them all.
     */
    private final List<ActivityController<LoginActivity>> logins = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        ToastUtils.getInstance().putStringPref("accessToken", "");
        ToastUtils.getInstance().putStringPref("refreshToken", "");
        // Drains the intents recorded for the application by earlier tests, so started finds only
        // activities started in this test.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier tests started
        }
    }

    @After
    public void tearDown() {
        for (ActivityController<LoginActivity> c : logins) {
            c.destroy(); // drops its RxBus subscription
        }
        // Resets the SIM number token and the QQ account, both set through static calls, so
        // neither carries into the next test.
        a_2.setNumberToken(null);
        Tencent.setAccount(null, null, null);
    }

    /** LoginActivity, then (with a SIM number) the auth page it opens. */
    private AuthPageActivity openAuthPage(String phone) throws Exception {
        // A number token issued by the backend for the phone makes LoginActivity open the auth
        // page; without one the login goes straight to MainActivity, as the no-SIM test checks.
        a_2.setNumberToken(LoginRoutes.numberToken(phone));
        startLogin();
        return Robolectric.buildActivity(AuthPageActivity.class, started(AuthPageActivity.class)).setup().get();
    }

    private LoginActivity startLogin() throws Exception {
        // its RxBus subscription is made on an io thread
        Await.rxWork(() -> logins.add(Robolectric.buildActivity(LoginActivity.class).setup()));
        // Returns the newest activity, since logins holds controllers in creation order.
        return logins.get(logins.size() - 1).get();
    }

    private Intent started(Class<?> cls) {
        // Consumes recorded intents in order until one targets cls; intents skipped on the way are
        // dropped, so a later call cannot find them, and the helper fails if none matches.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static void awaitToast(String text) throws Exception {
        // Polls until the latest toast is exactly text; a different or missing toast keeps it
        // waiting until Await's time limit fails the test.
        Await.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The MainActivity the login started: its token is the stored access token of {@code user}. */
    private void assertLoggedIn(LoginActivity login, Users.User user) throws Exception {
        // Waits for the login to finish first, so the tokens and the MainActivity intent are
        // checked after the server's answer has been handled.
        Await.idleUntil(login::isFinishing);
        Intent main = started(MainActivity.class);
        String token = ToastUtils.getInstance().getStringPref("accessToken", "");
        assertEquals(token, main.getStringExtra("token"));
        assertEquals(JUMP, main.getStringExtra("jumpUrl"));
        // assertSame requires the stored token to map to this very backend user object, not merely
        // an equal one.
        assertSame(user, Users.byAccessToken(token));
        // Refresh tokens issued by this backend begin with "refresh-".
        assertTrue(ToastUtils.getInstance().getStringPref("refreshToken", "").startsWith("refresh-"));
        assertEquals("登录成功 ", ShadowToast.getTextOfLatestToast());
    }

    private static View withText(View v, String text) {
        // Depth-first search for the first TextView whose text equals text exactly; it returns
        // null if there is none, so a caller that clicks the result fails with a
        // NullPointerException.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The auth page's loading view: the app's layout around its ProgressBar. */
    private static View loading(View v) {
        // The first ProgressBar found depth-first decides the result: its parent layout is
        // returned, and that is the view whose visibility the tests check.
        if (v instanceof ProgressBar) {
            return (View) v.getParent();
        }
        // The loop condition also tests instanceof, so a leaf view that is not a ProgressBar runs
        // no iterations and yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = loading(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void oneKeyLoginStoresTokensAndStartsMain() throws Exception {
        AuthPageActivity page = openAuthPage("13900000001");
        // Clicks the auth page button found by its label, then expects the account created under
        // the key "onekey:" plus the phone number.
        withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
        assertLoggedIn((LoginActivity) logins.get(0).get(), Users.byKey("onekey:13900000001"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void noSimNumberOtherLoginAndBackKeyGoToMainWithoutToken() throws Exception {
        LoginActivity login = startLogin(); // no SIM number: the auth page does not open
        assertTrue(login.isFinishing());
        // With no SIM number the login finishes and opens MainActivity with an empty token.
        assertEquals("", started(MainActivity.class).getStringExtra("token"));

        AuthPageActivity page = openAuthPage("13900000002");
        // The second and third LoginActivity instances come from these two openAuthPage calls,
        // hence indexes 1 and 2 below.
        page.findViewById(R.id.btn_login_use_other_phone).performClick();
        assertTrue(logins.get(1).get().isFinishing() && page.isFinishing());
        assertEquals("", started(MainActivity.class).getStringExtra("token"));

        page = openAuthPage("13900000002");
        // Pressing back on the auth page also ends the login with an empty token and stores no
        // access token.
        page.onBackPressed();
        assertTrue(logins.get(2).get().isFinishing());
        assertEquals("", started(MainActivity.class).getStringExtra("token"));
        assertEquals("", ToastUtils.getInstance().getStringPref("accessToken", ""));
    }

    @Test
    public void serverRefusalsKeepTheLoginScreen() throws Exception {
        // The backend never issued this number token, so the one-key request is refused as an
        // invalid token.
        a_2.setNumberToken("sim-not-issued");
        LoginActivity login = startLogin();
        AuthPageActivity page = Robolectric.buildActivity(AuthPageActivity.class, started(AuthPageActivity.class))
                .setup().get();
        withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
        awaitToast("登录失败: 一键登录token无效");
        assertFalse(login.isFinishing());

        // Calls the second step directly with an unknown login token, so the backend's refusal of
        // the access-token exchange is checked on its own.
        login.requestAccessToken("login-not-issued");
        awaitToast("登录失败: 登录已失效");
        assertFalse(login.isFinishing());
        assertEquals("", ToastUtils.getInstance().getStringPref("accessToken", ""));
    }

    /** Follows OtherLoginActivity through the QQ authorisation screen back to its result. */
    private OtherLoginActivity qqAuthorise(AuthPageActivity page) {
        // The QQ button starts OtherLoginActivity, which starts Tencent's AuthActivity for a
        // result with REQUEST_LOGIN; both are built by hand from the recorded intents.
        page.findViewById(R.id.shanyan_dmeo_qq).performClick();
        OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class, started(OtherLoginActivity.class))
                .setup().get();
        Intent request = started(AuthActivity.class);
        assertEquals(Tencent.REQUEST_LOGIN, shadowOf(other).getNextStartedActivityForResult().requestCode);
        AuthActivity qq = Robolectric.buildActivity(AuthActivity.class, request).setup().get();
        // Hands AuthActivity's result code and intent back to OtherLoginActivity, as Android would
        // when that screen returns.
        shadowOf(other).receiveResult(request, shadowOf(qq).getResultCode(), shadowOf(qq).getResultIntent());
        return other;
    }

    @Test
    public void qqLoginStoresTokensAndStartsMain() throws Exception {
        // Sets the openid, nickname and avatar that AuthActivity reports; the login must be stored
        // under "qq:" plus the openid, and the profile must be kept in QQMessAge.
        Tencent.setAccount("qq-openid-1", "小乐", "https://q.example/1.png");
        OtherLoginActivity other = qqAuthorise(openAuthPage("13900000003"));
        assertTrue(other.isFinishing());
        assertLoggedIn(logins.get(0).get(), Users.byKey("qq:qq-openid-1"));
        assertEquals("小乐", QQMessAge.getQQMessAge().getNickName());
        assertEquals("https://q.example/1.png", QQMessAge.getQQMessAge().getFigureurl_qq_2());
    }

    @Test
    public void qqWithoutAppCancelledOrRefusedShowsWhy() throws Exception {
        AuthPageActivity page = openAuthPage("13900000004");
        assertTrue(qqAuthorise(page).isFinishing()); // no QQ app on this device
        assertEquals("授权失败:QQ is not installed", ShadowToast.getTextOfLatestToast());

        OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        // A cancelled result with no intent and one with an empty intent give different toasts,
        // "取消登录" and "授权取消", and both finish the activity.
        other.onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_CANCELED, null);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
        other = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        other.onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_CANCELED, new Intent());
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());

        Tencent.setAccount("", "无名", "https://q.example/0.png"); // QQ answers no openid
        qqAuthorise(page);
        awaitToast("登录失败:openid不能为空");
        // The failure keeps LoginActivity open and hides the auth page's loading layout again.
        assertFalse(logins.get(0).get().isFinishing());
        assertEquals(View.GONE, loading(page.findViewById(android.R.id.content)).getVisibility());
    }

    /** WeChat answers the app's SendAuth request: the intent it sends to WXEntryActivity. */
    private WXEntryActivity weChatAnswers(int errCode, String code) {
        // Builds the SendAuth response and delivers it through MMessageActV2 to this app's
        // WXEntryActivity. Only create() is run on that activity, and the tests expect it to have
        // handled the response and be finishing by then.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", args.token);
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).create().get();
    }

    @Test
    public void weChatLoginStoresTokensAndStartsMain() throws Exception {
        openAuthPage("13900000005").findViewById(R.id.shanyan_dmeo_weixin).performClick();
        // The code is issued by the backend for the configured WeChat app id and user "wx-user-1",
        // so the account is expected under "wechat:wx-user-1".
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, LoginRoutes.wechatCode(AppConfig.wechatAppId, "wx-user-1"));
        assertTrue(entry.isFinishing());
        assertLoggedIn(logins.get(0).get(), Users.byKey("wechat:wx-user-1"));
    }

    @Test
    public void weChatDeniedCancelledOrUnknownCode() throws Exception {
        AuthPageActivity page = openAuthPage("13900000006");
        page.findViewById(R.id.shanyan_dmeo_weixin).performClick();
        // Denied and cancelled answers finish WXEntryActivity at once, each with its own toast.
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null).isFinishing());
        assertEquals("登录被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());

        String code = LoginRoutes.wechatCode("another-app", "wx-user-2"); // issued to another app
        // The backend rejects a code issued for another app id; the login then stays open and the
        // loading layout is hidden.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, code);
        awaitToast("登录失败:微信授权码无效");
        assertFalse(logins.get(0).get().isFinishing());
        assertEquals(View.GONE, loading(page.findViewById(android.R.id.content)).getVisibility());
    }
}
