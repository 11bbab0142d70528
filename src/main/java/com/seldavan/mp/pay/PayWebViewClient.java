/*
 * Creates the WebView that hosts the H5 payment page, makes it the activity's content view and
 * routes its navigation and page events. URLs go first to H5PayWebClient and then to
 * PayUrlHandler. When a page whose URL starts with the return URL finishes loading, injected
 * script passes the body text to the h5sdk bridge, which reports the result. A main-frame load
 * error closes the activity with a network error, and an SSL error cancels the load.
 */
package com.seldavan.mp.pay;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldavan.mp.XxBeiResult;

final class PayWebViewClient extends WebViewClient {

    private PayActivity activity;

    private XxBeiResult result;

    private WebView webView;

    private H5PayWebClient schemeHandler;

    private PayUrlHandler urlHandler;

    PayWebViewClient(PayActivity activity, XxBeiResult result) {
        this.activity = activity;
        this.result = result;
        this.schemeHandler = new H5PayWebClient(activity, result);
        this.urlHandler = new PayUrlHandler(activity, result);
        this.webView = new WebView(activity);
        this.initWebView();
        activity.setContentView(this.webView);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(this);
        webView.setWebChromeClient(new JsWebChromeClient());
        // The view starts hidden, and nothing in this class makes it visible again.
        webView.setVisibility(View.GONE);
        PayJsBridge bridge = new PayJsBridge(this.activity, result);
        // The name h5sdk must match the window.h5sdk call injected in onPageFinished.
        webView.addJavascriptInterface(bridge, "h5sdk");
        WebViewInitializer.init(webView, "", 80, activity.getApplication().getClass().getName());
    }

    /**
     * Runs a URL through the same handler chain as a navigation; the boolean is discarded, so a
     * URL that neither handler claims is not loaded.
     */
    void overrideUrl(String url) {
        shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (url.startsWith(PayOrderParams.RETURN_URL)) {
            // Hands the result page's body HTML to PayJsBridge.webJson, which expects that HTML to
            // be JSON.
            view.loadUrl("javascript:window.h5sdk.webJson(document.getElementsByTagName('body')[0].innerHTML);");
        }
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failures of subresources such as images are ignored; only a main-frame failure ends the
        // payment.
        if (!request.isForMainFrame()) {
            return;
        }
        activity.loadingDialog.dismiss();
        activity.finish();
        result.payResult(PayActivity.CODE_NETWORK_ERROR, "网络错误！");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load on any certificate error.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return schemeHandler.handleUrl(view, url) || urlHandler.handleUrl(view, url);
    }
}
