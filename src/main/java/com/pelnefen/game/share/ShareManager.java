/*
 * Bridges the app's share requests to the Umeng social SDK. init starts Umeng once and registers
 * WeChat credentials from app metadata; the share methods then map the app's SHARE_PLATFORM to a
 * Umeng SHARE_MEDIA, wrap a link or an image as Umeng media, and launch a ShareAction from the
 * given context, which must be an Activity. Each wrapper listener forwards Umeng's start, result,
 * error and cancel callbacks to the caller's listener under the original SHARE_PLATFORM. Only
 * WEIXIN and WEIXIN_CIRCLE are mapped; for any other platform these methods return without sharing
 * or calling back.
 */
package com.pelnefen.game.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.vallavan.lib.leto.listener.ILetoShareListener;
import com.pelnefen.game.base.bean.SHARE_PLATFORM;
import com.pelnefen.game.base.bean.SHARE_SUPPORT;
import com.pelnefen.game.base.util.BaseAppUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

@Keep
public class ShareManager {


    /**
     * Always reports Umeng as the share backend.
     */
    public static SHARE_SUPPORT getShareSupport() {
        return SHARE_SUPPORT.UMENG;
    }

    public static void init(Context context) {
        // The status check lets init be called repeatedly without reinitialising Umeng, and
        // passing the application context keeps the SDK from holding the caller's activity.
        if (!UMConfigure.getInitStatus()) {
            UMConfigure.init(context.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        }

        // Both credentials come from the app's metadata under these keys, read through
        // BaseAppUtil.
        String weixinAppId = BaseAppUtil.getMetaStringValue(context, "MGC_WECHAT_APPID");
        String weixinAppsecret = BaseAppUtil.getMetaStringValue(context, "MGC_WECHAT_APPSECRET");
        // WeChat is registered only when both the app id and the secret are non-empty; otherwise
        // this method leaves WeChat unconfigured.
        if (!TextUtils.isEmpty(weixinAppId) && !TextUtils.isEmpty(weixinAppsecret)) {
            PlatformConfig.setWeixin(weixinAppId, weixinAppsecret); //填写从微信开放平台申请的APP ID和AppKey
        }
    }

    public static void shareToPlatform(Context context,
                                       final SHARE_PLATFORM share_platform, final ILetoShareListener shareListener, String link, String title, String content, String thumb) {
        // A null share_platform throws NullPointerException at the switch, and any value other
        // than the two WeChat targets leaves umeng_platform null.
        SHARE_MEDIA umeng_platform = null;
        switch (share_platform) {
            case WEIXIN:
                umeng_platform = SHARE_MEDIA.WEIXIN;
                break;
            case WEIXIN_CIRCLE:
                umeng_platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        if (umeng_platform != null) {
            // Umeng's own SHARE_MEDIA argument is ignored; the caller hears back with the
            // SHARE_PLATFORM it passed, and a null shareListener simply drops the events.
            UMShareListener listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onStart(share_platform);
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onResult(share_platform);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    if (shareListener != null) {
                        shareListener.onError(share_platform, throwable);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onCancel(share_platform);
                    }
                }
            };
            // A thumbnail is built only from a non-empty thumb string; otherwise the web media is
            // sent with a null thumb.
            UMImage thumbImage = null;
            if (!TextUtils.isEmpty(thumb)) {
                thumbImage = new UMImage(context, thumb);
            }
            UMWeb web = new UMWeb(link);
            web.setTitle(title);
            web.setThumb(thumbImage);
            web.setDescription(content);

            // The cast requires an Activity; any other Context throws ClassCastException before
            // the share starts.
            new ShareAction((Activity) context).setPlatform(umeng_platform).withMedia(web)
                    .setCallback(listener).share();
        }

    }

