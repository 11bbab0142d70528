/*
 * Receives results that the WeChat SDK hands back to the app and turns them into toasts or RxBus
 * events. onCreate builds an IWXAPI with the AppConfig app id and passes the launch intent to
 * handleIntent, which calls onReq or onResp on this activity; onNewIntent does the same for later
 * intents. onResp branches on error code, then on command type: a successful login posts
 * TYPE_WX_LOGIN carrying the auth code, a successful share posts TYPE_WXSHARE with code "1", and a
 * cancelled share posts it with code "0". Each matched login or share branch finishes the
 * activity.
 */
package com.lordavio.luckyday.mz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  private IWXAPI wxApi;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, false);

    wxApi.handleIntent(getIntent(), this);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so later getIntent calls see this one rather than the launch
    // intent.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
    // Closes after dispatching, even when the callback has already called finish.
    finish();
  }

  /**
   * Requests started from WeChat are not handled; the activity just closes.
   */
  @Override public void onReq(BaseReq baseReq) {
    finish();
  }

  @Override public void onResp(BaseResp baseResp) {
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        switch (baseResp.getType()) {
          case ConstantsAPI.COMMAND_SENDAUTH:
            Toast.makeText(this, "登录被拒绝", Toast.LENGTH_LONG).show();
            finish();
            break;

          case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            finish();
            break;
        }
        break;

      case BaseResp.ErrCode.ERR_USER_CANCEL:
        switch (baseResp.getType()) {
          case ConstantsAPI.COMMAND_SENDAUTH:
            Toast.makeText(this, "取消登录", Toast.LENGTH_LONG).show();
            finish();
            break;

          case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            JDDEvent event = new JDDEvent(JDDEvent.TYPE_WXSHARE);
            event.setCode("0");
            RxBus.getInstance().post(event);
            finish();
            break;
        }
        break;

      case BaseResp.ErrCode.ERR_OK:
        switch (baseResp.getType()) {
          case ConstantsAPI.COMMAND_SENDAUTH:
            // A COMMAND_SENDAUTH response is a SendAuth.Resp, whose code field holds the
            // authorization code passed on to the login subscriber.
            String code = ((SendAuth.Resp) baseResp).code;
            JDDEvent event = new JDDEvent(JDDEvent.TYPE_WX_LOGIN);
            event.setCode(code);
            RxBus.getInstance().post(event);

            finish();
            break;

          case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            JDDEvent event2 = new JDDEvent(JDDEvent.TYPE_WXSHARE);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
              event2.setCode("1");
            }
            RxBus.getInstance().post(event2);
            finish();
            break;
        }
        break;
      default:
        // Any other error code: login shows a toast and closes, share closes silently; command
        // types other than these two leave the activity open, as in every branch above.
        switch (baseResp.getType()) {
          case ConstantsAPI.COMMAND_SENDAUTH:
            Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
            finish();
            break;

          case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            finish();
            break;
        }
        break;
    }
  }
}
