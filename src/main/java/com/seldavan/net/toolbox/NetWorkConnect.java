/*
 * Receives a request's parsed reply or its error, each with the request's tag.
 */
package com.seldavan.net.toolbox;

import com.seldavan.net.VolleyError;

/**
 * 请求结果回调（主线程），带请求的标签
 */
public interface NetWorkConnect {

  void onReply(String tag, Object resp);

  void onErrorResponse(String tag, VolleyError error);
}
