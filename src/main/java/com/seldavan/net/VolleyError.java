/*
 * Wraps a Volley error as a checked exception and keeps it as the cause.
 */
package com.seldavan.net;

/**
 * 请求失败，原因为 Volley 报出的错误
 */
public class VolleyError extends Exception {

  public VolleyError(Throwable cause) {
    super(cause);
  }
}
