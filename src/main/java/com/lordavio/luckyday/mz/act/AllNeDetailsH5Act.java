/*
 * Shows the page named by the WEB_URL extra in a WebView with JavaScript and DOM storage enabled;
 * nothing else is set up.
 */
package com.lordavio.luckyday.mz.act;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordavio.luckyday.mz.R;

/**
 * 游戏详情页：显示 WEB_URL
 */
public class AllNeDetailsH5Act extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_all_ne_h5);
        WebView webView = (WebView) findViewById(R.id.all_ne_h5);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of opening
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }
}
