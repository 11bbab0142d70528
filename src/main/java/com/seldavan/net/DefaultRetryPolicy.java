/*
 * Passes the timeout, retry count and backoff multiplier straight to Volley's policy, so callers
 * can use this package's type.
 */
package com.seldavan.net;

/**
 * 超时与重试策略（即 Volley 的 DefaultRetryPolicy）
 */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy {

  public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
    super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
  }
}
