/*
 * Wraps an ad and coin-task SDK behind one shared instance for the rest of the game code. The
 * constructor takes the product id and version code from an AdConfig, then onInit starts the SDK
 * context, the ad and coin managers, and a main-looper handler. The static wrappers forward to the
 * last constructed instance in mTmADManager and do nothing if there is none. Ad loads run on
 * worker threads, turn SDK StyleAdEntity objects into MgcAdBean, and store the chosen entity in
 * mStyleAdEntity, which the report methods pass back to the SDK. getTaskList fills mRetTasks,
 * which submitTask and checkTask need first; their results go to the handler as messages 100, 101
 * and 102.
 */
package com.pelnefen.game.ad.tm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.vallavan.lib.leto.trace.LetoTrace;
import com.vallavan.lib.leto.utils.DeviceInfo;
import com.pelnefen.game.base.be.bean.AdConfig;
import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;
import com.pelnefen.game.base.be.bean.mgc.VideoBean;
import com.pelnefen.game.base.be.bean.mgc.VideoExt;
import com.pelnefen.game.base.be.net.IAdCallback;
import com.pelnefen.game.base.bean.TmDownloadTask;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.login.LoginManager;
import com.pelnefen.game.base.util.BaseAppUtil;
import com.pelnefen.game.base.util.MD5Util;
import com.tmsdk.AbsTMSConfig;
import com.tmsdk.ManagerCreator;
import com.tmsdk.TMSDKContext;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CheckTaskResultItem;
import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.SubmitResultItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

@Keep
public class TmADManager {
    public static final String TAG = TmADManager.class.getSimpleName();
    /**
     * Both hosts are returned by getServerAddress in onInit, and SdkApi.isTestServer picks between
     * them at the moment the SDK asks.
     */
    private static final String TCP_SERVER = "mazu.3g.qq.com";
    private static final String TCP_SERVER_TEST = "mazutest.3g.qq.com";
    /**
     * Sent as AD_NUM by both download-ad loads, so each SDK request asks for up to 8 entities.
     */
    private static final int REQUEST_DOWNLOAD_AD_NUMER = 8;
    /**
     * Defaults that the constructor overwrites when config.app_id parses as an integer; being
     * static, every CoinRequestInfo built later uses the latest value.
     */
    static int PRODUCT_ID = 8016;
    /**
     * Overwritten from config.app_token in the same way, and copied into each coin request's
     * versionCode.
     */
    static int VERSION_CODE = 1;
    /**
     * Set by the constructor to the newest instance; every static wrapper below forwards through
     * this reference.
     */
    public static TmADManager mTmADManager;
    /**
     * Created in onInit on the main looper; the coin-task threads post their result lists here, so
     * it must exist before those threads send.
     */
    Handler mUpdateUIHandler = null;
    Context mContext;
    boolean mBresult;
    AdConfig mAdConfig;
    private AdManager mAdManager;
    private CoinManager mCoinManager;
    /**
     * Task list from the last successful getTaskList; submitTask, checkTask and
     * getRecentTaskNumber only read it.
     */
    private ArrayList<CoinTaskType> mRetTasks;
    /**
     * Pool of entities shared by loadDownloadAd and loadDownloadAppList; each load refills it
     * while holding this instance's lock.
     */
    List<StyleAdEntity> mAdList;
    /**
     * The entity last chosen by a load; every report method passes this one object to the SDK, so
     * a report always concerns the most recent selection.
     */
    StyleAdEntity mStyleAdEntity;

