/*
 * Hosts a web portal inside a WebView and bridges it to native features. onCreate requests the
 * phone-state permission, binds views, configures the WebView through setupWebView, and starts the
 * push and ad SDKs. It then loads either a jumpUrl extra that passes isPortalUrl or homeUrl. The
 * WebViewClient keeps portal https pages in the view, sends other web links to the browser and
 * custom schemes to other apps, and swaps the page for an offline or failure panel on errors.
 * Native results such as file picks, scans and ad rewards reach the page as javascript: URL calls,
 * and the page calls in through the NativeCall bridge.
 */
package com.lordavio.luckyday.mz.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.base.BaseGameAct;
import com.lordavio.luckyday.mz.dialog.AccountDialog;
import com.lordavio.luckyday.mz.dialog.LoginDialog;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.NetworkUtils;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.lordavio.luckyday.mz.view.DragFloatActionButton;
import com.umeng.message.PushAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

public class MainActivity extends BaseGameAct implements View.OnClickListener {
    @BindView(R.id.main_back)
    RelativeLayout main_back;
    @BindView(R.id.main_top)
    RelativeLayout main_top;
    @BindView(R.id.demo_txt)
    TextView demo_txt;
    @BindView(R.id.jdd_h5_root)
    LinearLayout jdd_h5_root;
    @BindView(R.id.shop_network_failure)
    LinearLayout shop_network_failure;
    @BindView(R.id.network_updata)
    Button network_updata;
    @BindView(R.id.disconnect_network)
    LinearLayout disconnect_network;

    @BindView(R.id.contact_dfb) DragFloatActionButton contact_dfb;
    /**
     * Built once per instance from AppConfig.appId. Its host is the reference isPortalUrl compares
     * against, so changing the host here changes which links stay inside the WebView.
     */
    public String homeUrl = "https://wap.game-portal.example/luckyDay/?channel=" + AppConfig.appId + "#/";

    @BindView(R.id.cunstom_adv_wv)
    WebView mWebView;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private LoginDialog loginDialog;
    private AccountDialog registerDialog;
    private Subscription subscription;
    private long lastBackPressTime;
    /**
     * Pending multi-file callback from onShowFileChooser. It is set before the picker starts and
     * nulled once a result is delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private JsBridge webInterface;
    /**
     * Single-URI file callback, consulted in onActivityResult only when filePathCallback is null.
     */
    private ValueCallback<Uri> singleFileCallback;

