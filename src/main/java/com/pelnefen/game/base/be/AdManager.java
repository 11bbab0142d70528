/*
 * A lazily made singleton looks up class names in a static table keyed by lower-cased platform,
 * loads the ad class by reflection and calls its five-argument constructor. Every failure in that
 * path ends in a log line and a null result, so callers must handle null. init only stores the
 * application context, which later manager construction prefers over the caller's. Managers once
 * made are kept per platform in an instance map for the life of the singleton.
 */
package com.pelnefen.game.base.be;

import android.content.Context;
import android.view.ViewGroup;

import com.pelnefen.game.base.be.bean.AdClassMapping;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.listener.ILetoInitListener;
import com.vallavan.lib.leto.trace.LetoTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the ads the controllers ask for. Each platform's classes are named by its AdClassMapping;
 * the platform's manager is made (once) before its first ad, unless ad init is switched off. Type-2
 * (API) video ads are always RewardVideoAd; API interstitials are shown as API banners. The listeners of shown video ads are kept by position id.
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance;
    private static boolean autoPreload;
    /**
     * On by default; switching it off stops new managers from being made but keeps the ones
     * already made, and ads are still created.
     */
    private static boolean adInit = true;

    /**
     * Filled once at class load; every key is lower case, to match mappingOf.
     */
    private static final Map<String, AdClassMapping> MAPPINGS = new HashMap<>();

    static {
        // "default" has no manager and no feed class, so a feed ad asked for with it comes back
        // null.
        MAPPINGS.put("default", mapping(null, BannerAd.class.getName(), RewardVideoAd.class.getName(),
                BannerAd.class.getName(), null));
        // Only banner and feed classes, so video and interstitial ads for juliang come back null.
        MAPPINGS.put("juliang", mapping("com.pelnefen.game.ad.juliang.JuliangADManager",
                "com.pelnefen.game.ad.juliang.JuliangBannerAD", null, null, "com.pelnefen.game.ad.juliang.JuliangFeedAD"));
        // Reuses the Juliang feed class but has no manager, so that feed is made without any
        // manager step.
        MAPPINGS.put("joomob", mapping(null, null, null, null, "com.pelnefen.game.ad.juliang.JuliangFeedAD"));
        // Only a manager and no ad classes, so every create for tm returns null before the manager
        // step runs.
        MAPPINGS.put("tm", mapping("com.pelnefen.game.ad.tm.TmADManager", null, null, null, null));
    }

    private Context mContext;
    /**
     * Keyed by lower-case platform; an entry is stored only after the manager constructor returns,
     * so a failed construction is tried again on the next ad.
     */
    private final Map<String, Object> platformManagers = new HashMap<>();
    /**
     * One listener per position id: adding again replaces the old one, and get returns null when
     * none is stored.
     */
    private final Map<String, IVideoAdListener> videoAdListeners = new HashMap<>();

    private static AdClassMapping mapping(String manager, String banner, String video, String interstitial, String feed) {
        AdClassMapping m = new AdClassMapping();
        m.setManager(manager);
        m.setBanner(banner);
        m.setVideo(video);
        m.setInterstitial(interstitial);
        m.setFeed(feed);
        return m;
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, ILetoInitListener listener) {
        try {
            // Goes through getInstance, so init also creates the singleton; a null context throws
            // here and ends in onFail.
            getInstance().mContext = context.getApplicationContext();
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Throwable e) {
            if (listener != null) {
                // Fixed code "-1"; a null message becomes the text "null" through String.valueOf.
                listener.onFail("-1", String.valueOf(e.getMessage()));
            }
        }
    }

    public static void setAutoPreload(boolean auto) {
        autoPreload = auto;
    }

    public static void setAdInit(boolean needAdInit) {
        adInit = needAdInit;
    }

    public BaseFeedAd createFeedAd(Context context, AdConfig config, ViewGroup container, int orientation, IAdListener listener) {
        // An unknown or missing platform gives a null class name, which create turns into a null
        // result.
        return (BaseFeedAd) create(context, config, mappingOf(config) == null ? null : mappingOf(config).getFeed(),
                container, orientation, listener, IAdListener.class);
    }

    public BaseAd createInterstitialAd(Context context, AdConfig config, ViewGroup container, int orientation, IAdListener listener) {
        return create(context, config, mappingOf(config) == null ? null : mappingOf(config).getInterstitial(),
                container, orientation, listener, IAdListener.class);
    }

    public BaseVideoAd createVideoAd(Context context, AdConfig config, ViewGroup container, int orientation, IVideoAdListener listener) {
        return (BaseVideoAd) create(context, config, mappingOf(config) == null ? null : mappingOf(config).getVideo(),
                container, orientation, listener, IVideoAdListener.class);
    }

    public BaseVideoAd createAltVideoAd(Context context, AdConfig config, ViewGroup container, int orientation, IVideoAdListener listener) {
        // Skips the table, the reflection and the manager step: a RewardVideoAd is always made
        // directly from the caller's arguments.
        return new RewardVideoAd(context, container, config, orientation, listener);
    }

    public void addVideoAdListener(String posId, IVideoAdListener listener) {
        videoAdListeners.put(posId, listener);
    }

    public void removeVideoAdListener(String posId) {
        videoAdListeners.remove(posId);
    }

    public IVideoAdListener getVideoAdListener(String posId) {
        return videoAdListeners.get(posId);
    }

    private static AdClassMapping mappingOf(AdConfig config) {
        // Lower-casing makes "JuLiang" and "juliang" the same key; a null config or platform gives
        // null.
        return config == null || config.getPlatform() == null ? null : MAPPINGS.get(config.getPlatform().toLowerCase());
    }

    private BaseAd create(Context context, AdConfig config, String className, ViewGroup container, int orientation,
                          IAdListener listener, Class<?> listenerType) {
        // Getting past this check means mappingOf found an entry, so config and its platform are
        // both non-null in ensurePlatformManager.
        if (className == null) {
            LetoTrace.d(TAG, "no ad class for " + (config == null ? null : config.getPlatform()));
            return null;
        }
        try {
            // Runs before the ad's constructor; if the manager throws, the catch below logs it and
            // no ad is made.
            ensurePlatformManager(context, config);
            // The class needs a public constructor taking (Context, ViewGroup, AdConfig, int,
            // listenerType), where listenerType is IAdListener for feed and interstitial ads and
            // IVideoAdListener for video ads; a class that is not a BaseAd fails the cast and also
            // ends in null.
            return (BaseAd) Class.forName(className)
                    .getConstructor(Context.class, ViewGroup.class, AdConfig.class, int.class, listenerType)
                    .newInstance(context, container, config, orientation, listener);
        } catch (Exception e) {
            // Covers a missing class, a missing constructor, an exception thrown inside the
            // constructor and a failed cast.
            LetoTrace.e(TAG, "create " + className + " failed: " + e);
            return null;
        }
    }

    private void ensurePlatformManager(Context context, AdConfig config) throws Exception {
        AdClassMapping mapping = mappingOf(config);
        String platform = config.getPlatform().toLowerCase();
        // Nothing to do when init is off, the platform has no manager, or its manager already
        // exists.
        if (!adInit || mapping.getManager() == null || platformManagers.containsKey(platform)) {
            return;
        }
        // Prefers the application context stored by init; without init, the caller's application
        // context is used.
        Context ctx = mContext != null ? mContext : context.getApplicationContext();
        // The manager receives the config of the first ad made for its platform; later ads of that
        // platform reuse it whatever their config.
        platformManagers.put(platform, Class.forName(mapping.getManager())
                .getConstructor(Context.class, AdConfig.class).newInstance(ctx, config));
    }
}
