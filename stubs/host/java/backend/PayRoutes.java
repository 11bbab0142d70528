/*
 * Accepts orders signed by a merchant and keeps them in memory by cporderid. It answers each order
 * with a pay URL built for its pay type and signed with a key pair generated when the class loads.
 * query and the H5 pages read the same order map, and an order's paid flag changes only through
 * markPaid. A test must call registerMerchant before its first order, since an order from an
 * unknown merchant is refused with 10005.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pay module's servers: the order host (TLS: place and query orders; http port 80: the H5 result page)
 * and the H5 pay host. Orders are signed by the merchant (MD5withRSA, checked with the merchant public key a test
 * registers) and answered signed with the platform key pair. Every order stays unpaid unless a test marks it paid.
 */
public final class PayRoutes {

    static final String ORDER_HOST = "api2.orderhost.example";
    static final String H5_HOST = "api2.h5pay.example";
    /** The app key the client signs with (its build names it so). */
    static final String APP_KEY = "APP_KEY_PLACEHOLDER";
    /** The WeChat app id of the platform's WeChat pay channel. */
    static final String WX_APP_ID = "wxpayplatform0001";
    static final String WX_PARTNER_ID = "1000000001";

    private static final KeyPair PLATFORM = newKeyPair();
    private static final Map<String, PublicKey> MERCHANTS = new ConcurrentHashMap<>();
    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Order {
        final String merchantID;
        final String price;
        final String returnurl;
        volatile boolean paid;

        Order(String merchantID, String price, String returnurl) {
            this.merchantID = merchantID;
            this.price = price;
            this.returnurl = returnurl;
        }
    }

    private PayRoutes() {
    }

    /** Registers (or replaces) a merchant's public key (Base64 X509). */
    public static void registerMerchant(String merchantID, String publicKeyBase64) throws Exception {
        MERCHANTS.put(merchantID, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKeyBase64))));
    }

    /** The platform key pair; its public half is what the client checks answers with. */
    public static KeyPair platformKeys() {
        return PLATFORM;
    }

    /** Marks an order paid, as the payment channel's notification would. */
    public static void markPaid(String cporderid) {
        ORDERS.get(cporderid).paid = true;
    }

    static void install(Backend b) {
        b.route(ORDER_HOST, "/order", PayRoutes::order);
        b.route(ORDER_HOST, "/order/query", PayRoutes::query);
        b.route(ORDER_HOST, "/Api/index.php", PayRoutes::h5);
        b.route(H5_HOST, "/Api/index.php", PayRoutes::h5);
    }

    /** Form: transdata (order JSON), sign, signtype; the client URL-encodes transdata and sign itself first. */
    private static void order(Exchange ex) throws Exception {
        Map<String, String> form = ex.form();
        JsonObject t = JsonParser.parseString(URLDecoder.decode(form.get("transdata"), "UTF-8")).getAsJsonObject();
        String sign = URLDecoder.decode(form.get("sign"), "UTF-8");
        String cporderid = str(t, "cporderid");
        PublicKey merchant = MERCHANTS.get(str(t, "merchantID"));
        if (merchant == null) {
            ex.sendJson(200, answer(10005, "商户不存在"));
            return;
        }
        String content = "appKey=" + APP_KEY + "&cporderid=" + cporderid + "&merchantID=" + str(t, "merchantID")
                + "&notifyurl=" + str(t, "notifyurl") + "&paytype=" + str(t, "payType") + "&price=" + str(t, "price")
                + "&returnurl=" + str(t, "returnurl") + "&waresname=" + str(t, "waresname");
        if (!verify(merchant, content, sign)) {
            ex.sendJson(200, answer(10006, "签名错误"));
            return;
        }
        if (ORDERS.containsKey(cporderid)) {
            ex.sendJson(200, answer(10007, "订单号重复"));
            return;
        }
        String payurl;
        switch (str(t, "payType")) {
            case "alipay":
                payurl = "https://wappaygw.alipay.com/service/rest.htm?req_data=" + cporderid;
                break;
            case "wxpay":
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", WX_APP_ID);
                wx.addProperty("partnerid", WX_PARTNER_ID);
                // prepayid, noncestr and sign are random hex here. WeChat's app pay expects a
                // prepay id issued by WeChat and a sign computed over the other fields, so these
                // parameters only have the shape of a real WeChat order.
                wx.addProperty("prepayid", "wx" + hex(14));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", hex(16));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", hex(16));
                payurl = wx.toString();
                break;
            case "swiftpass":
                payurl = UUID.randomUUID().toString().replace("-", ""); // 32-character token
                break;
            case "h5":
                payurl = "http://" + H5_HOST + "/Api/index.php?m=api&c=h5&a=pay&cporderid=" + cporderid;
                break;
            default:
                ex.sendJson(200, answer(10010, "不支持的支付方式"));
                return;
        }
        ORDERS.put(cporderid, new Order(str(t, "merchantID"), str(t, "price"), str(t, "returnurl")));
        String nonceStr = hex(16);
        Signature s = Signature.getInstance("MD5withRSA");
        s.initSign(PLATFORM.getPrivate());
        s.update(("nonceStr=" + nonceStr + "&payurl=" + payurl).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("payurl", payurl);
        info.put("nonceStr", nonceStr);
        Map<String, Object> body = answer(20000, "下单成功");
        body.put("info", info);
        body.put("sign", Base64.getEncoder().encodeToString(s.sign()));
        ex.sendJson(200, body);
    }

    /** Form: cporderid, and sign (of "cporderid=...", merchant key) when the client holds the key. */
    private static void query(Exchange ex) throws Exception {
        Map<String, String> form = ex.form();
        String cporderid = form.get("cporderid");
        Order order = cporderid == null ? null : ORDERS.get(cporderid);
        if (order == null) {
            ex.sendJson(200, answer(10008, "订单不存在"));
            return;
        }
        String sign = form.get("sign");
        if (sign != null && !verify(MERCHANTS.get(order.merchantID), "cporderid=" + cporderid, sign)) {
            ex.sendJson(200, answer(10006, "签名错误"));
            return;
        }
        Map<String, Object> body = answer(20000, "查询成功");
        body.put("result", order.paid ? 1 : 0);
        ex.sendJson(200, body);
    }

    /** a=pay: the H5 cashier page of an order; a=result: the result JSON its return page shows. */
    private static void h5(Exchange ex) throws Exception {
        Order order = ORDERS.get(String.valueOf(ex.query.get("cporderid")));
        if (order == null) {
            ex.send(404, "text/plain;charset=utf-8", "订单不存在".getBytes(StandardCharsets.UTF_8));
        } else if ("pay".equals(ex.query.get("a"))) {
            String back = order.returnurl + "&cporderid=" + ex.query.get("cporderid");
            ex.send(200, "text/html;charset=utf-8", ("<html><body><p>订单金额：" + order.price + " 元</p><a href=\""
                    + back.replace("&", "&amp;") + "\">完成</a></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            String json = order.paid ? "{\"code\":20000,\"info\":\"支付成功！\"}" : "{\"code\":30101,\"info\":\"用户取消支付！\"}";
            ex.send(200, "text/html;charset=utf-8", ("<html><body>" + json + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> answer(int resultCode, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("resultCode", resultCode);
        body.put("msg", msg);
        return body;
    }

    private static boolean verify(PublicKey key, String content, String sign) {
        try {
            Signature s = Signature.getInstance("MD5withRSA");
            s.initVerify(key);
            s.update(content.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getMimeDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