    /**
     * The instance is published in mTmADManager before onInit runs, so static calls made during or
     * after construction reach it.
     */
    public TmADManager(Context context, AdConfig config) {
        mContext = context;
        mTmADManager = this;
        mAdConfig = config;
        if (config != null) {
            String aid = config.app_id;
            String secret = config.app_token;
            if (!TextUtils.isEmpty(aid)) {
                try {
                    // A value that doesn't parse, for example app_id "80a", throws
                    // NumberFormatException, which is swallowed, so PRODUCT_ID keeps its previous
                    // value.
                    PRODUCT_ID = Integer.parseInt(aid);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(secret)) {
                try {
                    // Same fallback as above: a non-numeric app_token leaves VERSION_CODE as it
                    // was.
                    VERSION_CODE = Integer.parseInt(secret);
                } catch (Exception e) {
                }
            }

        }
        // SDK setup runs synchronously in the constructor, so the managers exist once construction
        // returns.
        onInit();

    }

    /**
     * Keeps only entities of type APP and copies their name, download URL, icon, package and
     * subtitle; other ad types are dropped, so three entries with one APP give a one-item list.
     */
    public static List<TmDownloadTask> convertDownloadTask(List<StyleAdEntity> adEntityList) {
        List<TmDownloadTask> list = new ArrayList<>();
        for (StyleAdEntity adEntity : adEntityList) {
            if (adEntity.mAdType == StyleAdEntity.AD_TYPE.APP) {
                TmDownloadTask task = new TmDownloadTask();
                task.appName = adEntity.mMainTitle;
                task.apkUrl = adEntity.mDownloadUrl;
                task.appIcon = adEntity.mIconUrl;
                task.packageName = adEntity.mPkgName;
                task.desc = adEntity.mSubTitle;
                list.add(task);
            }
        }
        return list;
    }

    /**
     * Maps one SDK entity into the game's ad bean with adType fixed at 5; APP entities become
     * download actions, the rest become link actions.
     */
    public static MgcAdBean convertVideoAd(StyleAdEntity adEntity) {
        MgcAdBean cacheBean = new MgcAdBean();
        cacheBean.adIconUrl = cacheBean.adIcon = adEntity.mIconUrl;
        cacheBean.adId = adEntity.mUniqueKey;
        cacheBean.adTitle = adEntity.mMainTitle;
        cacheBean.adSubtitle = adEntity.mSubTitle;
        cacheBean.adType = 5;
        // For APP ads clickUrl is left empty and the download URL goes into alternateClickUrl,
        // with the subtitle reused as the app name; other ads use the jump URL for both click
        // fields.
        if (adEntity.mAdType == StyleAdEntity.AD_TYPE.APP) {
            cacheBean.adActionType = 2;
            cacheBean.dappPkgName = adEntity.mPkgName;
            cacheBean.clickUrl = "";
            cacheBean.alternateClickUrl = adEntity.mDownloadUrl;
            cacheBean.dappName = cacheBean.adSubtitle;
        } else {
            cacheBean.clickUrl = adEntity.mJumpUrl;
            cacheBean.alternateClickUrl = cacheBean.clickUrl;
        }

        // Only the video URL and icon come from the entity; the other video fields are filled with
        // empty strings and zeros.
        cacheBean.video = new VideoBean();
        cacheBean.video.xmltype = 2;
        cacheBean.video.vastxml = "";
        cacheBean.video.videourl = adEntity.mVideoUrl;
        cacheBean.video.iconurl = adEntity.mIconUrl;
        cacheBean.video.title = "";
        cacheBean.video.desc = "";
        cacheBean.video.duration = 0;
        cacheBean.video.width = 0;
        cacheBean.video.height = 0;
        cacheBean.video.ext = new VideoExt();
        cacheBean.video.ext.preimgurl = "";
        cacheBean.video.ext.endhtml = "";
        cacheBean.video.ext.endimgurl = "";
        cacheBean.video.ext.endiconurl = adEntity.mIconUrl;
        cacheBean.video.ext.endtitle = adEntity.mMainTitle;
        cacheBean.video.ext.enddesc = adEntity.mSubTitle;
        // Follows alternateClickUrl, so the end-card button points at the download URL for APP ads
        // and at the jump URL otherwise.
        cacheBean.video.ext.endbuttonurl = cacheBean.alternateClickUrl;
        cacheBean.video.ext.endbutton = adEntity.mBtnText;
        // Math.random() is in [0, 1), so this lies in [5000, 15000); a draw of 0.25 gives 5000 +
        // 2500 = 7500.
        cacheBean.video.ext.endcomments = ((long) (5000 + (Math.random() * 10000)));
        cacheBean.video.ext.endrating = 5;
        return cacheBean;
    }

    /**
     * Wraps a single converted bean in a list, which is the shape the IAdCallback success path
     * receives here.
     */
    public static List<MgcAdBean> convertVideoAdList(StyleAdEntity adEntity) {
        List<MgcAdBean> list = new ArrayList<>();
        list.add(convertVideoAd(adEntity));

        return list;
    }

    /**
     * Returns 0 when no instance has been created yet, the same as when no tasks are stored.
     */
    public static int getTmRecentTaskNumber() {
        if (mTmADManager != null) {
            return mTmADManager.getRecentTaskNumber();
        }
        return 0;
    }

    /**
     * Like the other static wrappers, this is a silent no-op until the constructor has run.
     */
    public static void getTmTaskList(Context context) {
        if (mTmADManager != null) {
            mTmADManager.getTaskList();
        }
    }

    /**
     * The callback is reached only through the instance; with no instance it is never called at
     * all.
     */
    public static void loadTmDownloadAd(Context context, IAdCallback l) {
        if (mTmADManager != null) {
            mTmADManager.loadDownloadAd(context, l);
        }
    }

    public static void loadTmDownloadAppList(Context context, IAdCallback l) {
        if (mTmADManager != null) {
            mTmADManager.loadDownloadAppList(context, l);
        }
    }

    public static void loadTmVideoAd(Context context, IAdCallback l) {
        if (mTmADManager != null) {
            mTmADManager.loadVideoAd(context, l);
        }
    }

    public static void reportTmAdAppActive(Context context) {
        if (mTmADManager != null) {
            mTmADManager.reportAppActive();
        }
    }

    public static void reportTmAdAppDownloadStart(Context context) {
        if (mTmADManager != null) {
            mTmADManager.reportAdAppDownloadStart();
        }
    }

    /**
     * The local path is handed unchanged to the instance, which forwards it with the current
     * mStyleAdEntity.
     */
    public static void reportTmAdAppDownloadSucceed(Context context, String localPath) {
        if (mTmADManager != null) {
            mTmADManager.reportDownloadSucceed(localPath);
        }
    }

    public static void reportTmAdAppInstallSucceed(Context context) {
        if (mTmADManager != null) {
            mTmADManager.reportAppInstallSucceed();
        }
    }

    public static void reportTmVideoAdClick(Context context) {
        if (mTmADManager != null) {
            mTmADManager.reportClick();
        }
    }

    public static void reportTmVideoAdShow(Context context) {
        if (mTmADManager != null) {
            mTmADManager.reportShow();
        }
    }

    public static void submitTmTaskList(Context context) {
        if (mTmADManager != null) {
            mTmADManager.submitTask();
        }
    }

    public static void checkTmTaskList(Context context) {
        if (mTmADManager != null) {
            mTmADManager.checkTask();
        }
    }

    /**
     * 检查留存任务
     */
    public void checkTask() {
        // Runs on its own thread because the coin call works synchronously; unlike getTaskList and
        // submitTask it sends empty account and login fields.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    CoinRequestInfo info = new CoinRequestInfo();
                    info.accountId = "";
                    info.loginKey = "";
                    info.versionCode = VERSION_CODE;
                    info.productId = PRODUCT_ID;
                    ArrayList<CoinTask> checkTasks = new ArrayList<CoinTask>();
                    // Returns before any SDK call when getTaskList has not yet stored tasks, so
                    // nothing reaches the handler.
                    if (mRetTasks == null || mRetTasks.size() <= 0) {
                        return;
                    }


                    // Flattens every task of every task type into one batch; two types with 3 and
                    // 2 tasks give a list of 5.
                    for (CoinTaskType item : mRetTasks) {
                        for (CoinTask task : item.coinTasks) {
                            checkTasks.add(task);
                        }
                    }
                    ArrayList<CheckTaskResultItem> checkResultList = new ArrayList<CheckTaskResultItem>();
                    // The manager is fetched again if it is null, the same guard used by the other
                    // coin methods.
                    if (mCoinManager == null) {
                        mCoinManager = ManagerCreator.getManager(CoinManager.class);
                    }
                    int iErrorCode = mCoinManager.CheckBatchTask(info,
                            checkTasks, checkResultList);
                    // Only a non-empty result list is posted, as message 102, to the main-looper
                    // handler; an empty result produces no message.
                    if (checkResultList.size() > 0) {
                        Message msg = mUpdateUIHandler.obtainMessage(102,
                                2,
                                0,
                                checkResultList);
                        mUpdateUIHandler.sendMessage(msg);

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns the first usable entity: an APP whose package is set and not installed, or another
     * type whose jump URL starts with "http" (which also admits "https"); null or empty input
     * returns null.
     */
    public StyleAdEntity getAdEntity(Context context, List<StyleAdEntity> adList) {
        StyleAdEntity adEntity = null;
        if (adList == null || adList.size() == 0) {
            return adEntity;
        }
        int index = 0;
        for (StyleAdEntity entity : adList) {
            boolean valid = false;
            // For [installed app, uninstalled app], the first fails the install check and the
            // second is returned.
            if (entity.mAdType == StyleAdEntity.AD_TYPE.APP) {
                String pkg = entity.mPkgName;
                if (!TextUtils.isEmpty(pkg) && !BaseAppUtil.isInstallApp(context, pkg)) {
                    valid = true;
                }
            } else {
                if (!TextUtils.isEmpty(entity.mJumpUrl) && entity.mJumpUrl.startsWith("http")) {
                    valid = true;
                }
            }
            if (valid) {
                adEntity = entity;
                break;
            }
            index++;
        }
        // When nothing qualifies, a single-entry list yields that entry. Otherwise any index is drawn.
        if (adEntity == null) {
            // A one-entry list returns its entry even though it failed the checks above.
            if (adList.size() == 1) {
                adEntity = adList.get(0);
            } else {
                // nextInt(size) is in [0, size), so a list of 3 yields index 0, 1 or 2; the index
                // counted in the loop is overwritten here.
                Random random = new Random();
                // 随机数
                index = random.nextInt(adList.size());
                adEntity = adList.get(index);
            }
        }

        return adEntity;
    }

    /**
     * Counts task types, not individual tasks: two types holding five tasks in total return 2.
     */
    public int getRecentTaskNumber() {
        if (mRetTasks == null || mRetTasks.size() == 0) {
            return 0;
        }
        return mRetTasks.size();
    }

    /**
     * 获取留存任务
     */
    public void getTaskList() {
        // Fetches tasks on a worker thread; when the login layer has no member id or token, an MD5
        // of the user id and a device mark stand in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String memId = LoginManager.getMemId(mContext);
                    String token = LoginManager.getUserToken(mContext);
                    // The null check comes first; TextUtils.isEmpty also treats null as empty.
                    if (memId == null || TextUtils.isEmpty(memId)) {
                        memId = MD5Util.encode(LoginManager.getUserId(mContext));
                    }

                    if (token == null || TextUtils.isEmpty(token)) {
                        token = DeviceInfo.getDeviceMark(mContext);
                    }
                    CoinRequestInfo info = new CoinRequestInfo();
                    info.accountId = memId;
                    info.loginKey = token;
                    info.versionCode = VERSION_CODE;
                    info.productId = PRODUCT_ID;
                    ArrayList<CoinTaskType> allTasks = new ArrayList<CoinTaskType>();
                    Coin coin = new Coin();
                    if (mCoinManager == null) {
                        mCoinManager = ManagerCreator.getManager(CoinManager.class);
                    }

                    // The task list is filled in place by the SDK call; the fresh Coin object is
                    // passed alongside it.
                    int iErrorCode = mCoinManager.GetTasks(info,
                            null, coin, allTasks);

                    // mRetTasks is replaced only on error code 0 with at least one task, so a
                    // failed or empty fetch keeps the previous list for submit and check.
                    if (iErrorCode == 0 && allTasks.size() > 0) {
                        mRetTasks = allTasks;
                        Message msg = mUpdateUIHandler.obtainMessage(100,
                                2,
                                0,
                                allTasks);
                        mUpdateUIHandler.sendMessage(msg);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Posts to the main looper and then starts a worker thread, so the SDK calls run off the main
     * thread but the callback is invoked on that worker thread.
     */
    public void loadDownloadAd(Context ctx, IAdCallback l) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Thread thread = new Thread() {
                    public void run() {
                        // Holds this instance's lock for the whole request and conversion, so it
                        // and loadDownloadAppList run one at a time.
                        synchronized (TmADManager.this) {
                            if (mAdManager != null) {
                                if (mAdList == null) {
                                    mAdList = new ArrayList<>();
                                }

                                // mAdList is shared with loadDownloadAppList and is cleared before
                                // each load, so both loads hold the manager's lock and take turns.
                                mAdList.clear();

                                List<com.tmsdk.module.ad.AdConfig> adList = new ArrayList<>();
                                com.tmsdk.module.ad.AdConfig.BUSINESS business = com.tmsdk.module.ad.AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD;
                                Bundle extBundle = new Bundle();
                                // Asks for REQUEST_DOWNLOAD_AD_NUMER entities under the
                                // download-app business type; only one of them is returned to the
                                // caller.
                                extBundle.putInt(com.tmsdk.module.ad.AdConfig.AD_KEY.AD_NUM.name(), REQUEST_DOWNLOAD_AD_NUMER);
                                com.tmsdk.module.ad.AdConfig adConfig = new com.tmsdk.module.ad.AdConfig(business, extBundle);
                                adList.add(adConfig);
                                // The request list holds a single config, so the returned map has
                                // at most that one key.
                                HashMap<com.tmsdk.module.ad.AdConfig, List<StyleAdEntity>> adsMaps = mAdManager.getMultPositionAdByList(adList, 5000);
                                // When the multi-position call returns null or an empty map, a
                                // single-position request for the same config is tried before
                                // failing with -1.
                                if (adsMaps == null || adsMaps.size() == 0) {
                                    mStyleAdEntity = mAdManager.getSimplePositionAd(adConfig, 5000);
                                    if (mStyleAdEntity != null) {
                                        List<MgcAdBean> adBeans = convertVideoAdList(mStyleAdEntity);
                                        if (l != null) {
                                            l.onSuccess(adBeans);
                                        }
                                    } else {
                                        if (l != null) {
                                            l.onFail(-1, "no ad");
                                        }
                                    }
                                } else {
                                    // Every list in the map is appended to the shared pool, which
                                    // was cleared above, so results from earlier loads are not
                                    // mixed in.
                                    for (com.tmsdk.module.ad.AdConfig temp : adsMaps.keySet()) {
                                        mAdList.addAll(adsMaps.get(temp));
                                    }
                                    if (l != null) {
                                        if (mAdList == null || mAdList.size() == 0) {
                                            l.onFail(-1, "no ad");
                                        } else {
                                            // The selected entity is stored for the report methods
                                            // before being converted into a one-item result.
                                            mStyleAdEntity = getAdEntity(mContext, mAdList);
                                            List<MgcAdBean> adBeans = convertVideoAdList(mStyleAdEntity);
                                            l.onSuccess(adBeans);
                                        }
                                    }
                                }

                            }
                        }
                    }
                };
                thread.start();
            }
        });
    }

    /**
     * Same request as loadDownloadAd, but it returns every APP entity converted, does not fall
     * back to a single-position call, and leaves mStyleAdEntity unchanged.
     */
    public void loadDownloadAppList(Context ctx, IAdCallback l) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Thread thread = new Thread() {
                    public void run() {
                        synchronized (TmADManager.this) {
                            if (mAdManager != null) {
                                List<com.tmsdk.module.ad.AdConfig> adList = new ArrayList<>();
                                com.tmsdk.module.ad.AdConfig.BUSINESS business = com.tmsdk.module.ad.AdConfig.BUSINESS.COIN_DOWNLOAD_APP_AD;
                                Bundle extBundle = new Bundle();
                                extBundle.putInt(com.tmsdk.module.ad.AdConfig.AD_KEY.AD_NUM.name(), REQUEST_DOWNLOAD_AD_NUMER);

                                com.tmsdk.module.ad.AdConfig adConfig = new com.tmsdk.module.ad.AdConfig(business, extBundle);
                                adList.add(adConfig);
                                // The pool is cleared after this call returns, but still under the
                                // lock, so loadDownloadAd never sees it half-filled.
                                HashMap<com.tmsdk.module.ad.AdConfig, List<StyleAdEntity>> adsMaps = mAdManager.getMultPositionAdByList(adList, 5000);
                                if (mAdList == null) {
                                    mAdList = new ArrayList<>();
                                }
                                mAdList.clear();
                                // A null map leaves the pool empty, and the callback still
                                // receives onSuccess with an empty list.
                                if (adsMaps != null) {
                                    for (com.tmsdk.module.ad.AdConfig temp : adsMaps.keySet()) {
                                        mAdList.addAll(adsMaps.get(temp));
                                    }
                                }
                                // Non-APP entities are skipped, so 8 results with 5 APP entries
                                // give 5 beans.
                                List<MgcAdBean> adBeans = new ArrayList<>();
                                for (StyleAdEntity adEntity : mAdList) {
                                    if (adEntity.mAdType == StyleAdEntity.AD_TYPE.APP) {
                                        MgcAdBean cacheBean = convertVideoAd(adEntity);
                                        adBeans.add(cacheBean);
                                    }
                                }
                                // Runs on the worker thread; unlike loadVideoAd, nothing is posted
                                // back to the main looper.
                                if (l != null) {
                                    l.onSuccess(adBeans);
                                }

                            }
                        }
                    }
                };
                thread.start();
            }
        });
    }

    /**
     * Loads exit-video ads without taking the lock and collects them in a local list, so it never
     * touches the shared pool used by the download loads.
     */
    public void loadVideoAd(Context ctx, IAdCallback l) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Thread thread = new Thread() {
                    public void run() {
                        // With no ad manager the worker ends without calling the callback.
                        if (mAdManager != null) {
                            List<com.tmsdk.module.ad.AdConfig> adList = new ArrayList<>();
                            com.tmsdk.module.ad.AdConfig.BUSINESS business = com.tmsdk.module.ad.AdConfig.BUSINESS.COIN_VIDEO_EXIT;
                            Bundle extBundle = new Bundle();
                            // Asks for up to 4 entities under the exit-video business type, rather
                            // than the 8 used for download ads.
                            extBundle.putInt(com.tmsdk.module.ad.AdConfig.AD_KEY.AD_NUM.name(), 4);
                            com.tmsdk.module.ad.AdConfig adConfig = new com.tmsdk.module.ad.AdConfig(business, extBundle);
                            adList.add(adConfig);
                            // Runs on the worker thread, as does the single-position fallback
                            // below, since both wait on the SDK.
                            HashMap<com.tmsdk.module.ad.AdConfig, List<StyleAdEntity>> adsMaps = mAdManager.getMultPositionAdByList(adList, 5000);
                            if (adsMaps == null || adsMaps.size() == 0) {
                                mStyleAdEntity = mAdManager.getSimplePositionAd(adConfig, 5000);
                                if (mStyleAdEntity != null) {
                                    final List<MgcAdBean> adBeans = convertVideoAdList(mStyleAdEntity);
                                    // Callbacks are posted to the main looper, so IAdCallback is
                                    // invoked on the main thread on every path of this method.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (l != null) {
                                                l.onSuccess(adBeans);
                                            }
                                        }
                                    });
                                } else {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (l != null) {
                                                l.onFail(-1, "no ad");
                                            }
                                        }
                                    });
                                }
                            } else {
                                // A local copy, which is final so the posted Runnable can capture
                                // it after this thread moves on.
                                final List<StyleAdEntity> entities = new ArrayList<>();
                                for (com.tmsdk.module.ad.AdConfig temp : adsMaps.keySet()) {
                                    entities.addAll(adsMaps.get(temp));
                                }
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (l != null) {
                                            if (entities == null || entities.size() == 0) {
                                                l.onFail(-1, "no ad");
                                            } else {
                                                // Here selection and the install check in
                                                // getAdEntity run on the main thread, and
                                                // mStyleAdEntity is set there; in the fallback
                                                // branch above it is set on the worker thread.
                                                mStyleAdEntity = getAdEntity(mContext, entities);
                                                final List<MgcAdBean> adBeans = convertVideoAdList(mStyleAdEntity);
                                                l.onSuccess(adBeans);
                                            }
                                        }
                                    }
                                });
                            }

                        }

                    }
                };
                thread.start();
            }
        });
    }


    /**
     * Called once from the constructor; it creates the managers and handler that every other
     * method checks or uses.
     */
    public void onInit() {

        // Logging is enabled before TMSDKContext.init and again after it; the init result is kept
        // in mBresult.
        TMSDKContext.setTMSDKLogEnable(true);

        //设置TMSDKContext的 context
        mBresult = TMSDKContext.init(mContext, new AbsTMSConfig() {

            @Override
            public String getServerAddress() {
                // Read each time the SDK asks for an address, so the test-server flag is taken
                // from SdkApi at that moment.
                if (SdkApi.isTestServer) {
                    LetoTrace.d(TAG, "tm server: " + TCP_SERVER_TEST);
                    return TCP_SERVER_TEST;
                }
                LetoTrace.d(TAG, "tm server: " + TCP_SERVER);
                return TCP_SERVER;
            }

        });

        // 打开日志
        TMSDKContext.setTMSDKLogEnable(true);

        // Passes false for the SDK's auto-connection switch, using the same context given to init.
        TMSDKContext.setAutoConnectionSwitch(mContext, false);

        // The ad manager is created and initialized here; every load and report method checks it
        // for null before use.
        mAdManager = ManagerCreator.getManager(AdManager.class);
        mAdManager.init();

        mCoinManager = ManagerCreator.getManager(CoinManager.class);

        // The handler is bound to the main looper, so the task lists posted by the coin threads
        // are read on the main thread.
        mUpdateUIHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // Each branch casts msg.obj to the list type posted by its sender: 100 from
                // getTaskList, 101 from submitTask, 102 from checkTask.
                if (msg.what == 100) {
                    List<CoinTaskType> taskTypes = (List<CoinTaskType>) msg.obj;
                    StringBuilder strBuilder = new StringBuilder();
                    strBuilder.append("get task....\n\n");

                    for (CoinTaskType taskType : taskTypes) {
                        strBuilder.append("TaskType:" + taskType.task_type
                                + "\n");
                        for (CoinTask task : taskType.coinTasks) {
                            strBuilder.append(task.toString());
                        }
                        strBuilder.append("..........\n\n");
                    }
                } else if (msg.what == 101) {
                    // Formats every submit result as its error code, order id and coin count;
                    // message 102 below uses the same layout for check results.
                    ArrayList<SubmitResultItem> submitResultList = (ArrayList<SubmitResultItem>) msg.obj;
                    StringBuilder strBuilder = new StringBuilder();
                    strBuilder.append("submit task....\n\n");

                    for (SubmitResultItem task : submitResultList) {
                        strBuilder.append("errorCode:" + task.errorCode + "\n");
                        strBuilder.append("orderId:" + task.orderId + "\n");
                        strBuilder.append("coinNum:" + task.coinNum + "\n");
                        strBuilder.append("..........\n\n");
                    }
                } else if (msg.what == 102) {
                    ArrayList<CheckTaskResultItem> checkResultList = (ArrayList<CheckTaskResultItem>) msg.obj;
                    StringBuilder strBuilder = new StringBuilder();
                    strBuilder.append("check task....\n\n");

                    for (CheckTaskResultItem task : checkResultList) {
                        strBuilder.append("errorCode:" + task.errorCode + "\n");
                        strBuilder.append("orderId:" + task.orderId + "\n");
                        strBuilder.append("coinNum:" + task.coinNum + "\n");
                        strBuilder.append("..........\n\n");

                    }
                }
            }
        };
    }

    /**
     * Like every report method here, this does nothing until a load has stored an entity in
     * mStyleAdEntity.
     */
    public void reportAdAppDownloadStart() {
        if (mAdManager != null && mStyleAdEntity != null) {
            mAdManager.onAdAppDownloadStart(mStyleAdEntity);
        }
    }

    public void reportAppActive() {
        if (mAdManager != null && mStyleAdEntity != null) {
            mAdManager.onAdAppActive(mStyleAdEntity);
        }
    }

    public void reportAppInstallSucceed() {
        if (mAdManager != null && mStyleAdEntity != null) {
            mAdManager.onAdAppInstall(mStyleAdEntity);
        }
    }

    public void reportClick() {
        if (mAdManager != null && mStyleAdEntity != null) {
            mAdManager.onAdClick(mStyleAdEntity);
        }
    }

    /**
     * The path comes from the static wrapper and is passed on unchanged, together with the last
     * chosen entity.
     */
    public void reportDownloadSucceed(String localPath) {
        if (mAdManager != null && mStyleAdEntity != null) {
            mAdManager.onAdAppDownloadSucceed(mStyleAdEntity, localPath);
        }
    }

    /**
     * Records a display of the last chosen entity; if a newer load has replaced it, the new entity
     * is reported instead.
     */
    public void reportShow() {
        if (mAdManager != null && mStyleAdEntity != null) {
            mAdManager.onAdDisplay(mStyleAdEntity);
        }
    }

    /**
     * 上传留存
     */
    public void submitTask() {
        // Uses the same account fallback as getTaskList, then submits every stored task in one
        // batch on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String memId = LoginManager.getMemId(mContext);
                    String token = LoginManager.getUserToken(mContext);
                    if (memId == null || TextUtils.isEmpty(memId)) {
                        memId = MD5Util.encode(LoginManager.getUserId(mContext));
                    }

                    if (token == null || TextUtils.isEmpty(token)) {
                        token = DeviceInfo.getDeviceMark(mContext);
                    }


                    CoinRequestInfo info = new CoinRequestInfo();
                    info.accountId = memId;
                    info.loginKey = token;
                    info.versionCode = VERSION_CODE;
                    info.productId = PRODUCT_ID;
                    ArrayList<CoinTask> submitTasks = new ArrayList<CoinTask>();
                    // Without tasks from getTaskList the method returns here, after the
                    // credentials are built but before any SDK call.
                    if (mRetTasks == null || mRetTasks.size() <= 0) {
                        return;
                    }


                    for (CoinTaskType item : mRetTasks) {
                        for (CoinTask task : item.coinTasks) {
                            submitTasks.add(task);
                        }
                    }
                    ArrayList<SubmitResultItem> submitResultList = new ArrayList<SubmitResultItem>();
                    Coin coin = new Coin();
                    if (mCoinManager == null) {
                        mCoinManager = ManagerCreator.getManager(CoinManager.class);
                    }

                    // The result list is filled in place by the SDK; the batch holds the flattened
                    // tasks from every stored task type.
                    int iErrorCode = mCoinManager.SubmitBatchTask(info,
                            submitTasks, coin, submitResultList);
                    // As in checkTask, only a non-empty result list reaches the handler, here as
                    // message 101.
                    if (submitResultList.size() > 0) {
                        Message msg = mUpdateUIHandler.obtainMessage(101,
                                2,
                                0,
                                submitResultList);
                        mUpdateUIHandler.sendMessage(msg);

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
