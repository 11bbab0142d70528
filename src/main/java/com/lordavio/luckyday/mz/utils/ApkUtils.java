/*
 * Static app helpers: finishing a login, launching the installer or a detail web page, sharing a
 * link, and setting file permissions. installApkFromPath is the step ApkDownloader runs after a
 * download, and it calls grantExecPermission first.
 */
package com.lordavio.luckyday.mz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.act.AllNeDetailsH5Act;
import com.lordavio.luckyday.mz.act.AuditActivity;
import com.lordavio.luckyday.mz.login.StringPair;
import com.lordavio.luckyday.mz.umeng.UmengTokenApi;
import com.lordavio.luckyday.mz.wxshare.WxShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;

public class ApkUtils {

    /**
     * Records an analytics event, hands both tokens to ToastUtils.putStringPref under accessToken
     * and refreshToken, and posts the push registration id. It then opens AuditActivity and
     * finishes the caller, so Back does not return to it.
     */
    public static void loginSuccess(Activity activity, StringPair token) {
        MobclickAgent.onEvent(activity, "Dailylogin_0001");
        ToastUtils.getInstance().putStringPref("accessToken", token.getFirst());
        ToastUtils.getInstance().putStringPref("refreshToken", token.getSecond());
        UmengTokenApi.postUmengToken(PushAgent.getInstance(JDDApplication.getAppContext()).getRegistrationId());
        Intent intent2 = new Intent(activity, AuditActivity.class);
        activity.startActivity(intent2);
        activity.finish();
    }

    public interface Callback {
        void execute();
    }

    /**
     * A null callback is a no-op.
     */
    public static void executeCallback(Callback callback) {
        if (callback != null) {
            callback.execute();
        }
    }

    /**
     * NEW_TASK lets a non-Activity context start the installer.
     */
    public static void installApk(Context mContext, Uri uri) {
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }

    public static void installApkFromPath(Context context, String dir, String fileName) {
        // The path is joined by plain concatenation, so dir must end with a separator, as
        // ApkDownloader.downloadDir does.
        ApkUtils.grantExecPermission(dir + fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.lordavio.luckyday.mz.fileProvider",
                    new File(dir + fileName));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 给目标应用一个临时授权
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(
                    Uri.fromFile(new File(dir, fileName)),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


    public static boolean isSpecialAppType() {
        // True only for appType 1 or 3; with the default 0 it is false.
        return AppConfig.appType.equals("1") || AppConfig.appType.equals("3");
    }

    public static void openDetailH5(Context context, String url, int gameId) {
        Intent intent = new Intent(context, AllNeDetailsH5Act.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("id", gameId);
        context.startActivity(intent);
    }

    /**
     * 分享文章链接到微信好友
     */
    public static void share(Context context, String url, int id) {
        // Builds content from the app name, the url twice and the launcher icon, then sends it to
        // a chat session rather than a timeline.
        WxShareHelper helper = WxShareHelper.getInstance(context.getApplicationContext());
        helper.share(helper.createContent(context.getString(R.string.app_name), url, url, R.mipmap.ic_launcher, null),
                SendMessageToWX.Req.WXSceneSession);
    }

    public static void grantExecPermission(String path) {
        // Runs chmod 755 as a separate process; exec does not wait for it or check its exit
        // status, and an IOException is only printed.
        String[] cmd = {"chmod", "755", path};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
