package com.lordavio.luckyday.mz.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lordavio.luckyday.mz.login.QQLoginListener;
import com.lordavio.luckyday.mz.sdk.SdkManager;
import com.lordavio.luckyday.mz.utils.ActivityHelper;
import com.lordavio.luckyday.mz.utils.ToastUtils;

/**
 * A screen with no layout that only starts QQ login and closes once a result comes back.
 */
public class OtherLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.hideStatusBar(this);
        login();
    }

    private void login() {
        // The "all" scope asks for every permission; the shared listener gets the outcome.
        SdkManager.getInstance().loginQq(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent is treated as the user cancelling.
        if (data == null) {
            ToastUtils.showToast("取消登录", this);
        } else {
            // The result goes to the listener held by SdkManager, the one login handed to QQ.
            QQLoginListener listener = SdkManager.getInstance().getLoginListener();
            if (listener != null) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The activity always finishes, whether login was cancelled or completed.
        this.finish();
    }
}
