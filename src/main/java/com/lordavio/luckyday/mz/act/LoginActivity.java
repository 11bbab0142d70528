/*
 * Runs the login screen, which offers a one-key phone login page plus QQ, WeChat and other-phone
 * buttons. onCreate prepares the page: it builds a b_2 config, passes it to a_2.b().h, then
 * pre-fetches, and the pre-fetch callback calls openAuthPage. Each successful route sends its data
 * to the backend and receives an intermediate token, which requestAccessToken exchanges for an
 * access and refresh pair; it stores both and starts MainActivity. Cancel and failure paths of the
 * page start MainActivity with an empty token instead. The only shared state is eventSubscription,
 * which carries QQ and WeChat results from RxBus into this activity.
 */
package com.lordavio.luckyday.mz.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.a_2;
import com.chuanglan.shanyan_sdk.f.d_2;
import com.chuanglan.shanyan_sdk.f.g;
import com.chuanglan.shanyan_sdk.f.h;
import com.chuanglan.shanyan_sdk.g.b_2;
import com.lordavio.luckyday.mz.JDDApplication;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.base.BaseGameAct;
import com.lordavio.luckyday.mz.bean.LoginQuicklyInfo;
import com.lordavio.luckyday.mz.bean.QQLoginReq;
import com.lordavio.luckyday.mz.bean.QQMessAge;
import com.lordavio.luckyday.mz.bean.TokenParams;
import com.lordavio.luckyday.mz.bean.WxLogin;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.login.QQLoginListener;
import com.lordavio.luckyday.mz.login.StringPair;
import com.lordavio.luckyday.mz.net.JDDApiService;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.net.retrofit.RxUtils;
import com.lordavio.luckyday.mz.net.retrofit.factory.ServiceFactory;
import com.lordavio.luckyday.mz.net.retrofit.subscriber.HttpResultSubscriber;
import com.lordavio.luckyday.mz.sdk.EventReporter;
import com.lordavio.luckyday.mz.sdk.SdkManager;
import com.lordavio.luckyday.mz.sdk.TrackingClient;
import com.lordavio.luckyday.mz.utils.ActivityHelper;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.lordavio.luckyday.mz.utils.DeviceIdUtils;
import com.lordavio.luckyday.mz.utils.Logger;
import com.lordavio.luckyday.mz.utils.NetworkUtils;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseGameAct {

    /**
     * Created at most once by subscribeLoginEvents and unsubscribed in onDestroy, so RxBus events
     * stop reaching this activity once it is destroyed.
     */
    private Subscription eventSubscription;

    /**
     * Every path out of the login screen goes through here. The token is empty on cancel, failure
     * and "other phone" paths, and is the stored access token after requestAccessToken succeeds.
     * MainActivity always gets the same jumpUrl; the activity finishes itself before calling
     * a_2.b().a() and f().
     */
    private void startMainActivity(String token) {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("jumpUrl", "https://wap.playsite.example/earnCoin/#/loginPage/otherPhone");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.finish();
        a_2.b().a();
        a_2.b().f();
    }

    /**
     * Called from onCreate and again after every onActivityResult. Each call therefore builds a
     * new config with freshly inflated views and listeners before the pre-fetch runs.
     */
    private void prepareOneKeyLogin() {
        // 初始化控件和设置其他内容
        b_2 config = buildAuthPageConfig(getApplicationContext());
        // h gets the config before the pre-fetch starts, and the pre-fetch callback is what leads
        // to openAuthPage.
        a_2.b().h(config, null);

        // 预取号
        preGetPhoneNumber();
    }

    private void bindOtherLoginButton(Context context, RelativeLayout otherLoginView) {
        // 其他登录方式
        TextView otherLoginButton = (TextView) otherLoginView.findViewById(R.id.btn_login_use_other_phone);
        otherLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到登录页面
                trackEvent("A_H5PT0275003256");
                startMainActivity("");

            }
        });
        // QQ登录
        otherLoginView.findViewById(R.id.shanyan_dmeo_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is read from this activity here; loginWithQQ runs only when a
                // TYPE_QQ_GET_MESSAGE event arrives on RxBus.
                startActivity(new Intent(LoginActivity.this, OtherLoginActivity.class));
            }
        });
        // 微信登录
        otherLoginView.findViewById(R.id.shanyan_dmeo_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only starts the WeChat authorization. The resulting code is handled later,
                // when a TYPE_WX_LOGIN event reaches subscribeLoginEvents and is passed on to
                // loginWithWeixin.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "luckyday_login";
                SdkManager.getInstance().getWxApi().sendReq(req);
            }
        });
    }

    /**
     * 预取号
     */
    private void preGetPhoneNumber() {
        // The code and result are only logged, and the page is opened whatever the code is.
        // openAuthPage then decides between showing the page and leaving with an empty token.
        a_2.b().c(new d_2() {
            @Override
            public void a(int code, String result) {
                Log.e("VVV", "预取号：" + " code==" + code + "   result==" + result);
                openAuthPage();
            }
        });
    }


    /**
     * Sends the QQ profile with an empty visitor token. j(true) is called first and j(false) on
     * error. On success, the j(false) call is left to requestAccessToken, which receives the
     * returned string as the first-step token.
     */
    private void loginWithQQ(String headImg, String nickname, String openid) {
        a_2.b().j(true);
        QQLoginReq qqLoginReq = new QQLoginReq();
        qqLoginReq.setHeadImg(headImg);
        qqLoginReq.setNickname(nickname);
        qqLoginReq.setOpenid(openid);
        qqLoginReq.setVisitorToken("");
        ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                .qqLogin(qqLoginReq)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {

                    @Override
                    public void onSuccess(String token) {
                        Logger.debug("qqLogin", "token received");
                        requestAccessToken(token);
                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        a_2.b().j(false);
                        ToastUtils.showToast("登录失败:" + throwable.getMessage(), LoginActivity.this);
                    }
                });
    }

    // 快速登录
    private void loginQuickly(String token) {
        a_2.b().j(true);
        LoginQuicklyInfo loginQuicklyInfo = new LoginQuicklyInfo();
        loginQuicklyInfo.setClientIp(EventReporter.getInstance().getNetworkType());
        DeviceIdUtils deviceIdUtils = new DeviceIdUtils(JDDApplication.instance);
        // getDeviceId() must return non-null here, because toString() is called on it before the
        // request is sent.
        loginQuicklyInfo.setDeviceNum(deviceIdUtils.getDeviceId().toString());
        // The token is the value that openAuthPage parsed from the JSON result of its code-1000
        // branch. It is sent with type 0, unlike the type 1 used in requestAccessToken.
        loginQuicklyInfo.setToken(token);
        loginQuicklyInfo.setType(0);
        loginQuicklyInfo.setVisitorToken("");
        ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                .loginQuickly(loginQuicklyInfo)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {

                    @Override
                    public void onSuccess(String token) {
                        Logger.debug("quickLogin", "token received");
                        requestAccessToken(token);
                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        a_2.b().j(false);
                        ToastUtils.showToast("登录失败: " + throwable.getMessage(), LoginActivity.this);
                    }
                });
    }

    //曝光埋点和点击埋点
    private void trackEvent(String eventid) {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("uid", "0");
        requestParams.put("eventid", eventid);
        requestParams.put("begintime", System.currentTimeMillis());
        requestParams.put("pmenu", "");
        requestParams.put("menu", "");
        requestParams.put("ip", EventReporter.getInstance().getNetworkType());
        requestParams.put("net", NetworkUtils.getNetworkType(JDDApplication.instance));
        requestParams.put("lon", EventReporter.getInstance().getLongitude());
        requestParams.put("lat", EventReporter.getInstance().getLatitude());
        requestParams.put("areacode", "");
        requestParams.put("address", "");

        HashMap<String, Object> eventcontent = new HashMap<String, Object>();
        eventcontent.put("eventid", eventid);
        eventcontent.put("uid", "0");
        eventcontent.put("channel", AppConfig.appId);
        eventcontent.put("platform", "h5");
        eventcontent.put("palt_version", ToastUtils.getInstance().getVersionName(JDDApplication.instance));
        eventcontent.put("entrance", "funbox app");
        eventcontent.put("begintime", System.currentTimeMillis());
        eventcontent.put("net", NetworkUtils.getNetworkType(JDDApplication.instance));

        requestParams.put("eventcontent", eventcontent);
        TrackingClient.getInstance().report(requestParams);
    }

    /**
     * The code comes from a TYPE_WX_LOGIN event and is sent together with AppConfig.wechatAppId.
     * The j(true)/j(false) handling is the same as in loginWithQQ.
     */
    private void loginWithWeixin(String code) {
        a_2.b().j(true);
        WxLogin wxLogin = new WxLogin();
        wxLogin.setAppId(AppConfig.wechatAppId);
        wxLogin.setCode(code);
        wxLogin.setVisitorToken("");
        ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                .wxlogin(wxLogin)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<String>() {

                    @Override
                    public void onSuccess(String token) {
                        Logger.debug("weixinLogin", "token received");
                        requestAccessToken(token);
                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        a_2.b().j(false);
                        ToastUtils.showToast("登录失败:" + throwable.getMessage(), LoginActivity.this);
                    }
                });
    }

    /**
     * The null check stops repeated calls from stacking subscriptions. Handlers run on the main
     * thread because they show toasts and start activities through the login calls, and any event
     * type other than the two checked is ignored.
     */
    public void subscribeLoginEvents() {
        if (eventSubscription == null) {
            eventSubscription = RxBus.getInstance().toObservable(JDDEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<JDDEvent>() {
                        @Override
                        public void call(JDDEvent jddEvent) {
                            if (jddEvent.getType() == JDDEvent.TYPE_QQ_GET_MESSAGE) {
                                // The profile is read from QQMessAge.getQQMessAge() when the event
                                // arrives, not from the event object itself.
                                QQMessAge qqMessAge = QQMessAge.getQQMessAge();
                                loginWithQQ(qqMessAge.getFigureurl_qq_2(), qqMessAge.getNickName(), qqMessAge.getOpenId());
                            } else if (jddEvent.getType() == JDDEvent.TYPE_WX_LOGIN) {
                                loginWithWeixin(jddEvent.getCode());
                            }
                        }
                    });
        }
    }

    /**
     * Inflates two views: a top-centred custom button layout, whose listeners are bound here, and
     * a full-size loading layout. Both are set on the b_2.b_3 builder together with the style
     * values, and x1() returns the result. Each call inflates new views, so listeners from an
     * earlier call stay attached only to the old views.
     */
    public b_2 buildAuthPageConfig(Context context) {
        //logo图片
        Drawable logo = context.getResources().getDrawable(R.drawable.red_bg);

        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_phone);

        //自定义按钮
        RelativeLayout customLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_demo_custom_button, null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        customLayout.setLayoutParams(layoutParams);

        // Listeners must be bound before the layout goes to the builder through w1.
        bindOtherLoginButton(context, customLayout);

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.setMargins(0, 0, 0, ActivityHelper.dpToPx(context, 95.0F));
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout loadingLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_demo_login_loading, null);
        loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The loading view is created hidden.
        loadingLayout.setVisibility(View.GONE);

        // 一键登录授权页样式配置
        b_2.b_3 builder = new b_2.b_3();
        builder.y1("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim");
        builder.B1(false);
        builder.M1(false);
        builder.H1("本机号码一键登录");
        builder.I1(Color.parseColor("#FFFFFF"));
        builder.J1(12);
        builder.Y1(Color.parseColor("#000000"));
        builder.W1(258);
        builder.Z1(12);
        builder.E1(45);
        builder.K1(296);
        builder.d2(10);
        builder.G1(299);
        builder.L1(80);
        builder.P1(80);
        builder.O1(169);
        builder.a2(57);

        builder.X1(true);

        builder.f2(true);
        builder.Q1(Color.parseColor("#ffffff"));
        builder.S1("");
        builder.U1(Color.parseColor("#000000"));
        builder.T1(true);
        builder.g2(Color.parseColor("#ffffff"));
        builder.V1(16);
        builder.C1(false);
        builder.h2(false);

        builder.F1(logo);
        builder.R1(true);
        builder.N1(drawable);
        builder.b2(true);
        // 外部布局
        builder.w1(customLayout, false, false, null);
        // 加载视图
        builder.D1(loadingLayout);
        builder.e2(true);

        //自定义协议
        builder.A1("乐盒游戏隐私政策和用户协议", "https://wap.playsite.example/agreement/platformProtocol.html");
        builder.z1(Color.parseColor("#BBBBBB"), Color.parseColor("#5186CA"));
        builder.c2("登录即代表同意", "", "", "", "");

        return builder.x1();
    }

    /**
     * The second step shared by all three login routes. The first-step token is sent with type 1.
     * On success, the pair's first value is saved as accessToken and its second as refreshToken,
     * both before MainActivity is started with the first value. Both outcomes call j(false), which
     * matches the j(true) from the first step.
     */
    public void requestAccessToken(String token) {
        TokenParams requestParams = new TokenParams();
        requestParams.setType(1);
        requestParams.setToken(token);
        ServiceFactory.getInstance().createService(JDDApiService.class, AppConfig.uicBaseUrl)
                .requestToken(requestParams)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<StringPair>() {

                    @Override
                    public void onSuccess(StringPair accessToken) {
                        a_2.b().j(false);
                        ToastUtils.getInstance().putStringPref("accessToken", accessToken.getFirst());
                        ToastUtils.getInstance().putStringPref("refreshToken", accessToken.getSecond());
                        startMainActivity(accessToken.getFirst());
                        ToastUtils.showToast("登录成功 ", LoginActivity.this);
                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        a_2.b().j(false);
                        ToastUtils.showToast("登录失败: " + throwable.getMessage(), LoginActivity.this);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent is treated as a cancelled login and only shows a toast. Otherwise the
        // result goes to SdkManager's login listener, if one is set.
        if (data == null) {
            ToastUtils.showToast("取消登录", context);
        } else {
            QQLoginListener loginListener = SdkManager.getInstance().getLoginListener();
            if (loginListener != null) {
                loginListener.onActivityResult(requestCode, resultCode, data);
            }
        }
        // Runs on every result, cancelled or not, so the one-key page is rebuilt and the pre-fetch
        // runs again.
        prepareOneKeyLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        PushAgent pushAgent = PushAgent.getInstance(getBaseContext());
        pushAgent.onAppStart();
        // The QQ and WeChat buttons lead to a login only if subscribeLoginEvents has run, because
        // their results arrive as RxBus events.
        prepareOneKeyLogin();
        subscribeLoginEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is released only if one was created.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers three callbacks with a_2.b(). In h, code 1000 logs and reports an exposure event,
     * and any other code leaves with an empty token. In g, code 1011 leaves with an empty token,
     * code 1000 carries the JSON whose token goes to loginQuickly, and any other code shows a
     * toast and stays on the page. The third reports a click event only when type is 3 and the
     * code is 1.
     */
    public void openAuthPage() {
        a_2.b().e(false, new h() {
            @Override
            public void a(int code, String result) {
                if (1000 == code) {
                    Log.e("VVV", "拉起授权页成功： _code==" + code + "   _result==" + result);
                    //曝光埋点
                    trackEvent("P_H5PT0275");
                } else {
                    startMainActivity("");
                }
            }

        }, new g() {
            @Override
            public void a(int code, String result) {
                if (1011 == code) {
                    Log.e("VVV", "用户点击授权页返回： _code==" + code + "   _result==" + result);
                    startMainActivity("");
                } else if (1000 == code) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        // For a result like {"token":"abc"}, "abc" is passed to loginQuickly. A
                        // missing key throws JSONException, and the catch below then calls
                        // j(false) without showing a toast.
                        String token = (String) jsonObj.get("token");
                        loginQuickly(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        a_2.b().j(false);
                    }
                } else {
                    ToastUtils.showToast("获取token失败：" + result, LoginActivity.this);
                }
            }
        });
        a_2.b().g(new com.chuanglan.shanyan_sdk.f.a_2() {
            @Override
            public void a(int type, int jiguangCode, String reason) {
                Log.e("VVV", "用户点击授权页：type=" + type + "code=" + jiguangCode + "message=" + reason);
                //点击事件埋点
                if (type == 3 && jiguangCode == 1) {
                    trackEvent("A_H5PT0275003255");
                }

            }
        });
    }

    /**
     * Back presses do nothing, so this screen is left only through a login route or the auth page
     * callbacks.
     */
    @Override
    public void onBackPressed() {
    }

}
