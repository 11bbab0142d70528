/*
 * Stand-in for the Shanyan one-key login SDK's entry class (a sign-in service that no registry serves), under
 * the names the code calls. This device has no SIM number, so the pre-fetch and the auth page report failure
 * (code 1023); initialisation succeeds (1022).
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.f.d_2;
import com.chuanglan.shanyan_sdk.f.e;
import com.chuanglan.shanyan_sdk.f.g;
import com.chuanglan.shanyan_sdk.f.h;
import com.chuanglan.shanyan_sdk.g.b_2;

public class a_2 {

    private static final a_2 instance = new a_2();

    private b_2 config;
    private com.chuanglan.shanyan_sdk.f.a_2 actionListener;
    private boolean loading;
    private boolean debug;

    public static a_2 b() {
        return instance;
    }

    /** Debug logging on or off. */
    public void i(boolean debug) {
        this.debug = debug;
    }

    /** Initialisation with the app id. */
    public void d(Context context, String appId, e listener) {
        listener.a(1022, "{\"message\":\"init ok\"}");
    }

    /** Sets the auth page configuration (portrait, landscape). */
    public void h(b_2 portrait, b_2 landscape) {
        config = portrait;
    }

    /** Pre-fetches the phone number. */
    public void c(d_2 listener) {
        listener.a(1023, "{\"message\":\"no SIM number\"}");
    }

    /** Opens the auth page: the first listener hears whether it opened, the second the login on it. */
    public void e(boolean fullScreen, h openListener, g loginListener) {
        openListener.a(1023, "{\"message\":\"no SIM number\"}");
    }

    /** Sets the listener of clicks on the auth page. */
    public void g(com.chuanglan.shanyan_sdk.f.a_2 listener) {
        actionListener = listener;
    }

    /** Shows or hides the auth page's loading view. */
    public void j(boolean show) {
        loading = show;
    }

    /** Closes the auth page. */
    public void a() {
        loading = false;
    }

    /** Drops every listener. */
    public void f() {
        actionListener = null;
    }
}
