/*
 * Runs payments end to end against the in-process Backend. Each payment builds a caller activity
 * and an XxBeiOrder signed with a merchant RSA key registered in PayRoutes, calls XxBeiAPI.pay,
 * then builds the PayActivity from the intent that call started. Outcomes reach the order's
 * XxBeiResult, which records "code msg" strings; tests wait with Await and assert that exactly one
 * result arrives. Covered paths: H5 pages in a WebView, Alipay PayTask, WeChat via the open SDK
 * and its entry activity, the SwiftPass plugin, order queries on return, TLS, back-key
 * confirmation, network and signature errors, and order validation. Replaced ProxySelector
 * defaults are restored in finally blocks because the default is JVM-wide.
 */
package com.seldavan.mp.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;


import backend.Backend;
import backend.PayRoutes;

import com.alipay.sdk.app.PayTask;
import com.seldavan.mp.XxBeiAPI;
import com.seldavan.mp.XxBeiOrder;
import com.seldavan.mp.XxBeiResult;
import com.pelnefen.game.Await;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A payment as a caller starts it through XxBeiAPI, against the order host of the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayActivityTest {

    /**
     * Merchant id registered in every setUp and placed in each order.
     */
    static final String MERCHANT = "m1001";
    /**
     * Package whose wxapi.WXPayEntryActivity must be exported in the manifest for WeChat answers
     * to reach it.
     */
    static final String PKG = "com.lordavio.luckyday.mz";
    /**
     * Generated once as 1024-bit RSA and kept static across tests; only its public half is
     * registered with the backend, again before each test.
     */
    static KeyPair merchant;

    /**
     * A synchronized list, so results added on one thread are seen when another reads them.
     */
    final List<String> results = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Controller of the latest PayActivity; returnToApp and the WeChat test pause and resume it
     * through this.
     */
    ActivityController<PayActivity> controller;
    /**
     * Id of the latest order, used to check the H5 URL and to mark that order paid.
     */
    String orderId;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the merchant key can be registered with it.
        Backend.start();
        if (merchant == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            merchant = g.generateKeyPair();
        }
        PayRoutes.registerMerchant(MERCHANT, b64(merchant.getPublic().getEncoded()));
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static String platformKey() {
        return b64(PayRoutes.platformKeys().getPublic().getEncoded());
    }

    /**
     * Clears results and starts a new order with the given id, price and pay type. The merchant's
     * private key is passed base64-encoded in its PKCS#8 form. Setup true runs the full lifecycle;
     * setup false only runs onCreate, enough for orders rejected there.
     */
    PayActivity pay(String id, String price, String payType, String platformKey, boolean setup) {
        orderId = id;
        results.clear();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        XxBeiOrder order = new XxBeiOrder(id, "100金币", price, payType, MERCHANT, "", new XxBeiResult() {
            @Override
            public void payResult(int resultCode, String msg) {
                results.add(resultCode + " " + msg);
            }
        });
        order.setPrivateKey(b64(merchant.getPrivate().getEncoded()));
        XxBeiAPI.pay(caller, order, platformKey, "wxcallerapp");
        // The PayActivity is built from the exact intent XxBeiAPI.pay launched from the caller.
        controller = Robolectric.buildActivity(PayActivity.class, shadowOf(caller).getNextStartedActivity());
        return setup ? controller.setup().get() : controller.create().get();
    }

    PayActivity pay(String payType) {
        // A nanoTime-based id makes every call a new order at the backend; the price 6.00 and the
        // real platform key make the order valid.
        return pay("t" + System.nanoTime(), "6.00", payType, platformKey(), true);
    }

    /** Pays through SwiftPass and waits until this order's request reached the (stand-in) plugin. */
    void paySwiftpass() throws Exception {
        final RequestMsg before = PayPlugin.lastRequest(); // kept from an earlier payment
        pay("swiftpass");
        // Waits until the plugin holds a different RequestMsg object than before, which can only
        // be this order's.
        Await.idleUntil(() -> PayPlugin.lastRequest() != before);
    }

    /**
     * Pausing then resuming acts as the user returning from the payment app, which starts the
     * order query. Exactly one result, equal to expected, must arrive and the activity must be
     * finishing.
     */
    void returnToApp(String expected) throws Exception {
        controller.pause().resume();
        Await.idleUntil(() -> !results.isEmpty());
        assertEquals(List.of(expected), results);
        assertTrue(controller.get().isFinishing());
    }

    static WebView webView(PayActivity activity) {
        // The payment WebView is the first child of the activity's content frame.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Sends every connection through {@code proxy}, noting where each goes; returns the selector it replaced. */
    static ProxySelector useProxy(final Proxy proxy, final List<String> asked) {
        ProxySelector original = ProxySelector.getDefault();
        // Every URI gets the same proxy; only http and https connections are recorded.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getScheme().startsWith("http")) { // the socket under each connection asks too
                    // Only scheme, host and path are kept, so an order plus its query leave
                    // exactly two entries.
                    asked.add(uri.getScheme() + "://" + uri.getHost() + uri.getPath());
                }
                return List.of(proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        return original;
    }

    /** A request of the page's main frame, or of one of its pictures or scripts. */
    static WebResourceRequest pageRequest(final boolean mainFrame) {
        // Every method of the proxy request returns mainFrame, so isForMainFrame answers as
        // chosen.
        return (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    @Test
    public void h5OrderIsSignedVerifiedLoadedHiddenAndTimesOut() throws Exception {
        PayActivity activity = pay("h5");
        WebView web = webView(activity);
        Await.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The H5 page URL carries the order id as cporderid.
        assertEquals("http://api2.h5pay.example/Api/index.php?m=api&c=h5&a=pay&cporderid=" + orderId,
                shadowOf(web).getLastLoadedUrl());
        // The page loads hidden and reports nothing until 15 s of virtual time pass, then times
        // out with 30102.
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(List.of("30102 超时。"), results);
    }

    @Test
    public void h5PageAlertIsAnsweredAndOnlyItsMainFrameFailingCloses() throws Exception {
        PayActivity activity = pay("h5");
        WebView web = webView(activity);
        Await.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        final List<Boolean> answered = new ArrayList<>();
        // The JsResult records what the page's alert was answered with; the client must confirm
        // it, giving true.
        shadowOf(web).getWebChromeClient().onJsAlert(web, shadowOf(web).getLastLoadedUrl(), "请完成支付",
                new JsResult(result -> answered.add(result.getResult())));
        assertEquals(List.of(true), answered);
        shadowOf(web).getWebViewClient().onReceivedError(web, pageRequest(false), null); // a picture of the page
        assertTrue(results.isEmpty() && !activity.isFinishing());
        // Only a failure of the main frame ends the payment with a network error and finishes the
        // activity.
        shadowOf(web).getWebViewClient().onReceivedError(web, pageRequest(true), null);
        assertEquals(List.of("30102 网络错误！"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentLinkOpensABrowsableActivityOfItsApp() throws Exception {
        PayActivity activity = pay("h5");
        Await.idleUntil(() -> shadowOf(webView(activity)).getLastLoadedUrl() != null);
        // The intent link is rebuilt with alipays as its scheme, the named package and the
        // browsable category.
        activity.webHandler.overrideUrl("intent://platformapi/startapp?saId=10000007"
                + "#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?saId=10000007", started.getDataString());
        assertEquals("com.eg.android.AlipayGphone", started.getPackage());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void alipayGatewayGoesToPayTaskUnpaidUnlessPaid() throws Exception {
        // With PayTask's default answer 6001 the payment ends as cancelled; with answer 9000 it
        // succeeds. The default is restored in finally for later tests.
        pay("alipay");
        Await.idleUntil(() -> !results.isEmpty());
        assertEquals(List.of("30101 用户取消支付！"), results);
        PayTask.setAnswer("9000");
        try {
            pay("alipay");
            Await.idleUntil(() -> !results.isEmpty());
            assertEquals(List.of("20000 支付成功"), results);
        } finally {
            PayTask.setAnswer("6001");
        }
    }

    @Test
    public void wechatJsonGoesToOpenSdkAndWeChatAnswerReachesPayActivityOnce() throws Exception {
        pay("wxpay");
        // PayActivity.wxAppId becomes the platform's WeChat app id once the backend's JSON reached
        // the open SDK.
        Await.idleUntil(() -> "wxpayplatform0001".equals(PayActivity.wxAppId));
        assertTrue(results.isEmpty()); // no WeChat here: the request is not taken, the user has to come back

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getPackageManager().getActivityInfo(
                new ComponentName(PKG, PKG + ".wxapi.WXPayEntryActivity"), 0).exported);
        // Builds a WeChat PayResp with errCode 0 and sends it to the entry activity as WeChat
        // would, capturing the intent the application starts.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = PKG;
        args.targetClassName = PKG + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", args.token);
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();

        // The entry activity forwards to PayActivity; delivering that intent to the paused
        // activity reports success immediately on resume.
        Activity entry = Robolectric.buildActivity(com.lordavio.luckyday.mz.wxapi.WXPayEntryActivity.class, fromWeChat).create().get();
        Intent toPay = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        controller.pause().newIntent(toPay).resume();
        assertEquals(List.of("20000 支付成功！"), results);
        Await.threadsDone(OrderQueryRunnable.class.getName()); // the query of that resume reports no second result
        assertEquals(List.of("20000 支付成功！"), results);
    }

    @Test
    public void swiftpassTokenGoesToPluginAndUnpaidQueryCancels() throws Exception {
        paySwiftpass();
        // The plugin gets a 32-character token from the backend and the caller's WeChat app id
        // from pay.
        assertEquals(32, PayPlugin.lastRequest().getTokenId().length());
        assertEquals("wxcallerapp", PayPlugin.lastRequest().getAppId());
        returnToApp("30101 用户取消支付");
    }

    @Test
    public void orderAndQueryGoOverTls() throws Exception {
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        // A direct connection that still records each URL, so the order and its query can be
        // checked to use https.
        ProxySelector original = useProxy(Proxy.NO_PROXY, asked);
        try {
            paySwiftpass();
            returnToApp("30101 用户取消支付");
        } finally {
            ProxySelector.setDefault(original);
        }
        assertEquals(List.of("https://api2.orderhost.example/order", "https://api2.orderhost.example/order/query"),
                asked);
    }

    @Test
    public void returningTwiceBeforeTheAnswerReportsOnce() throws Exception {
        // Two returns before any answer may start two queries; after all network threads finish
        // and the looper idles, still only one result exists.
        paySwiftpass();
        controller.pause().resume();
        returnToApp("30101 用户取消支付");
        Await.threadsDone("com.android.volley.toolbox.BasicNetwork"); // a second query's answer
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("30101 用户取消支付"), results);
    }

    @Test
    public void orderQueryReportsPaidAndSignatureError() throws Exception {
        paySwiftpass();
        // Once the backend marks the order paid, the query on return reports success.
        PayRoutes.markPaid(orderId);
        returnToApp("20000 支付成功！");

        paySwiftpass();
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        // Registering a new public key means the next query's signature no longer verifies, giving
        // 10012.
        PayRoutes.registerMerchant(MERCHANT, b64(g.generateKeyPair().getPublic().getEncoded())); // key changed
        returnToApp("10012 签名错误");
    }

    @Test
    public void backOrLoadingDialogBackAsksBeforeCancelling() throws Exception {
        PayActivity activity = pay("h5");
        Await.idleUntil(() -> shadowOf(webView(activity)).getLastLoadedUrl() != null);
        // Back on the activity asks for confirmation; the negative button closes the dialog
        // without any result.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!confirm.isShowing() && results.isEmpty());

        // A full back press on the loading dialog opens the same confirmation; the positive button
        // cancels with 30101 and finishes.
        activity.loadingDialog.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0,
                KeyEvent.FLAG_TRACKING));
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("30101 用户取消支付！"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkErrorReports30102() throws Exception {
        // the network is down
        ProxySelector original = useProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)),
                new ArrayList<String>());
        try {
            // Every connection goes to port 1 on localhost, so the order request fails.
            pay("h5");
            Await.idleUntil(() -> !results.isEmpty());
        } finally {
            ProxySelector.setDefault(original);
        }
        assertEquals(List.of("30102 网络错误"), results);
    }

    @Test
    public void answerSignedWithAnotherKeyReports10012Once() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        // The platform key here comes from an unrelated key pair, so verifying the backend's
        // answer fails. The extra idle confirms no second result follows.
        pay("t" + System.nanoTime(), "6.00", "h5", b64(g.generateKeyPair().getPublic().getEncoded()), true);
        Await.idleUntil(() -> !results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("10012 签名错误:平台公钥错误"), results);
    }

    @Test
    public void badOrderIdOrPriceReports10009() {
        // Orders are checked in onCreate: an id with a space and "!" is rejected, and so are the
        // prices "0", empty and non-numeric, each with 10009 and a finishing activity.
        assertTrue(pay("bad id!", "6.00", "h5", platformKey(), false).isFinishing());
        assertEquals(List.of("10009 订单信息有误！"), results);
        for (String price : new String[] {"0", "", "六元"}) {
            assertTrue(pay("t" + System.nanoTime(), price, "h5", platformKey(), false).isFinishing());
            assertEquals(List.of("10009 订单信息有误！"), results);
        }
    }
}
