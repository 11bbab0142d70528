/*
 * Builds one ad request per call, posts it asynchronously through a shared OkHttp client, and
 * turns the answer into at most one MgcAdBean. requestAd and requestVideoAd only choose the slot.
 * request serializes what buildRequest returns, and its callback either sends an error code
 * through fail or runs toAds, caches a video result and then posts onSuccess. Every outcome
 * reaches the caller as a Runnable posted to MainHandler rather than being called from the OkHttp
 * callback. The failure codes are -1 for a network error, the HTTP status for an unsuccessful
 * answer, -2 for an answer flagged unsuccessful or without ads, and -3 for an answer that cannot
 * be read.
 */
package com.pelnefen.game.base.be.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.pelnefen.game.base.be.BaseAd;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.hytech.HytechAdRequest;
import com.pelnefen.game.base.be.bean.hytech.HytechAdResult;
import com.pelnefen.game.base.be.bean.hytech.HytechAdslot;
import com.pelnefen.game.base.be.bean.hytech.HytechApp;
import com.pelnefen.game.base.be.bean.hytech.HytechClient;
import com.pelnefen.game.base.be.bean.hytech.HytechDevice;
import com.pelnefen.game.base.be.bean.hytech.HytechMedia;
import com.pelnefen.game.base.be.bean.hytech.HytechNetwork;
import com.pelnefen.game.base.be.bean.hytech.HytechVideoAd;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.be.bean.mgc.VideoBean;
import com.pelnefen.game.base.be.bean.mgc.VideoExt;
import com.pelnefen.game.base.be.util.AdCacheUtil;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.utils.DeviceInfo;
import com.vallavan.lib.leto.utils.MainHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the ad API for one ad of a position (Hytech protocol: a JSON request of the slot, device,
 * network and app; a JSON answer with the ad's material) and hands it on as MgcAdBean, on the main
 * thread. Banners: image_snippet is the picture, text_icon_snippet the title, ext the link. Videos:
 * video_snippet holds the video's details (HytechVideoAd); the video ad got is kept in AdCacheUtil.
 */
public class AdApiRequest {
    private static final String TAG = "AdApiRequest";
    public static final String AD_URL = "https://ad.minigame.example/hytech/ad";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client is shared by every request, so its connection pool and threads are reused rather
     * than made per ad.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * These slot types are sent to the server and are also stored as MgcAdBean.adType by toAds.
     */
    public static final int SLOT_BANNER = 0;
    public static final int SLOT_VIDEO = 5;

    /**
     * Asks for a banner at the configured position and size; unlike video results, banners are
     * never cached.
     */
    public static void requestAd(Context context, AdConfig config, IAdCallback callback) {
        HytechAdslot slot = new HytechAdslot(config.getBanner_pos_id(), SLOT_BANNER,
                config.getBanner_width(), config.getBanner_height());
        request(context, slot, false, callback);
    }

    /** orientation 2 asks the landscape position for a 640x360 video, otherwise the portrait one for 360x640. */
    public static void requestVideoAd(Context context, AdConfig config, int orientation, IAdCallback callback) {
        HytechAdslot slot = orientation == 2
                ? new HytechAdslot(config.getVideo_horizontal_pos_id(), SLOT_VIDEO, 640, 360)
                : new HytechAdslot(config.getVideo_pos_id(), SLOT_VIDEO, 360, 640);
        request(context, slot, true, callback);
    }

    /**
     * Returns as soon as the call is enqueued. callback may be null, in which case the outcome is
     * dropped after the video caching step.
     */
    private static void request(final Context context, HytechAdslot slot, final boolean video, final IAdCallback callback) {
        // Gson writes the Hytech beans' private fields under their field names, so names such as
        // connect_type become the JSON keys.
        String body = new Gson().toJson(buildRequest(context, slot));
        Request request = new Request.Builder().url(AD_URL).post(RequestBody.create(JSON, body)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so a failing status still reports the
                // server's text as the message; a missing body becomes the empty string.
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    fail(callback, response.code(), text);
                    return;
                }
                final List<MgcAdBean> ads;
                try {
                    // Gson returns null for empty text, which takes the -2 branch with the message
                    // "empty response".
                    HytechAdResult result = new Gson().fromJson(text, HytechAdResult.class);
                    if (result == null || !result.isSuccess() || result.getAds() == null) {
                        fail(callback, -2, result == null ? "empty response" : result.getMessage());
                        return;
                    }
                    // toAds parses video_snippet a second time, so a malformed snippet throws here
                    // and is reported as -3.
                    ads = toAds(result, video);
                } catch (Exception e) {
                    LetoTrace.e(TAG, "bad ad response: " + e.getMessage());
                    fail(callback, -3, "invalid response");
                    return;
                }
                // Only the first video ad is stamped and cached, so each video answer replaces the
                // previous cache entry. An empty list, meaning no usable material, still goes to
                // onSuccess.
                if (video && !ads.isEmpty()) {
                    ads.get(0).loadTime = System.currentTimeMillis();
                    AdCacheUtil.cacheAd(context, ads.get(0));
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(ads);
                        }
                    }
                });
            }
        });
    }

    /**
     * Failures are posted to MainHandler the same way as successes, and a null callback drops
     * them.
     */
    private static void fail(final IAdCallback callback, final int code, final String message) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    /**
     * Reads the device at call time: os_type 1, build properties, a device mark, screen pixels in
     * the current orientation, the network type, and the host app's package name and version name.
     * If the package lookup throws, the version stays empty and the request is still sent.
     */
    private static HytechAdRequest buildRequest(Context context, HytechAdslot slot) {
        HytechAdRequest request = new HytechAdRequest();
        request.setAdslot(slot);
        request.setClient(new HytechClient());
        HytechDevice device = new HytechDevice();
        device.setOs_type(1);
        device.setOs_version(Build.VERSION.RELEASE);
        device.setBrand(Build.BRAND);
        device.setModel(Build.MODEL);
        device.setId_idandroid(DeviceInfo.getDeviceMark(context));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        device.setWidth(dm.widthPixels);
        device.setHeight(dm.heightPixels);
        request.setDevice(device);
        request.setNetwork(new HytechNetwork(connectType(context)));
        HytechMedia media = new HytechMedia();
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception ignored) {
        }
        media.setApp(new HytechApp(context.getPackageName(), version));
        request.setMedia(media);
        return request;
    }

    /**
     * Maps the active network to HytechNetwork codes. It returns 0 when there is no network, when
     * it is not connected or when the lookup throws, 1 for wifi, and 2 for any other connected
     * type.
     */
    private static int connectType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns an empty list instead of failing when native_material is missing or the snippet for
     * the requested kind is empty. For example, a video request whose answer holds only
     * image_snippet yields an empty list.
     */
    private static List<MgcAdBean> toAds(HytechAdResult result, boolean video) {
        List<MgcAdBean> ads = new ArrayList<>();
        HytechAdResult.AdsBean.NativeMaterialBean material = result.getAds().getNative_material();
        if (material == null) {
            return ads;
        }
        MgcAdBean ad = new MgcAdBean();
        // The ad id is the search id of the whole answer, because the answer carries no id per ad.
        ad.adId = result.getSearch_id();
        ad.adActionType = BaseAd.ttInteractionType2ActionType(material.getInteraction_type());
        if (video) {
            if (TextUtils.isEmpty(material.getVideo_snippet())) {
                return ads;
            }
            // video_snippet is a JSON string inside the JSON answer, so it is parsed again into
            // HytechVideoAd.
            HytechVideoAd v = new Gson().fromJson(material.getVideo_snippet(), HytechVideoAd.class);
            ad.adType = SLOT_VIDEO;
            ad.adTitle = v.getTitle();
            ad.adSubtitle = v.getDesc();
            ad.adIcon = ad.adIconUrl = v.getLogo_url();
            ad.clickUrl = ad.alternateClickUrl = v.getC_url();
            ad.video = new VideoBean();
            // xmltype 2 marks the video as given by videourl, so vastxml stays null. The end card
            // reuses the logo, title, description and click url.
            ad.video.xmltype = 2;
            ad.video.videourl = v.getUrl();
            ad.video.iconurl = v.getLogo_url();
            ad.video.title = v.getTitle();
            ad.video.desc = v.getDesc();
            ad.video.duration = v.getDuration();
            ad.video.width = v.getWidth();
            ad.video.height = v.getHeight();
            ad.video.ext = new VideoExt();
            ad.video.ext.endiconurl = v.getLogo_url();
            ad.video.ext.endtitle = v.getTitle();
            ad.video.ext.enddesc = v.getDesc();
            ad.video.ext.endbuttonurl = v.getC_url();
        } else {
            if (TextUtils.isEmpty(material.getImage_snippet())) {
                return ads;
            }
            ad.adType = SLOT_BANNER;
            // For a banner the picture url goes in adIconUrl and the text in adTitle, while adIcon
            // and video stay null.
            ad.adIconUrl = material.getImage_snippet();
            ad.adTitle = material.getText_icon_snippet();
            ad.clickUrl = ad.alternateClickUrl = material.getExt();
        }
        ads.add(ad);
        return ads;
    }
}
