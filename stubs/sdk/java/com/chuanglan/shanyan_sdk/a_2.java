/*
 * Stand-in for the Shanyan one-key login SDK's entry class (a sign-in service that no registry serves), under
 * the names the code calls. By default this device has no SIM number, so the pre-fetch and the auth page report
 * failure (code 1023); initialisation succeeds (1022). A test may give the device a number (setNumberToken: the
 * token the operator answers a one-key login of that number with); then the pre-fetch succeeds (1022) and the
 * auth page (AuthPageActivity) opens (1000): its login button answers 1000 {"token":...}, its back key 1011.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chuanglan.shanyan_sdk.f.d_2;
import com.chuanglan.shanyan_sdk.f.e;
import com.chuanglan.shanyan_sdk.f.g;
import com.chuanglan.shanyan_sdk.f.h;
import com.chuanglan.shanyan_sdk.g.b_2;

public class a_2 {

    private static final a_2 instance = new a_2();
    private static String numberToken;

    private b_2 config;
    private Context context;
    private g loginListener;
    AuthPageActivity page;

    public static a_2 b() {
        return instance;
    }

    /** Test hook: this device's SIM number, as the token of its one-key login; null (default) for none. */
    public static void setNumberToken(String token) {
        numberToken = token;
    }

    b_2 config() {
        return config;
    }

    /** The login button of the auth page: the login listener hears the number's token. */
    void login() {
        if (loginListener != null) {
            loginListener.a(1000, "{\"token\":\"" + numberToken + "\"}");
        }
    }

    /** The back key of the auth page. */
    void back() {
        if (loginListener != null) {
            loginListener.a(1011, "{\"message\":\"auth page closed\"}");
        }
    }

    /** Debug logging on or off. */
    public void i(boolean debug) {
    }

    /** Initialisation with the app id. */
    public void d(Context context, String appId, e listener) {
        this.context = context.getApplicationContext();
        listener.a(1022, "{\"message\":\"init ok\"}");
    }

    /** Sets the auth page configuration (portrait, landscape). */
    public void h(b_2 portrait, b_2 landscape) {
        // Only the portrait configuration is kept; the landscape one, which the real SDK uses in
        // landscape, is dropped.
        config = portrait;
    }

    /** Pre-fetches the phone number. */
    public void c(d_2 listener) {
        if (numberToken == null) {
            listener.a(1023, "{\"message\":\"no SIM number\"}");
        } else {
            listener.a(1022, "{\"message\":\"pre-fetch ok\"}");
        }
    }

    /** Opens the auth page: the first listener hears whether it opened, the second the login on it. */
    public void e(boolean fullScreen, h openListener, g loginListener) {
        // the page opens in the context that the configured views were made in (the init context otherwise)
        Context from = config != null && config.get("D1") instanceof View ? ((View) config.get("D1")).getContext() : context;
        if (numberToken == null || from == null) {
            openListener.a(1023, "{\"message\":\"no SIM number\"}");
            return;
        }
        this.loginListener = loginListener;
        from.startActivity(new Intent(from, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        openListener.a(1000, "{\"message\":\"auth page opened\"}");
    }

    /** Sets the listener of clicks on the auth page (the stand-in page reports none). */
    public void g(com.chuanglan.shanyan_sdk.f.a_2 listener) {
    }

    /** Shows or hides the auth page's loading view. */
    public void j(boolean show) {
        if (config != null && config.get("D1") instanceof View) {
            ((View) config.get("D1")).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Closes the auth page. */
    public void a() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    /** Drops every listener. */
    public void f() {
        loginListener = null;
    }
}
