/*
 * Holds the listener that is told, by tag, that a request has started.
 */
package com.seldavan.net;

/**
 * 请求的回调
 */
public class Response {

  /** 请求发出时回调（主线程），参数为请求的标签 */
  public interface Listener {
    void onResponse(String tag);
  }
}
