/*
 * Stand-in for the legacy WeChat SDK's request base type (the served OpenSDK has it as com.tencent.mm.opensdk).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