    /**
     * adRewardRequestCode is compared against resultCode in onActivityResult, while
     * scanRequestCode serves as both the permission request code and the activity request code.
     */
    private int adRewardRequestCode=4;
    private int scanRequestCode=5;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Installs the secondary dex files as soon as the base context is attached, before
        // onCreate runs.
        super.attachBaseContext(newBase);
        //分包
        MultiDex.install(newBase);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runtime permission requests exist only from API 23. Request code 3 has no branch in
        // onRequestPermissionsResult, so its result only reaches super.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            List<String> initPermissionList = new ArrayList<>();
            initPermissionList.add(Manifest.permission.READ_PHONE_STATE);
            ActivityCompat.requestPermissions(this,initPermissionList.toArray(new String[initPermissionList.size()]), 3);
        }
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because the generated binder looks the ids up in the
        // inflated layout. Every @BindView field is null before this line.
        ButterKnife.bind(this);
        // All five ids must exist in activity_main, or findViewById returns null and
        // setOnClickListener throws. helper_txt and scan_img are not bound fields and are looked
        // up only here.
        for (int id : new int[]{R.id.main_back, R.id.helper_txt, R.id.scan_img, R.id.network_updata, R.id.contact_dfb}) {
            findViewById(id).setOnClickListener(this);
        }
        // Runs before any loadUrl, so the settings, clients and NativeCall bridge are in place for
        // the first page.
        setupWebView();
        contact_dfb.setVisibility(View.GONE);
        // 显示调试界面
        WebView.setWebContentsDebuggingEnabled(true);

        PushAgent mPushAgent = PushAgent.getInstance(getBaseContext());
        mPushAgent.onAppStart();

        Intent intentH = getIntent();
        String token = intentH.getStringExtra("token");
        String jumpUrl = intentH.getStringExtra("jumpUrl");

        String appId = "YOUR_PANGLE_APP_ID"; // TTAppY中注册的应用
        String appName = "游戏赚";
        // 初始化穿山甲SDK of Java
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId)
                .useTextureView(true)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(true)//是否支持多进程，true支持
                .asyncInit(true)
                .build());
        if (jumpUrl != null && isPortalUrl(jumpUrl)) {
            mWebView.loadUrl(jumpUrl);
        } else {
            mWebView.loadUrl(homeUrl);
        }
    }

    /**
     * Parses both URLs and compares scheme and host case-insensitively, ignoring path, port, query
     * and fragment. A URL without a host yields false, and so does any URL if homeUrl parses
     * without one.
     */
    private boolean isPortalUrl(String url) {
        Uri uri = Uri.parse(url);
        String homeHost = Uri.parse(homeUrl).getHost();
        return "https".equalsIgnoreCase(uri.getScheme())
                && homeHost != null
                && homeHost.equalsIgnoreCase(uri.getHost());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupWebView() {

        WebSettings settings = mWebView.getSettings();
        // The default agent is read first so the suffix is appended to it rather than replacing
        // it.
        String userAgent = settings.getUserAgentString();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(userAgent + ";LKCZ/Android");
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        // Every load goes to the network, so after connectivity is lost the error handlers below
        // show a panel instead of cached content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowUniversalAccessFromFileURLs(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Downloads are never fetched inside the WebView; each download URL goes to
        // openUrlExternally for another app to handle.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                openUrlExternally(url);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressLint("Range")
            public void onPageFinished(WebView view, String url) {
                // Each finished page makes the view visible again, which undoes the GONE set by
                // the error handlers once a reload succeeds.
                view.setVisibility(View.VISIBLE);

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This is a substring test on the whole URL, so one of these words anywhere,
                // including in the query or fragment, hides the back button.
                if (url.contains("home") || url.contains("loginPop")|| url.contains("game")|| url.contains("cgame")  ) {
                    main_back.setVisibility(View.GONE);
                } else {
                    main_back.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // No connectivity takes priority: the disconnected panel is shown whatever the
                // error was, and the page is hidden.
                if (!NetworkUtils.isNetworkAvailable(MainActivity.this.getApplicationContext())) {
                    shop_network_failure.setVisibility(View.GONE);
                    disconnect_network.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    return;
                }
                // From API 23 on, the failure panel is left to the request-based overload below,
                // which can tell main-frame errors from subresource errors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                shop_network_failure.setVisibility(View.VISIBLE);
                disconnect_network.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时不加载
            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest (WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Resources res = context.getResources();
                AssetManager am = res.getAssets();
                // Only URLs containing 'app-local' are served from bundled files; every other
                // request goes to super.
                if (url.contains("app-local")) {
                    // The pattern takes the name.segment.extension run at the end of the URL, and
                    // the replace inside the loop drops the middle segment. For example,
                    // …/app-local/logo.abc123.png matches logo.abc123.png and becomes logo.png.
                    // Because of the $ anchor, the loop keeps that single match.
                    String regExp = "[\\w-]+[\\.][\\w-]+[\\.](\\w)+.$";
                    Pattern p = Pattern.compile(regExp);
                    Matcher m = p.matcher(url);
                    String group = "";
                    while (m.find()) {//此处find（）每次被调用后，会偏移到下一个匹配
                        group = m.group();//获取当前匹配的值
                        group = group.replaceAll("\\.(\\w+)\\.","\\.");
                    }
                    if(group!=""){
                        // 从打包的本地缓存图片中读取
                        InputStream in = getClass().getResourceAsStream("/assets/cacheImg/"+group);
                        if (in != null) {
                            return new WebResourceResponse("image/png","UTF-8",in);
                        }
                    }

                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //门户自己的https链接仍在当前的webview里跳转，其他网站跳到浏览器那边

                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    //其他自定义的scheme
                    if (url.startsWith("weixin://") && !ToastUtils.getInstance().isWechatInstalled(MainActivity.this)) {
                        ToastUtils.showToast("手机未安装微信", MainActivity.this);
                        onBackPressed();
                        return true;
                    }
                    if (url.startsWith("alipays://") && !ToastUtils.getInstance().isAlipayInstalled(getPackageManager())) {
                        ToastUtils.showToast("手机未安装支付宝", MainActivity.this);
                        onBackPressed();
                        return true;
                    }
                    if (url.startsWith("mqqapi://") && !ToastUtils.getInstance().isQqInstalled(getPackageManager())) {
                        ToastUtils.showToast("手机未安装QQ", MainActivity.this);
                        onBackPressed();
                        return true;
                    }
                    // If no app handles the scheme, the exception is swallowed and true is still
                    // returned, so the current page stays.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);//设置Intent动作
                    intent.setData(Uri.parse(url));//设置Intent要显示的数据
                    try {
                        startActivity(intent);//显示Intent封装的数据
                    } catch (ActivityNotFoundException e) {
                        // 没有应用能打开此scheme
                    }
                    return true;
                } else if (isPortalUrl(url)) {
                    return false;
                } else {
                    // 门户以外的网站交给浏览器打开，不在带有NativeCall的WebView里加载
                    openUrlExternally(url);
                    return true;
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                if (!NetworkUtils.isNetworkAvailable(MainActivity.this.getApplicationContext())) {
                    shop_network_failure.setVisibility(View.GONE);
                    disconnect_network.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                    return;
                }
                // Subresource failures, such as a missing image, leave the page as it is. Only a
                // main-frame failure replaces the page with the failure panel.
                if (!webResourceRequest.isForMainFrame()) {
                    return;
                }
                shop_network_failure.setVisibility(View.VISIBLE);
                disconnect_network.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears with the current value on any lower report,
                // for example when a new navigation reports 10.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback must be kept until onActivityResult answers it. Returning true
                // tells the WebView that a chooser is being shown.
                MainActivity.this.filePathCallback = filePathCallback;

                openFilePicker();
                return true;
            }
        });
        // The bridge is exposed to page scripts under the name NativeCall and is constructed with
        // this activity and the WebView.
        webInterface = new JsBridge(this, mWebView);
        mWebView.addJavascriptInterface(webInterface, "NativeCall");
    }

    /**
     * Web links and downloads that leave the WebView go through here. The BROWSABLE category
     * limits targets to activities that accept links from a browser.
     */
    private void openUrlExternally(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }

        Uri[] results = null;
        String dataString;
        ClipData clipData;
        // Check that the response is a good one
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // get the selected images
                dataString = data.getDataString();
                clipData = data.getClipData();
                // A ClipData fills the array first, but a non-null data string then replaces it
                // with a single URI. For example, a single-image pick with a data string yields a
                // one-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // Invoked even with null so the page's file input is released.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    private void openFilePicker() {
        // Request code 1 ties this pick to the request-code-1 branch of onActivityResult.
        // ACTION_PICK on the external images URI picks from the media store.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    // 悬浮按钮popup window
    private View popupView;
    private PopupWindow popupWindow;

    /**
     * The popup and its listeners are built once and reused. Each showing first calls
     * floatPoint(1) on the page; the home action calls floatPoint(3) and the refresh action calls
     * floatPoint(2).
     */
    private void showFloatMenu() {
        if (popupWindow == null) {
            // 初始化悬浮按钮菜单
            popupView = getLayoutInflater().inflate(R.layout.float_press_layout, null);
            // Focusable, and the transparent background drawable set below lets touches outside
            // the popup dismiss it.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.AnimationFade);
            ColorDrawable dw = new ColorDrawable(0x00ffffff);
            popupWindow.setBackgroundDrawable(dw);
            // 回到首页
            popupView.findViewById(R.id.icon_home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The JS call is posted, so it runs on a later UI-thread turn, after
                    // loadUrl(homeUrl) below has already been issued.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:floatPoint(3)");
                        }
                    });
                    mWebView.loadUrl(homeUrl);
                    popupWindow.dismiss();
                }
            });
            // 刷新
            popupView.findViewById(R.id.icon_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:floatPoint(2)");
                        }
                    });
                    mWebView.reload();
                    popupWindow.dismiss();
                }
            });
        }
        // 展示悬浮按钮菜单
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:floatPoint(1)");
            }
        });
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_main, null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_DOWN anywhere in the activity notifies the page, whether or not it lands on
        // the WebView. The JS checks that dispatchTouchCallback exists before calling it, and the
        // event then continues through normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript: if(window.dispatchTouchCallback){dispatchTouchCallback()}");
                    }
                });
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 通过反射替换旧版WebView内部配置回调持有的WindowManager
    public void setWebViewWindowManager(WindowManager actualWindowManager) {
        // Walks private WebView internals by reflection. Where any field is absent, the exception
        // is swallowed and nothing changes. Passing null, as onDestroy does, clears the window
        // manager held by the static config callback.
        try {
            Class<?> typeWebViewClassic = WebView.class;
            Field fieldWebViewClassicProvider = typeWebViewClassic.getDeclaredField("mWebViewCore");
            Class<?> typeWebViewClassicProvider = fieldWebViewClassicProvider.getType();
            Field fieldWebViewCoreBrowserFrame = typeWebViewClassicProvider.getDeclaredField("mBrowserFrame");
            Class<?> typeBrowserFrame = fieldWebViewCoreBrowserFrame.getType();
            Field fieldCallbackProxyConfigCallback = typeBrowserFrame.getDeclaredField("sConfigCallback");
            fieldCallbackProxyConfigCallback.setAccessible(true);
            Object configCallback = fieldCallbackProxyConfigCallback.get(null);
            if (configCallback != null) {
                Class<?> typeConfigCallback = fieldCallbackProxyConfigCallback.getType();
                Field fieldConfigCallbackWindowManager = typeConfigCallback.getDeclaredField("mWindowManager");
                fieldConfigCallbackWindowManager.setAccessible(true);
                fieldConfigCallbackWindowManager.set(configCallback, actualWindowManager);
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs before the WebView is torn down. The view is then detached from its parent,
        // emptied, destroyed and nulled, which is why later lifecycle and key handlers check for
        // null.
        setWebViewWindowManager(null);
        if (null != jdd_h5_root && null != mWebView) {
            jdd_h5_root.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once onDestroy has nulled the WebView, any key press finishes the activity.
        if (null == mWebView) {
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null) {
            // History is used unless the current URL contains 'home'; otherwise two back presses
            // within 2000 ms exit. For example, presses at t=0 and t=1500 finish the activity,
            // while presses at t=0 and t=2500 each only show the toast.
            if (mWebView.canGoBack() && !mWebView.getUrl().contains("home")) {
                mWebView.goBack();
                return true;
            } else {
                if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                    finish();
                    return true;
                }
                ToastUtils.showToast("再按一次退出", MainActivity.this);
                lastBackPressTime = System.currentTimeMillis();
            }

        }
        // Other keys, and a first back press, return false without calling super.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pause and resume keep the WebView's timers and scripts in step with the activity. The
        // null check covers calls after onDestroy.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires only when the activity returns from the stopped state, not on first
        // launch, so launchTimes is called on each such return.
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:launchTimes()");
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                // Only steps back in history; when there is none, it does nothing.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
            // 登录页面
            case R.id.helper_txt:
                // Dialogs are created on first click and reused afterwards.
                if (loginDialog == null) {
                    loginDialog = new LoginDialog(MainActivity.this);
                }
                loginDialog.clearAndShow();
                break;
            case R.id.scan_img:
                if (registerDialog == null) {
                    // scan_img opens the account dialog; the scanner itself is started from
                    // onRequestPermissionsResult.
                    registerDialog = new AccountDialog(this, true);
                }

                registerDialog.showDialog();
                break;
            //  刷新页面
            case R.id.network_updata:
                mWebView.reload();

                break;
            case R.id.contact_dfb:
                showFloatMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // This branch keys on resultCode 4, not on the request code. rewardVerify defaults to true
        // when the extra is absent and is written into the JS call as true or false.
        if(resultCode == adRewardRequestCode){
            String result = intent.getStringExtra("result");
            boolean rewardVerify = intent.getBooleanExtra("rewardVerify", true);
            if(result.equalsIgnoreCase("adRewardVerify")){
                mWebView.loadUrl("javascript:adRewardVerifyCallback(" + rewardVerify + ")");
            }
        }else if(requestCode == scanRequestCode && resultCode == RESULT_OK){
            if (intent != null) {
                // String.valueOf turns a missing extra into the text null, which quote then passes
                // to the page as the string "null".
                String codedContent = intent.getStringExtra("codedContent");
                if(mWebView != null){
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            // 扫码内容作为JS字符串字面量转义后传入
                            mWebView.loadUrl("javascript:getScanCallback("+JSONObject.quote(String.valueOf(codedContent))+")");
                        }
                    });
                }
            }
        }else if (requestCode == 1) {
            // Request code 1 comes from openFilePicker. The multi-file callback wins when both are
            // set, and each callback is cleared after it is answered.
            if (singleFileCallback == null && filePathCallback == null) {
                return;
            }
            // The result is null for a cancelled pick or a missing intent, and that null still
            // answers the single-file callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (filePathCallback != null) {   // for new version
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (singleFileCallback != null) {
                singleFileCallback.onReceiveValue(result);
                singleFileCallback = null;
            }
        }

        // super runs for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == scanRequestCode ){
            // Request code 5 starts the scanner whatever grantResults hold, and the scan result
            // comes back to onActivityResult under the same code.
            startActivityForResult(new Intent(this, CaptureActivity.class), scanRequestCode);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
