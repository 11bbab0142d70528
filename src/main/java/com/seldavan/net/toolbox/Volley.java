/*
 * Builds a Volley queue with a disk cache in a volley folder under the app's cache dir and
 * HttpURLConnection transport, starts it, and wraps it in this package's RequestQueue.
 */
package com.seldavan.net.toolbox;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.seldavan.net.RequestQueue;

import java.io.File;

/**
 * 创建请求队列（Volley 的队列，HttpURLConnection 收发）
 */
public class Volley {

  public static RequestQueue newRequestQueue(Context context) {
    com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(
        new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
    // Started before it is wrapped, so requests added through the wrapper are handled at once.
    queue.start();
    return new RequestQueue(queue);
  }
}
