/*
 * Points WebView traffic at an HTTP/HTTPS proxy by setting the JVM proxy system properties, or
 * clears them when no host is given. WebView rereads its proxy only when a proxy-change broadcast
 * arrives, so the method walks the app's registered receivers by reflection and calls each proxy
 * listener directly. A reflection failure is logged as a warning; the system properties stay as
 * they were set.
 */
package com.seldavan.mp.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.seldavan.mp.util.Logger;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * WebView 的代理设置：host 为空时不走代理
 */
final class WebViewInitializer {

  private WebViewInitializer() {
  }

  /**
   * appClass must name a class with a public mLoadedApk field that can be read from the
   * application context. port is used only when host is non-empty.
   */
  static void init(WebView webView, String host, int port, String appClass) {
    if (TextUtils.isEmpty(host)) {
      System.clearProperty("http.proxyHost");
      System.clearProperty("http.proxyPort");
      System.clearProperty("https.proxyHost");
      System.clearProperty("https.proxyPort");
    } else {
      System.setProperty("http.proxyHost", host);
      System.setProperty("http.proxyPort", String.valueOf(port));
      System.setProperty("https.proxyHost", host);
      System.setProperty("https.proxyPort", String.valueOf(port));
    }
    // WebView 在收到代理变更广播时重新读取代理，应用不能发送该广播，直接通知已注册的接收器
    Context app = webView.getContext().getApplicationContext();
    try {
      Field apkField = Class.forName(appClass).getField("mLoadedApk");
      Object loadedApk = apkField.get(app);
      // mReceivers maps each registering context to a map of its receivers, so two loops are
      // needed to reach each receiver.
      Field receiversField = loadedApk.getClass().getDeclaredField("mReceivers");
      receiversField.setAccessible(true);
      Map<?, ?> receivers = (Map<?, ?>) receiversField.get(loadedApk);
      for (Object contextReceivers : receivers.values()) {
        for (Object receiver : ((Map<?, ?>) contextReceivers).keySet()) {
          // Receivers are matched only by a class name that contains ProxyChangeListener; any
          // other receiver is left alone.
          if (receiver.getClass().getName().contains("ProxyChangeListener")) {
            ((BroadcastReceiver) receiver).onReceive(app, new Intent(Proxy.PROXY_CHANGE_ACTION));
          }
        }
      }
    } catch (Exception e) {
      Logger.log(Log.WARN, "设置WebView代理失败: " + e);
    }
  }
}
