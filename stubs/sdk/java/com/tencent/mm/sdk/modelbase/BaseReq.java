package com.tencent.mm.sdk.modelbase;

/** Stand-in for the legacy WeChat SDK's request base type (the served OpenSDK has it as com.tencent.mm.opensdk). */
public abstract class BaseReq {
}
