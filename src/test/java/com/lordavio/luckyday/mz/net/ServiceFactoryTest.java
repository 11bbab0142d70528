/*
 * Checks the request envelope by routing the audit-init endpoint to a handler whose answer depends
 * on the token header, then calling the real Retrofit service with three different stored tokens.
 * Each call waits on the main looper until the HttpResultSubscriber reports either success or an
 * error code, and the outcome is flattened into one string.
 */
package com.lordavio.luckyday.mz.net;

import static org.junit.Assert.assertEquals;

import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.pelnefen.game.Await;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The envelope every call rests on: the stored token goes out as header "token", code 200 is success, any other
 * code (e.g. 101) and any HTTP error status (e.g. 401) reach onError with that code.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    @Test
    public void storedTokenIsSentAndCodesReachTheSubscriber() throws Exception {
        // No header gives HTTP 401 with an empty body, "old" gives code 101, and any other token
        // gives code 200 with data echoing the token, e.g. "t1" gives "hello t1".
        Backend.start().route("platform-api.app.example", "/app/api/audit/init", ex -> {
            String token = ex.header("token");
            if (token == null) {
                ex.send(401, "text/plain", new byte[0]);
            } else if (token.equals("old")) {
                ex.sendJson(200, "{\"code\":101,\"msg\":\"token expired\"}");
            } else {
                ex.sendJson(200, "{\"code\":200,\"msg\":\"\",\"data\":\"hello " + token + "\"}");
            }
        });
        ToastUtils.getInstance().putStringPref("accessToken", "t1");
        assertEquals("ok hello t1", call());
        ToastUtils.getInstance().putStringPref("accessToken", "old");
        assertEquals("101 token expired", call());
        // Expecting 401 here means an empty stored token must send no token header at all, since
        // the handler answers 401 only for a null header.
        ToastUtils.getInstance().putStringPref("accessToken", "");
        // Only the code is compared, because the message text for an HTTP error status is not
        // fixed here.
        assertEquals("401", call().split(" ")[0]);
    }

    private static String call() throws Exception {
        // A one-element array lets the anonymous subscriber write the result; null means no answer
        // has arrived yet.
        final String[] out = new String[1];
        ServiceFactory.getInstance().createService(JDDApiService.class).auditInit()
                .compose(RxUtils.<String>defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        out[0] = "ok " + s;
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        out[0] = code + " " + e.getMessage();
                    }
                });
        Await.idleUntil(() -> out[0] != null);
        return out[0];
    }
}
