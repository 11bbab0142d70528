/*
 * Carries a payment order's fields across to PayActivity as a Parcelable. The result callback
 * cannot be parcelled, so the constructor stores it in a static map keyed by order id, and any
 * copy of the order, including one rebuilt from a Parcel in the same process, finds it again
 * through getCallback. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.seldavan.mp;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 支付订单。结果回调不进 Parcel，按订单号留在本进程中
 */
public class XxBeiOrder implements Parcelable {

  /**
   * Guarded by synchronizing on the map itself; shared by every order in the process.
   */
  private static final HashMap<String, XxBeiResult> callbacks = new HashMap<>();

  private final String cporderid;
  private final String waresname;
  private final String price;
  private final String payType;
  private final String merchantID;
  private final String notifyurl;
  private String privateKey;
  private String sign;

  /**
   * @param price 金额（元）
   * @param notifyurl 服务端通知地址，可为空
   */
  public XxBeiOrder(String cporderid, String waresname, String price, String payType, String merchantID,
      String notifyurl, XxBeiResult callback) {
    this.cporderid = cporderid;
    this.waresname = waresname;
    this.price = price;
    this.payType = payType;
    this.merchantID = merchantID;
    this.notifyurl = notifyurl;
    // A second order with the same cporderid replaces the first order's callback, so both copies
    // then report to the later one.
    synchronized (callbacks) {
      callbacks.put(cporderid, callback);
    }
  }

  /** 商户私钥（Base64 的 PKCS8），由本地签名下单 */
  public void setPrivateKey(String privateKey) {
    this.privateKey = privateKey;
  }

  /**
   * Returns the UTF-8 bytes of the key text encoded again as Base64, or null when no key was set.
   */
  public byte[] getPrivateKey() {
    return privateKey == null ? null
        : Base64.encode(privateKey.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
  }

  public String getSign() {
    return sign;
  }

  /**
   * Looked up by order id instead of being held in a field, which lets a copy rebuilt from a
   * Parcel get the callback; in another process the map has no entry and this returns null.
   */
  public XxBeiResult getCallback() {
    synchronized (callbacks) {
      return callbacks.get(cporderid);
    }
  }

  /** 订单号、商品名、金额、支付方式、商户号、通知地址 */
  public ArrayList<String> toList() {
    // The order of the list is fixed: id, ware name, price, pay type, merchant id, then notify URL
    // (which may be null).
    ArrayList<String> list = new ArrayList<>();
    list.add(cporderid);
    list.add(waresname);
    list.add(price);
    list.add(payType);
    list.add(merchantID);
    list.add(notifyurl);
    return list;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order of these writes must match the reads in XxBeiOrder(Parcel), or the fields come
    // back shifted.
    dest.writeString(cporderid);
    dest.writeString(waresname);
    dest.writeString(price);
    dest.writeString(payType);
    dest.writeString(merchantID);
    dest.writeString(notifyurl);
    dest.writeString(privateKey);
    dest.writeString(sign);
  }

  private XxBeiOrder(Parcel in) {
    cporderid = in.readString();
    waresname = in.readString();
    price = in.readString();
    payType = in.readString();
    merchantID = in.readString();
    notifyurl = in.readString();
    privateKey = in.readString();
    sign = in.readString();
  }

  public static final Creator<XxBeiOrder> CREATOR = new Creator<XxBeiOrder>() {
    @Override
    public XxBeiOrder createFromParcel(Parcel in) {
      return new XxBeiOrder(in);
    }

    @Override
    public XxBeiOrder[] newArray(int size) {
      return new XxBeiOrder[size];
    }
  };
}
