/*
 * Stand-in for the legacy WeChat SDK's response base type: the error code its callers read.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
}
