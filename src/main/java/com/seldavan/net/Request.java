/*
 * Subclasses supply the Volley request. build() tags that request with this wrapper object, so the
 * queue can map a finished Volley request back to it. A retry policy replaces Volley's default
 * only when one was set.
 */
package com.seldavan.net;

/**
 * 网络请求：带标签与重试策略，由 {@link RequestQueue} 交给 Volley 执行
 */
public abstract class Request {

  private String tag;
  private DefaultRetryPolicy retryPolicy;

  public void setTag(String tag) {
    this.tag = tag;
  }

  public String getTag() {
    return tag;
  }

  public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
    this.retryPolicy = retryPolicy;
  }

  /** 请求发出时调用（主线程） */
  protected abstract void onStart();

  /** 生成交给 Volley 执行的请求 */
  protected abstract com.android.volley.Request<?> toVolleyRequest();

  /**
   * The Volley tag must be this wrapper, because RequestQueue casts it back when the request
   * finishes.
   */
  final com.android.volley.Request<?> build() {
    com.android.volley.Request<?> request = toVolleyRequest();
    request.setTag(this);
    if (retryPolicy != null) {
      request.setRetryPolicy(retryPolicy);
    }
    return request;
  }
}
