/*
 * Robolectric tests for the login interactions against the local Backend and its GameRoutes:
 * getting a login code, exchanging it for user info, SMS login, and fetching game info with
 * retries and a loading dialog. Each helper wraps one asynchronous call, records its outcome in a
 * Result as ok or fail text, and blocks in Await.until until a callback has fired. Tests share one
 * running backend, so request counts are compared as differences, and route overrides and
 * GameRoutes failure counts are put back after use.
 */
package com.pelnefen.game.base;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelnefen.game.Await;
import com.pelnefen.game.base.bean.GameModel;
import com.pelnefen.game.base.bean.LoginResultBean;
import com.pelnefen.game.base.event.GetCoinEvent;
import com.pelnefen.game.base.interact.GetGameInfoInteract;
import com.pelnefen.game.base.interact.GetLoginCodeInteract;
import com.pelnefen.game.base.interact.GetUserInfoInteract;
import com.pelnefen.game.base.login.LoginInteract;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.util.DialogUtil;
import com.pelnefen.game.base.util.GameUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.GameRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginInteractsTest {

    private Context context;
    /**
     * Filled by onCoin only while this test object is registered on the default EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Called before every test; helpers call Backend.start() again to reach the backend's
        // request log and routes.
        Backend.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Records what a listener heard: "ok:value" or "fail:code:msg". */
    static class Result {
        /**
         * volatile so the value a callback sets is visible to the test thread polling it.
         */
        volatile String value;
    }

    @Subscribe
    public void onCoin(GetCoinEvent event) {
        events.add(event);
    }

    /**
     * Only the failure code is kept, so failures read like fail:101 with no message.
     */
    private Result code(String appId) throws Exception {
        final Result r = new Result();
        GetLoginCodeInteract.getCode(context, appId, new GetLoginCodeInteract.GetCodeListener() {
            public void onSuccess(String code) {
                r.value = "ok:" + code;
            }

            public void onFail(String code, String msg) {
                r.value = "fail:" + code;
            }
        });
        Await.until(() -> r.value != null);
        return r;
    }

    private Result userInfo(String appId, String code) throws Exception {
        final Result r = new Result();
        GetUserInfoInteract.getUserInfo(context, appId, code, new GetUserInfoInteract.GetUserInfoListener() {
            public void onSuccess(JSONObject userInfo) {
                // Success is recorded as the user info's mgc_mobile field.
                r.value = "ok:" + userInfo.optString("mgc_mobile");
            }

            public void onFail(String code, String msg) {
                r.value = "fail:" + code;
            }
        });
        Await.until(() -> r.value != null);
        return r;
    }

    /**
     * finished is a flag that onFinish sets; the helper waits only for the result, never for this
     * flag.
     */
    private Result login(String mobile, String smsCode, final boolean[] finished) throws Exception {
        final Result r = new Result();
        LoginInteract.submitLogin(context, mobile, smsCode, new LoginInteract.LoginListener() {
            public void onSuccess(LoginResultBean resultBean) {
                r.value = "ok:" + resultBean.getMobile();
            }

            public void onFail(String code, String msg) {
                r.value = "fail:" + code + ":" + msg;
            }

            public void onFinish() {
                finished[0] = true;
            }
        });
        Await.until(() -> r.value != null);
        return r;
    }

    @Test
    public void loginCodeIsExchangedOnceForTheUserInfo() throws Exception {
        String code = code("1001").value;
        assertTrue(code, code.startsWith("ok:"));
        // Before any login, the mgc_mobile returned for a fresh code equals the locally stored
        // user id.
        assertEquals("ok:" + LoginManager.getUserId(context), userInfo("1001", code.substring(3)).value);
        // a code is good for one exchange, and only for the game it was made for
        assertEquals("fail:102", userInfo("1001", code.substring(3)).value);
        assertEquals("fail:102", userInfo("1002", code("1001").value.substring(3)).value);
        // An empty app id gets no code and fails with 101.
        assertEquals("fail:101", code("").value);
    }

    @Test
    public void submitLoginChecksInputThenSavesTheLogin() throws Exception {
        boolean[] finished = {false};
        assertEquals("fail:-1:手机号码格式不正确", login("1234567", "123456", finished).value);
        assertEquals("fail:-2:请输入验证码", login("13800138000", "", finished).value);
        // Input rejected locally fails without onFinish, while the server-side failure below does
        // call it.
        assertFalse("local checks end without onFinish", finished[0]);

        // An SMS code now exists for the number, but the next login sends a different one, so the
        // server rejects it.
        GameRoutes.sendSmsCode("13800138000");
        Result wrong = login("13800138000", "000000", finished);
        assertTrue(wrong.value, wrong.value.startsWith("fail:103:"));
        assertTrue(finished[0]);
        // A rejected code must leave no token stored.
        assertEquals("", LoginManager.getUserToken(context));

        // Registered only around the successful login so exactly one GetCoinEvent is counted; the
        // finally block unregisters even when an assertion fails, keeping this instance off the
        // shared default bus.
        EventBus.getDefault().register(this);
        try {
            // sendSmsCode returns the code it issued, and this login uses it.
            String sms = GameRoutes.sendSmsCode("13800138000");
            assertEquals("ok:13800138000", login("13800138000", sms, finished).value);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        assertEquals("13800138000", LoginManager.getMobile(context));
        assertEquals("13800138000", LoginManager.getUserId(context));
        assertFalse(LoginManager.getUserToken(context).isEmpty());
        assertFalse(LoginManager.getMemId(context).isEmpty());
        // the logged-in user's token now has to match on the server
        assertTrue(code("1001").value.startsWith("ok:"));
    }

    /**
     * A negative tryTimes selects the short overload; zero or more selects the long one, with
     * retry and tryTimes passed through.
     */
    private Result gameInfo(Context ctx, String gameId, boolean retry, int tryTimes) throws Exception {
        final Result r = new Result();
        GetGameInfoInteract.GetGameInfoListener listener = new GetGameInfoInteract.GetGameInfoListener() {
            public void onSuccess(GameModel model) {
                r.value = "ok:" + model.getName();
            }

            public void onFail(String code, String msg) {
                r.value = "fail:" + code;
            }
        };
        if (tryTimes < 0) {
            GetGameInfoInteract.getGameInfo(ctx, gameId, listener);
        } else {
            GetGameInfoInteract.getGameInfo(ctx, gameId, true, retry, tryTimes, listener);
        }
        Await.until(() -> r.value != null);
        return r;
    }

    @Test
    public void gameInfoIsFetchedAndSaved() throws Exception {
        assertEquals("ok:消消乐", gameInfo(context, "1001", false, -1).value);
        // The save is polled on its own because it may land after onSuccess; the game id is the
        // key in GameUtil.PREFS.
        Await.until(() -> context.getSharedPreferences(GameUtil.PREFS, Context.MODE_PRIVATE).contains("1001"));
        // An unknown game id fails with code 104.
        assertEquals("fail:104", gameInfo(context, "9999", false, -1).value);
    }

    /** Runs {@code work} while the game server answers {@code path} with code 200 and no data. */
    @SuppressWarnings("unchecked")
    private static void withEmptyAnswer(String path, Await.Work work) throws Exception {
        // Reflection reaches Backend's private routes map, whose keys are host plus path.
        Field field = Backend.class.getDeclaredField("routes");
        field.setAccessible(true);
        Map<String, Backend.Route> routes = (Map<String, Backend.Route>) field.get(Backend.start());
        // put returns the route it replaced; the finally block puts it back so later tests get
        // real answers even when work throws.
        Backend.Route real = routes.put("api.minigame.example" + path, ex -> ex.ok(null));
        try {
            work.run();
        } finally {
            routes.put("api.minigame.example" + path, real);
        }
    }

    @Test
    public void emptyAnswersReachTheListenerAsFailures() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        withEmptyAnswer("/api/game/info", () -> {
            // tryTimes 0 goes through the long overload, and the empty answer reaches the listener
            // as -101 with the dialog already closed.
            assertEquals("fail:-101", gameInfo(activity, "1001", false, 0).value);
            assertFalse("the loading dialog is closed", DialogUtil.isShowing());
        });
        // The code endpoint reports an empty answer as -1 instead.
        withEmptyAnswer("/api/user/code", () -> assertEquals("fail:-1", code("1001").value));
    }

    private long gameInfoRequests() {
        // Counts requests to the game-info path in the backend's shared log; callers compare
        // before and after.
        return Backend.start().requests().stream().filter(s -> s.endsWith("/api/game/info")).count();
    }

    @Test
    public void gameInfoRetriesFailuresWithTheLoadingDialogShowing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The next two game-info requests fail.
        GameRoutes.failGameInfo(2);
        long before = gameInfoRequests();
        final Result r = new Result();
        GetGameInfoInteract.getGameInfo(activity, "1002", true, true, 2, new GetGameInfoInteract.GetGameInfoListener() {
            public void onSuccess(GameModel model) {
                r.value = "ok:" + model.getName();
            }

            public void onFail(String code, String msg) {
                r.value = "fail:" + code;
            }
        });
        // Checked as soon as the call returns, so the dialog is up before any answer arrives.
        assertTrue(DialogUtil.isShowing());
        Await.until(() -> r.value != null);
        assertEquals("ok:跳一跳", r.value);
        // One first try plus two retries: two failures, then the success, 3 requests in all.
        assertEquals(3, gameInfoRequests() - before);
        assertFalse(DialogUtil.isShowing());

        // out of tries: the last failure closes the dialog, shows the server's message and reaches the listener
        GameRoutes.failGameInfo(5);
        before = gameInfoRequests();
        assertEquals("fail:500", gameInfo(activity, "1002", true, 1).value);
        // tryTimes 1 allows one retry, so 2 requests, and both fail under the five failures set
        // above.
        assertEquals(2, gameInfoRequests() - before);
        assertFalse(DialogUtil.isShowing());
        assertEquals("server error", ShadowToast.getTextOfLatestToast());
        // Clears the remaining failures so later tests get normal game info.
        GameRoutes.failGameInfo(0);
    }
}
