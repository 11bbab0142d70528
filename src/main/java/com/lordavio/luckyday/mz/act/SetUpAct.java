/*
 * Dispatches clicks by view id. The about row starts AboutUsAct at once. The logout row acts only
 * through the confirm callback of ConfirmDialog, and cancelling leaves everything as it is.
 */
package com.lordavio.luckyday.mz.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.dialog.ConfirmDialog;
import com.lordavio.luckyday.mz.umeng.UmengTokenApi;
import com.lordavio.luckyday.mz.utils.ToastUtils;

/**
 * 设置：关于我们；退出登录（确认后解绑推送 token、清除登录信息，回到首页）。
 */
public class SetUpAct extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_up);
        findViewById(R.id.set_up_about_rl).setOnClickListener(this);
        findViewById(R.id.set_up_withdraw_from).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_up_about_rl:
                startActivity(new Intent(this, AboutUsAct.class));
                break;
            case R.id.set_up_withdraw_from:
                new ConfirmDialog(this, new ConfirmDialog.ButtonListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private void logout() {
        // Unbinding runs first, before the stored tokens are blanked.
        UmengTokenApi.unbindUmengToken();
        ToastUtils.getInstance().putStringPref("accessToken", "");
        ToastUtils.getInstance().putStringPref("refreshToken", "");
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity is also handed an empty token extra.
        intent.putExtra("token", "");
        // CLEAR_TASK with NEW_TASK removes every activity of the current task before MainActivity
        // starts, so Back cannot return to this screen or any earlier one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
