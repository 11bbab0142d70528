/*
 * Shares content to WeChat through its open SDK. A lazily created singleton keeps an IWXAPI
 * registered with AppConfig.wechatAppId. Callers build content with createContent and pass it to
 * share with a scene. share picks the text, image, video or web-page builder from getType(). Each
 * builder fills a WXMediaMessage, wraps it in a SendMessageToWX.Req with a prefixed timestamp
 * transaction id, and calls api.sendReq. SimpleShareContent always reports type 3, so content from
 * createContent always goes through shareWebpage.
 */
package com.lordavio.luckyday.mz.wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.utils.AppConfig;
import com.switfpass.pay.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareHelper {

  /**
   * Created on the first getInstance call and kept for the life of the process, together with that
   * first call's Context.
   */
  private static WxShareHelper instance;
  private IWXAPI api;
  private Context context;
  private ShareContent content;


  private WxShareHelper(Context context) {
    this.context = context;
    registerApp(context);
  }

  /**
   * Appends the current milliseconds to the prefix, so "webpage" at 1234 ms gives "webpage1234". A
   * null prefix gives just "1234".
   */
  private String buildTransactionId(final String type) {
    return type == null ? String.valueOf(System.currentTimeMillis())
        : type + System.currentTimeMillis();
  }

  /**
   * Only the first call's context is used. Contexts passed to later calls are ignored.
   */
  public static WxShareHelper getInstance(Context context) {
    if (instance == null) {
      instance = new WxShareHelper(context);
    }
    return instance;
  }

  /**
   * The third argument to createWXAPI turns on the SDK's signature check. The api is only created
   * here when it is still null.
   */
  private void registerApp(Context context) {

    if (api == null) {
      api = WXAPIFactory.createWXAPI(context, AppConfig.wechatAppId, true);
    }
    api.registerApp(AppConfig.wechatAppId);

  }

  /**
   * The caller's bitmap is recycled once the image object and its 150x150 thumbnail have been
   * built. It must not be drawn or shared again after this call.
   */
  private void shareImage(ShareContent content, int scene) {

    Bitmap image = content.getBitmap();
    WXImageObject imgObj = new WXImageObject(image);
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imgObj;
    Bitmap bitmap;
    bitmap = Bitmap.createScaledBitmap(image, 150, 150, true);

    image.recycle();
    msg.thumbData = Util.bmpToByteArray(bitmap, true);

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransactionId("imgshareappdata");
    req.message = msg;
    req.scene = scene;
    api.sendReq(req);
  }

  /**
   * Only the description is used, both as the shared text and as the message description. Title,
   * url and bitmap are ignored.
   */
  private void shareText(ShareContent content, int scene) {

    String text = content.getDescription();
    WXTextObject textObj = new WXTextObject();
    textObj.text = text;

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = textObj;
    msg.description = text;

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransactionId("textshare");
    req.message = msg;
    req.scene = scene;
    api.sendReq(req);

  }

  /**
   * The thumbnail always comes from the launcher icon, scaled to 150x150, and the decoded source
   * is recycled. The content's thumbResId and bitmap are not used.
   */
  private void shareVideo(ShareContent content, int scene) {
    WXVideoObject wxVideoObject = new WXVideoObject();
    wxVideoObject.videoUrl=content.getUrl();
    WXMediaMessage wxMediaMessage = new WXMediaMessage(wxVideoObject);
    wxMediaMessage.title=content.getTitle();
    wxMediaMessage.description=content.getDescription();
    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
    thumb.recycle();
    wxMediaMessage.thumbData = Util.bmpToByteArray(thumbBmp, true);
    // 分享到朋友还是朋友圈
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransactionId("video");
    req.message = wxMediaMessage;
    req.scene = scene;
    api.sendReq(req);
  }

  /**
   * Sends a link card by default. If the content also carries a bitmap, the media object is
   * replaced below and the share goes out as an image instead.
   */
  private void shareWebpage(ShareContent content, int scene) {

    WXWebpageObject web = new WXWebpageObject();
    web.webpageUrl = content.getUrl();
    WXMediaMessage msg = new WXMediaMessage(web);
    msg.title = content.getTitle();
    String desc = content.getDescription();
    msg.description = desc;

    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
        content.getThumbResId());

    // decodeResource returns null when the resource can't be decoded as a bitmap. The user then
    // sees a toast, and the message is still sent, without a thumbnail.
    if (thumb == null) {
        Toast.makeText(context,"图片不能为空",Toast.LENGTH_SHORT).show();
    }else {
        msg.thumbData = Util.bmpToByteArray(thumb, true);
    }

    SendMessageToWX.Req req = new SendMessageToWX.Req();

    Bitmap bitmap = content.getBitmap();
    if (bitmap != null) {
      msg.mediaObject = new WXImageObject(bitmap);
      req.transaction = buildTransactionId("img");
      // In a one-to-one chat scene the thumbnail is cleared for image shares. Other scenes keep
      // the resource thumbnail.
      if (scene == SendMessageToWX.Req.WXSceneSession) {
        msg.thumbData = null;
      }
    } else {
      req.transaction = buildTransactionId("webpage");
    }
    req.message = msg;
    req.scene = scene;
    api.sendReq(req);
  }

  /**
   * The new content is also stored in the content field. share works only from its own argument,
   * not from that field.
   */
  public ShareContent createContent(String title, String description, String url, int thumbResId,
      Bitmap bitmap) {
    content = new SimpleShareContent(title, description, url, thumbResId, bitmap);
    return content;
  }

  public void share(ShareContent content, int scene) {
    // 1 = text, 2 = image, 3 = web page, 4 = video
    switch (content.getType()) {
      case 1:
        shareText(content, scene);
        break;
      case 2:
        shareImage(content,scene);
        break;

      case 4:
        shareVideo(content,scene);
        break;

      case 3:
        shareWebpage(content, scene);
        break;
      // Any type outside 1 to 4 sends nothing and gives no feedback.
      default:
        break;

    }
  }

  /**
   * Non-static with a private constructor, so only classes nested in WxShareHelper can extend it,
   * and each instance is bound to a WxShareHelper.
   */
  public abstract class ShareContent {
    private ShareContent() {
    }

    protected abstract int getType();

    protected abstract String getTitle();

    protected abstract String getDescription();

    protected abstract String getUrl();

    protected abstract int getThumbResId();

    protected abstract Bitmap getBitmap();
  }

  /**
   * Inner class, so outside code creates it through createContent or helper.new rather than a
   * plain new.
   */
  public class SimpleShareContent extends ShareContent {
    private String title;
    private String description;
    private String url;
    private int thumbResId;
    private android.graphics.Bitmap bitmap;

    public SimpleShareContent(String title, String description, String url, int thumbResId,
        android.graphics.Bitmap bitmap) {
      super();
      this.title = title;
      this.description = description;
      this.url = url;
      this.thumbResId = thumbResId;
      this.bitmap = bitmap;
    }

    /**
     * Fixed at 3, which sends every SimpleShareContent down the web-page path in share.
     */
    @Override protected int getType() {
      return 3;
    }

    @Override protected String getTitle() {
      return title;
    }

    @Override protected String getDescription() {
      return description;
    }

    @Override protected String getUrl() {
      return url;
    }

    @Override protected int getThumbResId() {
      return thumbResId;
    }

    @Override protected android.graphics.Bitmap getBitmap() {
      return bitmap;
    }
  }

}
