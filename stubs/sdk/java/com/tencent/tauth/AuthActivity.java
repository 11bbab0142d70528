/*
 * Stand-in for the Tencent QQ SDK's AuthActivity (a sign-in service that no registry serves): the QQ
 * authorisation screen that Tencent.login opens for result. It answers at once with what the QQ app would
 * return (Tencent.authorise: an error when there is no QQ app, else the signed-in account) and closes.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, Tencent.authorise());
        finish();
    }
}
