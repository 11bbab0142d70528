/*
 * Loads one native feed ad through the joomob SDK and renders it into the container as soon as it
 * arrives. load calls onInit lazily, which builds the slot, the result listener and the loader. It
 * then starts the request. On success the first ad is reported as loaded and passed to
 * addFeedView, which inflates a layout by resource name and fills in image, title and the SDK's
 * MonitorView. The show and click callbacks of that MonitorView are forwarded to mAdListener. show
 * itself does nothing, and getGenericModel returns a placeholder with no content.
 */
package com.pelnefen.game.ad.juliang;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Keep;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.joomob.builder.FeedSlot;
import com.joomob.feed.LooadFeed;
import com.joomob.imp.JMobFeedAd;
import com.joomob.listener.OnFeedListener;
import com.joomob.widget.MonitorView;
import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.utils.MainHandler;
import com.pelnefen.game.base.be.BaseFeedAd;
import com.pelnefen.game.base.be.FeedAdModel;
import com.pelnefen.game.base.be.IAdListener;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.util.GlideUtil;
import com.pelnefen.game.base.util.MResource;

import java.util.List;

@Keep
public class JuliangFeedAD extends BaseFeedAd {
    private final static String TAG = "JuliangFeedAD";

    LooadFeed mLooadFeed;
    FeedSlot mFeedSlot;
    JMobFeedAd _jmobFeedAd;
    View _feedView;

    private volatile boolean _renderFailed;
    /**
     * Placeholder model whose text and image getters return null, interaction type -1 and app
     * numbers 0. The ad content is only available through getNativeView.
     */
    private FeedAdModel _genericModel = new FeedAdModel() {
        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public String getButtonText() {
            return null;
        }

        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public int getInteractionType() {
            return -1;
        }

        @Override
        public int getAppScore() {
            return 0;
        }

        @Override
        public int getAppSize() {
            return 0;
        }

        @Override
        public int getAppCommentNum() {
            return 0;
        }
    };

    public JuliangFeedAD(Context ctx, ViewGroup container, AdConfig cfg, int orientation, IAdListener listener) {
        super(ctx, container, cfg, orientation, listener);
    }

    /**
     * Builds the native view for a loaded ad, attaches the SDK's ad view and show/click listeners,
     * and replaces the container's contents with it. It also keeps it as _feedView.
     */
    public void addFeedView(JMobFeedAd ad) {
        // Layout and view ids are resolved by name at runtime through MResource instead of
        // generated R constants.
        View feedView = LayoutInflater.from(mContext).inflate(MResource.getIdByName(mContext, "R.layout.leto_jmob_feedad"), null);
        TextView tvTitle = feedView.findViewById(MResource.getIdByName(mContext, "R.id.leto_jmob_item_tv_title"));
        ImageView iv = feedView.findViewById(MResource.getIdByName(mContext, "R.id.leto_jmob_item_iv_adurl"));
        FrameLayout adRoom = feedView.findViewById(MResource.getIdByName(mContext, "R.id.leto_jmob_item_ad_room"));
        MonitorView adView = ad.getAdView();
        // When the SDK gives no ad view, the empty layout is still placed in the container, but
        // without title, image or any show/click forwarding.
        if(adView != null) {
            String img = ad.getAdUrl();
            // Also skips the literal text "null", so Glide is never asked to load that string as a
            // URL.
            if (img != null && !img.isEmpty() && !img.equals("null")) {
                GlideUtil.load(mContext, img, iv);
            }
            tvTitle.setText(ad.getAdTitle());
            // A view that already has a parent is left where it is, because addView would throw
            // for it.
            if (adView.getParent() == null) {
                adRoom.removeAllViews();
                adRoom.addView(adView);
            }
            LetoTrace.d(TAG, "add feed view");
            adView.setOnFeedListener(new OnFeedListener() {
                @Override
                public void onFeedShow(boolean s, JMobFeedAd jMobFeedAd) {
                    LetoTrace.d(TAG, "onFeedShow");
                    // The callback is handed to MainHandler instead of calling the listener
                    // directly on the thread the SDK used.
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdListener != null) {
                                mAdListener.onPresent(mPlatform);
                            }
                        }
                    });
                }

                @Override
                public void onFeedClick(boolean s, JMobFeedAd jMobFeedAd) {
                    LetoTrace.d(TAG, "onFeedClick");
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdListener != null) {
                                mAdListener.onClick(mPlatform);
                            }
                        }
                    });
                }
            });

        }

        // Replaces whatever the container held. _feedView is set even without a container so
        // getNativeView can still return it.
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(feedView);
        }
        _feedView = feedView;
    }

    /**
     * Keeps mLooadFeed and the listener, so a later load reuses the same loader without running
     * onInit again.
     */
    @Override
    public void destroy() {
        try {
            if (mContainer != null) {
                mContainer.removeAllViews();
            }
            _feedView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FeedAdModel getGenericModel() {
        return _genericModel;
    }

    @Override
    public View getNativeView() {
        return _feedView;
    }

    @Override
    public void load() {
        LetoTrace.d(TAG, "load");
        try {
            // onInit runs on the first load, or again if an earlier attempt threw before
            // mLooadFeed was assigned.
            if (mLooadFeed == null) {
                onInit();
            }
            if (mLooadFeed != null) {
                mLooadFeed.load(loadListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (mAdListener != null) {
                mAdListener.onFailed(mPlatform, "load exception: " + e.getLocalizedMessage());
            }
        }
    }

    LooadFeed.LooadFeedListener loadListener;

    @Override
    protected void onInit() {
        LetoTrace.d(TAG, "onInit");
        // Requests a single ad. The image height is the configured height less 80, e.g. a 640x400
        // config asks for 640x320.
        mFeedSlot = new FeedSlot.Builder(mContext, mPosId)
                .setAdCount(1)
                .setImageAcceptedSize(mAdCfg.getMgcWidth(), mAdCfg.getMgcHeight() - 80)
                .build();
        loadListener = new LooadFeed.LooadFeedListener() {
            @Override
            public void onSuccess(List<JMobFeedAd> list) {
                LetoTrace.d(TAG, "onSuccess-ads.size: :" + (list != null ? list.size() : 0));
                // Only the first ad is used. A null or empty list is reported as a failure with "
                // no ad".
                if (list != null && !list.isEmpty()) {
                    _jmobFeedAd = list.get(0);
                    if (_jmobFeedAd != null) {
                        if (mAdListener != null) {
                            // onAdLoaded fires before addFeedView runs, so the listener hears of
                            // the load before the view is in the container.
                            mAdListener.onAdLoaded(mPlatform, 1);
                        }
                        addFeedView(_jmobFeedAd);
                    }
                } else {
                    if (mAdListener != null) {
                        mAdListener.onFailed(mPlatform, " no ad");
                    }
                }
            }

            @Override
            public void onFail(String s) {
                LetoTrace.d(TAG, "onFail: " + s);
                if (mAdListener != null) {
                    mAdListener.onFailed(mPlatform, s);
                }
            }
        };
        mLooadFeed = new LooadFeed();
        mLooadFeed.initLoad(mFeedSlot, loadListener);
    }

    /**
     * Only logs, since the feed view was already put into the container when the ad arrived.
     */
    @Override
    public void show() {
        LetoTrace.d(TAG, "show");
    }
}
