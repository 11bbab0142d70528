/*
 * Splash screen that starts Umeng push and analytics, asks for startup permissions, then opens
 * MainActivity and closes itself. onCreate calls requestStartupPermissions. That call either
 * navigates at once when every permission is held, or issues a request whose callback, matched on
 * the requestCode field, navigates. Navigation passes the stored accessToken preference and any
 * url query parameter from the launching intent to MainActivity. Push setup runs after the
 * permission step, so it still runs when navigation was immediate.
 */
package com.lordavio.luckyday.mz.act;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.WindowManager;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.utils.ActivityHelper;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.Logger;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.net.URLDecoder;

public class SplashActivity extends BaseActivity {

    /**
     * Request code shared by the permission request and the result callback; the callback only
     * navigates when the returned code equals this value.
     */
    private int requestCode=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // 推送
        PushAgent.getInstance(getBaseContext()).onAppStart();
        ActivityHelper.setup(this);
        // 动态申请权限，之后跳转
        requestStartupPermissions();
        // 初始化 umeng推送
        initUmengPush();
    }

    /**
     * 申请启动所需的权限
     */
    private void requestStartupPermissions() {
        // WRITE_EXTERNAL_STORAGE is added only on API 23 (M) and later, where runtime permission
        // checks apply; older devices request just the phone-state permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            requestPermission(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * 一次请求尚未授予的权限，都已授予时直接跳转
     */
    private void requestPermission(final String... permissions) {
        // 查看是否有某权限的方法
        int hasPermission = PackageManager.PERMISSION_GRANTED;
        // One missing permission marks the whole set as denied; the full array is then requested,
        // including permissions already granted.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = PackageManager.PERMISSION_DENIED;
            }
        }
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // On devices whose manufacturer string is exactly "OPPO", a non-cancelable notice is
            // shown first, and the request is issued only when its confirm button is pressed.
            if ("OPPO".equals(Build.MANUFACTURER)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                builder.setTitle("提示");
                builder.setMessage("将会有一些权限需要被授予");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(SplashActivity.this, permissions, requestCode);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                alertDialog.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);// 设置是否可以点击其他地方退出
                builder.show();
            } else {
                // 发起权限请求
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        } else {
            // Nothing is missing, so no permission callback will arrive and navigation has to
            // happen here.
            navigateWithStoredToken();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Navigation proceeds whatever the grant results are, so denying a permission does not
        // stop the move to MainActivity.
        if (requestCode == this.requestCode) {
            navigateWithStoredToken();
        }
    }

    /**
     * 读取保存的token并跳转
     */
    private void navigateWithStoredToken() {
        // Reads the token saved under accessToken, which LoginDialog writes after a successful
        // login; an empty string is passed on when none is stored.
        String token = ToastUtils.getInstance().getStringPref("accessToken", "");
        startMainWithToken(token);
    }

    private void startMainWithToken(String token) {
        Intent data = getIntent();
        Intent nextIntent = new Intent(this, MainActivity.class);
        nextIntent.putExtra("token", token);

        String url = null;
        // getData() is null when the activity opens without a URI, for example from the launcher.
        // decode also fails when the URI has no url parameter. Both exceptions are caught here and
        // url stays null. With a parameter, the value is percent-decoded, so a%2Fb becomes a/b.
        try {
            url = URLDecoder.decode(data.getData().getQueryParameter("url"), "UTF-8");
            Log.e("MainActivity_scheme", "url:" + url);
        } catch (Exception e) {
            Log.e("MainActivity_scheme", "error:" + e.getMessage());
        }
        // jumpUrl is always put, and it is null when no URL was found.
        nextIntent.putExtra("jumpUrl", url);
        // CLEAR_TOP removes activities above an existing MainActivity; finish() then removes the
        // splash, so back does not return to it.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Registers the device with Umeng push and sets the analytics scenario; registration success
     * and failure are only logged.
     */
    public void initUmengPush() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(JDDApplication.instance, "YOUR_UMENG_APP_KEY", AppConfig.appId, UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setResourcePackageName(AppConfig.packageName);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Logger.debug("youmeng_push", "注册成功：deviceToken:------->" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.debug("youmeng_push", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        // 普通统计场景类型
        MobclickAgent.setScenarioType(JDDApplication.instance, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}
