package com.lordavio.luckyday.mz.wxapi;

import com.seldavan.mp.pay.XxPayWXPayEntryActivity;

/**
 * 微信支付结果入口（微信按 应用包名.wxapi.WXPayEntryActivity 回调），交给支付模块转给 PayActivity
 */
public class WXPayEntryActivity extends XxPayWXPayEntryActivity {
}
