/*
 * Stand-in for RxVolley's HttpCallback (com.kymjs.rxvolley, not served by any registry): the callbacks a
 * request reports to, always on the main thread.
 */
package com.kymjs.rxvolley.client;

public abstract class HttpCallback {

    public void onSuccess(String t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