    /**
     * Lower-level variant taking a Umeng SHARE_MEDIA and listener directly: there is no platform
     * mapping or callback adaptation, so any platform Umeng accepts is passed through and the
     * listener reaches Umeng unchanged.
     */
    public static void shareToPlatform(Context context, SHARE_MEDIA share_media, final UMShareListener umShareListener, String link, String title, String content, String thumb) {
        UMImage thumbImage = null;
        if (!TextUtils.isEmpty(thumb)) {
            thumbImage = new UMImage(context, thumb);
        }
        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setThumb(thumbImage);
        web.setDescription(content);
        new ShareAction((Activity) context).setPlatform(share_media).withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * Shares an in-memory bitmap as an image, with content as accompanying text and a 150 by 150
     * thumbnail made from the same bitmap.
     */
    public static void shareImageToPlatform(Context context,
                                            final SHARE_PLATFORM share_platform, final ILetoShareListener shareListener, Bitmap bitmap, String content) {
        SHARE_MEDIA umeng_platform = null;
        switch (share_platform) {
            case WEIXIN:
                umeng_platform = SHARE_MEDIA.WEIXIN;
                break;
            case WEIXIN_CIRCLE:
                umeng_platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        if (umeng_platform != null) {

            // Same adapter as in the link share: callbacks are relabelled with the caller's
            // SHARE_PLATFORM.
            UMShareListener listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onStart(share_platform);
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onResult(share_platform);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    if (shareListener != null) {
                        shareListener.onError(share_platform, throwable);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onCancel(share_platform);
                    }
                }
            };
            // The main image wraps the bitmap as passed; the null check below guards only the
            // thumbnail creation.
            UMImage image = new UMImage(context, bitmap);
            if (bitmap != null) {
                // Scaling ignores aspect ratio, so a 300 by 600 bitmap becomes a square 150 by 150
                // thumbnail, with filtering smoothing the downscale; the original bitmap stays as
                // the main image.
                Bitmap copy = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                UMImage thumb = new UMImage(context, copy);
                image.setThumb(thumb);
            }

            // Text and image are attached to one ShareAction, with the adapted listener as its
            // callback.
            new ShareAction((Activity) context).setPlatform(umeng_platform).withText(content)
                    .withMedia(image)
                    .setCallback(listener).share();
        }

    }


    /**
     * Shares an image from a file path; Umeng builds the main image from the path, while the
     * thumbnail is decoded here from the same file.
     */
    public static void shareImageToPlatform(Context context,
                                            final SHARE_PLATFORM share_platform, final ILetoShareListener shareListener,
                                            String localImagePath, String content) {
        SHARE_MEDIA umeng_platform = null;
        switch (share_platform) {
            case WEIXIN:
                umeng_platform = SHARE_MEDIA.WEIXIN;
                break;
            case WEIXIN_CIRCLE:
                umeng_platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        if (umeng_platform != null) {

            UMShareListener listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onStart(share_platform);
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onResult(share_platform);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    if (shareListener != null) {
                        shareListener.onError(share_platform, throwable);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onCancel(share_platform);
                    }
                }
            };
            UMImage image = new UMImage(context, localImagePath);
            // A null path skips the thumbnail step entirely, without attempting to decode.
            if (localImagePath != null) {
                // decodeFile returns null for an unreadable file; the image then goes without a
                // thumbnail.
                Bitmap bitmap = BitmapFactory.decodeFile(localImagePath);
                if (bitmap != null) {
                    Bitmap copy = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    UMImage thumb = new UMImage(context, copy);
                    image.setThumb(thumb);
                }
            }

            new ShareAction((Activity) context).setPlatform(umeng_platform)
                    .withMedia(image)
                    .setCallback(listener).share();
        }

    }

    /**
     * File variant: same flow as the path variant, but the text content is attached as well, as in
     * the bitmap variant.
     */
    public static void shareImageToPlatform(Context context,
                                            final SHARE_PLATFORM share_platform, final ILetoShareListener shareListener, File imageFile, String content) {
        SHARE_MEDIA umeng_platform = null;
        switch (share_platform) {
            case WEIXIN:
                umeng_platform = SHARE_MEDIA.WEIXIN;
                break;
            case WEIXIN_CIRCLE:
                umeng_platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        if (umeng_platform != null) {

            UMShareListener listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onStart(share_platform);
                    }
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onResult(share_platform);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    if (shareListener != null) {
                        shareListener.onError(share_platform, throwable);
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    if (shareListener != null) {
                        shareListener.onCancel(share_platform);
                    }
                }
            };
            UMImage image = new UMImage(context, imageFile);
            if (imageFile != null) {
                // The whole file is decoded from its absolute path into a full-size bitmap before
                // being scaled down to the 150 by 150 thumbnail.
                String filepath = imageFile.getAbsolutePath();
                // As with the path variant, a file that cannot be decoded leaves bitmap null and
                // the image goes without a thumbnail.
                Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                if (bitmap != null) {
                    Bitmap copy = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    UMImage thumb = new UMImage(context, copy);
                    image.setThumb(thumb);
                }
            }

            // Each call creates a fresh ShareAction bound to the activity, so separate calls share
            // no state.
            new ShareAction((Activity) context).setPlatform(umeng_platform).withText(content)
                    .withMedia(image)
                    .setCallback(listener).share();
        }

    }


}
