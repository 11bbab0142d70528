/*
 * Stand-in for the Shanyan one-key login SDK's auth page (a sign-in service that no registry serves): shows the
 * login button with the configured text, the app's own layout (w1) and its loading view (D1). The login button
 * logs the device's number in, the back key leaves the page.
 */
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.g.b_2;

import java.util.List;

public class AuthPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2.b().page = this;
        RelativeLayout root = new RelativeLayout(this);
        // Only H1, w1 and D1 are read; every other setting that styles the real auth page is
        // ignored here.
        b_2 config = a_2.b().config();
        Button login = new Button(this);
        login.setText(config != null && config.get("H1") != null ? (String) config.get("H1") : "一键登录");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(login, params);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a_2.b().login();
            }
        });
        if (config != null && config.get("w1") instanceof List) {
            add(root, (View) ((List<?>) config.get("w1")).get(0));
        }
        if (config != null && config.get("D1") instanceof View) {
            add(root, (View) config.get("D1"));
        }
        setContentView(root);
    }

    private static void add(ViewGroup root, View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        root.addView(view);
    }

    @Override
    public void onBackPressed() {
        a_2.b().back();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (a_2.b().page == this) {
            a_2.b().page = null;
        }
    }
}
