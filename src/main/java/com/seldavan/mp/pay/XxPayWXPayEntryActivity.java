/*
 * Receives WeChat payment callbacks and forwards the error code to PayActivity as the wxcode
 * extra; PayActivity's onNewIntent maps it to a report. Every method is final, so subclasses
 * inherit this behaviour unchanged.
 */
package com.seldavan.mp.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付回调处理，将结果转交给 PayActivity
 */
public abstract class XxPayWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI api;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on PayActivity.wxAppId, which is only set once a PayActivity has run onCreate.
    api = WXAPIFactory.createWXAPI(this, PayActivity.wxAppId);
    api.handleIntent(getIntent(), this);
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // setIntent keeps getIntent in step with the latest callback intent before that intent is
    // handled.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override
  public final void onReq(BaseReq req) {
  }

  @Override
  public final void onResp(BaseResp resp) {
    Intent intent = new Intent(this, PayActivity.class);
    intent.putExtra("wxcode", resp.errCode);
    startActivity(intent);
  }

}
