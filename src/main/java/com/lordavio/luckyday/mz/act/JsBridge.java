/*
 * Keeps the activity and WebView it was built with. The activity starts screens, asks for
 * permissions and receives results. The WebView is used only to hand download progress back to the
 * page as a javascript: URL.
 */
package com.lordavio.luckyday.mz.act;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.service.ApkDownloader;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.wxshare.WxShareHelper;

/**
 * 页面通过 NativeCall 调用的原生功能。页面的调用来自 WebView 的 JS 线程，都转到主线程执行。
 */
public class JsBridge {

    private final MainActivity activity;
    private final WebView webView;

    public JsBridge(MainActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * 激励视频：结果码 4 由 MainActivity 回调页面 adRewardVerifyCallback
     */
    @JavascriptInterface
    public void showRewardVideoAd(final String codeId, final String userId, final String mediaExtra, final int orientation) {
        // Every method wraps its work this way, so the page's call returns at once while the work
        // runs later on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The page's four arguments go on unchanged as extras under these keys.
                Intent intent = new Intent(activity, AdActivity.class);
                intent.putExtra("codeId", codeId);
                intent.putExtra("userId", userId);
                intent.putExtra("mediaExtra", mediaExtra);
                intent.putExtra("orientation", orientation);
                activity.startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * 扫码：先申请相机权限（请求码 5），MainActivity 收到结果后打开扫码页
     */
    @JavascriptInterface
    public void scanQrCode() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 5);
            }
        });
    }

    /**
     * 一键登录
     */
    @JavascriptInterface
    public void oneKeyLogin() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
    }

    /**
     * 分享网页到微信，scene：0 好友，1 朋友圈
     */
    @JavascriptInterface
    public void shareToWeChat(final String title, final String description, final String url, final int scene) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WxShareHelper helper = WxShareHelper.getInstance(activity.getApplicationContext());
                // The launcher icon serves as the share thumbnail; scene is passed through exactly
                // as the page sent it.
                helper.share(helper.createContent(title, description, url, R.mipmap.ic_launcher, null), scene);
            }
        });
    }

    /**
     * 下载安装包，进度交给页面的 downloadProgress(已下载KB, 总KB)
     */
    @JavascriptInterface
    public void downloadApk(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Bound to the main looper, so handleMessage and its WebView call run on the UI
                // thread, whatever thread the downloader posts from.
                new ApkDownloader(url, activity, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // Only what == 1 is forwarded; arg1 and arg2 fill the call, e.g. 512 and
                        // 2048 produce downloadProgress(512,2048).
                        if (msg.what == 1) {
                            // The window.downloadProgress check makes the script a no-op on pages
                            // that define no such function.
                            webView.loadUrl("javascript: if(window.downloadProgress){downloadProgress(" + msg.arg1 + "," + msg.arg2 + ")}");
                        }
                    }
                });
            }
        });
    }

    /**
     * 打开游戏详情页
     */
    @JavascriptInterface
    public void openGameDetail(final String url, final int gameId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // url and gameId are handed on unchanged.
                ApkUtils.openDetailH5(activity, url, gameId);
            }
        });
    }
}
