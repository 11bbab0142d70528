/*
 * Receives one payment or query outcome as a result code plus message.
 */
package com.seldavan.mp;

/**
 * 支付结果回调
 */
public interface XxBeiResult {

  void payResult(int resultCode, String msg);
}
