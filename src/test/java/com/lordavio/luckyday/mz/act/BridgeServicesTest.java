/*
 * Checks the native services that the page reaches through JsBridge on MainActivity, and the
 * reporters behind them, against the Backend and ServiceRoutes records. setUp starts the Backend,
 * builds MainActivity with a token extra, wraps its WebView in a new JsBridge, and empties the
 * queue of started activities so each test sees only its own starts. What the page receives is
 * read back as the last javascript: URL loaded into the WebView, after idling the main looper;
 * what the servers got is read from ServiceRoutes lists. Static switches such as the
 * TTRewardVideoAd flags and the frame system property are restored in finally blocks, so they do
 * not carry into later tests.
 */
package com.lordavio.luckyday.mz.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.event.JDDEvent;
import com.lordavio.luckyday.mz.net.RxBus;
import com.lordavio.luckyday.mz.sdk.EventReporter;
import com.lordavio.luckyday.mz.service.ApkDownloader;
import com.lordavio.luckyday.mz.utils.ApkUtils;
import com.lordavio.luckyday.mz.utils.LocationHelper;
import com.lordavio.luckyday.mz.utils.ToastUtils;
import com.lordavio.luckyday.mz.wxapi.WXEntryActivity;
import com.lordavio.luckyday.mz.wxshare.WxShareHelper;
import com.pelnefen.game.Await;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.ServiceRoutes;
import rx.Subscription;
import rx.functions.Action1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The services the page calls through NativeCall and the app's reporters: reward video, QR scan, WeChat share,
 * APK download, game detail page, analytics / log / push-token reports.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeServicesTest {

    private MainActivity main;
    private JsBridge bridge;

    @Before
    public void setUp() {
        Backend.start();
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("token", "t")).setup().get();
        bridge = new JsBridge(main, web(main));
        // Each call takes one intent off the queue, so the loop ends with the queue empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request of the start
        }
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.cunstom_adv_wv);
    }

    private static String lastUrl(Activity a) {
        // Idling first lets any posted loadUrl run before the last URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    /** Plays the ad the page asks for; returns the ad screen after the stand-in answered. */
    private AdActivity playAd(String codeId) {
        // The uid sent is "u-" plus the code id, which loggedEvents expects back; since
        // Robolectric does not start activities, AdActivity is built by hand from the requested
        // intent.
        bridge.showRewardVideoAd(codeId, "u-" + codeId, "extra", 1);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    private static List<String> loggedEvents(String codeId) {
        List<String> ids = new ArrayList<>();
        // Only the first log entry of each post is read; posts without a code_id or with another
        // one are skipped.
        for (Map<String, String> post : ServiceRoutes.logPosts()) {
            JsonObject json = JsonParser.parseString(post.get("json")).getAsJsonObject();
            JsonObject log = json.getAsJsonArray("logs").get(0).getAsJsonObject();
            JsonObject content = log.getAsJsonObject("eventcontent"); // the login screen's have no code_id
            if (content.has("code_id") && codeId.equals(content.get("code_id").getAsString())) {
                assertEquals("wf_tthy", post.get("appName"));
                assertEquals("200001", json.get("channel").getAsString());
                assertEquals("u-" + codeId, log.get("uid").getAsString());
                ids.add(log.get("eventid").getAsString());
            }
        }
        // Sorted, so the order in which the posts arrive does not matter.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void verifiedRewardVideoIsReportedAndTellsThePage() throws Exception {
        AdActivity ad = playAd("code-ok");
        assertTrue(ad.isFinishing());
        // The screen finishes with result code 4, and that result is handed to MainActivity's
        // onActivityResult by hand.
        assertEquals(4, shadowOf(ad).getResultCode());
        Intent data = shadowOf(ad).getResultIntent();
        assertEquals("adRewardVerify", data.getStringExtra("result"));
        main.onActivityResult(4, shadowOf(ad).getResultCode(), data);
        assertEquals("javascript:adRewardVerifyCallback(true)", lastUrl(main));
        // Logging is asynchronous, so the test waits for the two events of this code id.
        Await.until(() -> loggedEvents("code-ok").size() == 2);
        assertEquals(List.of("A_H5PT0303000035", "A_H5PT0303000036"), loggedEvents("code-ok"));
    }

    @Test
    public void unverifiedRewardTellsThePageFalseAndLoadErrorsSetNoResult() throws Exception {
        // The flag is set through a static method, so it is put back in finally before later tests
        // run.
        TTRewardVideoAd.setRewardVerify(false);
        try {
            AdActivity ad = playAd("code-unverified");
            assertEquals(4, shadowOf(ad).getResultCode());
            main.onActivityResult(4, 4, shadowOf(ad).getResultIntent());
            assertEquals("javascript:adRewardVerifyCallback(false)", lastUrl(main));
        } finally {
            TTRewardVideoAd.setRewardVerify(true);
        }

        // A video error shows the 广告资源加载失败 toast and leaves the ad screen open with no result set,
        // RESULT_CANCELED being Activity's default.
        TTRewardVideoAd.setVideoError(true);
        try {
            AdActivity ad = playAd("code-broken");
            assertEquals("广告资源加载失败", ShadowToast.getTextOfLatestToast());
            assertFalse(ad.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(ad).getResultCode());
        } finally {
            TTRewardVideoAd.setVideoError(false);
        }

        ShadowToast.reset();
        AdActivity noSlot = playAd(""); // the ad service refuses a slot without a code id
        // An empty code id finishes the screen, still without a result intent, and shows the same
        // toast.
        assertTrue(noSlot.isFinishing());
        assertNull(shadowOf(noSlot).getResultIntent());
        assertEquals("广告资源加载失败", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the scanner as the page does, with the user's answer to the camera request; returns its result. */
    private Intent scan(String frame, boolean allowCamera) {
        // The camera answer and the frame path are prepared before scanQrCode; the path goes
        // through a system property, cleared in finally so a later scan reads no stale frame.
        Application app = RuntimeEnvironment.getApplication();
        if (allowCamera) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
        if (frame == null) {
            System.clearProperty(CaptureActivity.FRAME_PROPERTY);
        } else {
            System.setProperty(CaptureActivity.FRAME_PROPERTY, frame);
        }
        try {
            bridge.scanQrCode();
            // Request code 5 is used both for the permission request and for the activity result
            // passed back below.
            assertEquals(5, shadowOf(main).getLastRequestedPermission().requestCode);
            main.onRequestPermissionsResult(5, new String[]{Manifest.permission.CAMERA},
                    new int[]{allowCamera ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            Intent start = shadowOf(main).getNextStartedActivity();
            assertEquals(CaptureActivity.class.getName(), start.getComponent().getClassName());
            // create alone is enough, since the capture screen finishes during creation whether or
            // not it found a code.
            Activity capture = Robolectric.buildActivity(CaptureActivity.class, start).create().get();
            assertTrue(capture.isFinishing());
            Intent result = shadowOf(capture).getResultIntent();
            main.onActivityResult(5, shadowOf(capture).getResultCode(), result);
            return result;
        } finally {
            System.clearProperty(CaptureActivity.FRAME_PROPERTY);
        }
    }

    private static String frame(String qrContent) throws Exception {
        // Draws the code black on white into a 240 by 240 image; with null content an empty 240
        // matrix gives an all-white frame with no code.
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = qrContent == null ? new BitMatrix(240)
                : new QRCodeWriter().encode(qrContent, BarcodeFormat.QR_CODE, 240, 240);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File f = File.createTempFile("frame", ".png");
        f.deleteOnExit();
        ImageIO.write(image, "png", f);
        return f.getPath();
    }

    @Test
    public void scannedCodeGoesToThePageQuoted() throws Exception {
        assertEquals("LD-GAME 7 \"gift\"", scan(frame("LD-GAME 7 \"gift\""), true).getStringExtra("codedContent"));
        // The page gets the content as a JavaScript string literal, its inner quotes escaped with
        // backslashes.
        assertEquals("javascript:getScanCallback(\"LD-GAME 7 \\\"gift\\\"\")", lastUrl(main));
    }

    @Test
    public void deniedCameraMissingFrameOrNoCodeCancelTheScan() throws Exception {
        String before = lastUrl(main);
        // Four failures: denied camera, no frame property, a frame without a code, and a path that
        // does not exist. Each returns null and loads nothing new into the page.
        assertNull(scan(frame("denied"), false));
        assertNull(scan(null, true));
        assertNull(scan(frame(null), true));
        assertNull(scan(new File("target/no-such-frame.png").getAbsolutePath(), true));
        assertEquals(before, lastUrl(main));
    }

    @Test
    public void shareBuildsTheWebpageMessageAndWeChatRefusesWithoutTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WxShareHelper helper = WxShareHelper.getInstance(app);
        // The helper's private api field is swapped by reflection for a proxy that forwards each
        // call to the real IWXAPI and records each sendReq request with its answer; the real one
        // is put back in finally.
        Field field = WxShareHelper.class.getDeclaredField("api");
        field.setAccessible(true);
        final IWXAPI real = (IWXAPI) field.get(helper);
        final List<Object[]> sent = new ArrayList<>();
        field.set(helper, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        Object answer = method.invoke(real, args);
                        if (method.getName().equals("sendReq")) {
                            sent.add(new Object[]{args[0], answer});
                        }
                        return answer;
                    }
                }));
        try {
            bridge.shareToWeChat("标题", "描述", "https://wap.app.example/a/1", SendMessageToWX.Req.WXSceneTimeline);
            // ApkUtils.share goes through the same helper, so its request is the second one
            // recorded.
            ApkUtils.share(main, "https://wap.app.example/info/9", 9);
        } finally {
            field.set(helper, real);
        }
        assertEquals(2, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0)[0];
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("标题", req.message.title);
        assertEquals("描述", req.message.description);
        assertEquals("https://wap.app.example/a/1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
        assertTrue(req.transaction.startsWith("webpage"));
        SendMessageToWX.Req feed = (SendMessageToWX.Req) sent.get(1)[0];
        // The bridge call asked for WXSceneTimeline, while ApkUtils.share sends to WXSceneSession.
        assertEquals(SendMessageToWX.Req.WXSceneSession, feed.scene);
        assertEquals("https://wap.app.example/info/9", ((WXWebpageObject) feed.message.mediaObject).webpageUrl);
        // sendReq answered false both times, and no activity was started.
        assertEquals(false, sent.get(0)[1]);
        assertEquals(false, sent.get(1)[1]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatShareAnswerPostsShareEvent() {
        final List<String> codes = new ArrayList<>();
        // Collects the code of each TYPE_WXSHARE event; unsubscribed in finally because the RxBus
        // is shared by all tests.
        Subscription s = RxBus.getInstance().toObservable(JDDEvent.class).subscribe(new Action1<JDDEvent>() {
            @Override
            public void call(JDDEvent e) {
                if (e.getType() == JDDEvent.TYPE_WXSHARE) {
                    codes.add(e.getCode());
                }
            }
        });
        try {
            for (int errCode : new int[]{0, -2}) {
                Application app = RuntimeEnvironment.getApplication();
                SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                resp.errCode = errCode;
                // Packs each response the way the WeChat SDK delivers it: target package and
                // class, the sendresp content, the token in the bundle, then the response's own
                // fields.
                MMessageActV2.Args args = new MMessageActV2.Args();
                args.targetPkgName = app.getPackageName();
                args.targetClassName = WXEntryActivity.class.getName();
                args.content = "weixin://sendresp";
                args.token = "com.tencent.mm.openapi.token";
                args.bundle = new android.os.Bundle();
                args.bundle.putString("wx_token_key", args.token);
                resp.toBundle(args.bundle);
                MMessageActV2.send(app, args);
                // MMessageActV2.send starts WXEntryActivity; that intent is used to create it, and
                // it must finish at once.
                Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                        shadowOf(app).getNextStartedActivity()).create().get();
                assertTrue(entry.isFinishing());
            }
        } finally {
            s.unsubscribe();
        }
        // errCode 0 posts code "1" and -2 posts "0", in send order.
        assertEquals(List.of("1", "0"), codes);
    }

    /**
     * The download folder the downloader named when its class loaded (in an earlier test, Robolectric's storage of
     * that test), made the external storage again, as on a phone where it does not move.
     */
    private static File downloadFolder() {
        File dir = new File(ApkDownloader.downloadDir);
        dir.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().toPath());
        return dir;
    }

    @Test
    public void apkIsDownloadedWithProgressThenHandedToTheInstaller() throws Exception {
        // 5000 bytes of a repeating pattern, i * 31 cut to a byte, so a reordered or cut-short
        // copy would not match.
        byte[] apk = new byte[5000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        // publish serves the bytes and returns the URL they are served at.
        String url = ServiceRoutes.publish("game-7.apk", apk);
        downloadFolder();
        bridge.downloadApk(url);
        Await.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI under the app's FileProvider authority, with read
        // permission granted.
        assertEquals("com.lordavio.luckyday.mz.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/game-7.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(apk, Files.readAllBytes(new File(ApkDownloader.downloadDir, "game-7.apk").toPath()));
        // The page's last callback is the final downloadProgress(5,5).
        assertEquals("javascript: if(window.downloadProgress){downloadProgress(5,5)}", lastUrl(main));
        // once installApkFromPath's chmod has run, other apps may read the file but not write it
        Path saved = new File(ApkDownloader.downloadDir, "game-7.apk").toPath();
        // OTHERS_EXECUTE appearing marks that the chmod has run; the write bit for others must
        // still be off.
        Await.until(() -> Files.getPosixFilePermissions(saved).contains(PosixFilePermission.OTHERS_EXECUTE));
        assertFalse(Files.getPosixFilePermissions(saved).contains(PosixFilePermission.OTHERS_WRITE));
    }

    @Test
    public void missingApkIsNeitherSavedNorInstalled() throws Exception {
        downloadFolder();
        bridge.downloadApk("https://download.app.example/apk/missing.apk");
        // The test waits first for the request and then for the downloader's InitThread to end, so
        // the checks that nothing was started or saved come after the work is done.
        Await.until(() -> Backend.start().requests().contains("GET download.app.example /apk/missing.apk"));
        Await.threadsDone(ApkDownloader.class.getName() + "$InitThread");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(new File(ApkDownloader.downloadDir, "missing.apk").exists());
    }

    @Test
    public void failedDownloadsTellTheCallerAndInstallNothing() throws Exception {
        downloadFolder();
        String[] urls = {
                "https://download.app.example/apk/missing.apk", // the size request answers 404
                "https://gone.app.example/apk/game-8.apk", // the size request finds no server
                ServiceRoutes.publishFailingRanges("game-9.apk", new byte[3000])}; // the download answers 500
        for (String url : urls) {
            final List<Integer> got = new ArrayList<>();
            // Each downloader gets a main-looper handler that records every message's what;
            // creating it is enough to start the download.
            new ApkDownloader(url, main, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    got.add(msg.what);
                }
            });
            // The wait ends on either message 2 or a started install; the test then requires that
            // no install started and that 2 was the only message.
            Await.until(() -> got.contains(2) || shadowOf(main).peekNextStartedActivity() != null);
            assertNull(url, shadowOf(main).getNextStartedActivity());
            assertEquals(url, List.of(2), got);
        }
    }

    @Test
    public void locationHelperHandsOnTheLocationUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Location> got = new ArrayList<>();
        LocationHelper.getInstance(app).startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationUpdated(Location location) {
                got.add(location);
            }

            @Override
            public void onLastLocation(Location location) {
            }
        });
        // One simulated GPS fix must reach onLocationUpdated exactly once after the main looper is
        // idled.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(30.5, got.get(0).getLatitude(), 0);
    }

    @Test
    public void gameDetailPageShowsItsUrl() {
        // The intent from openGameDetail must build an AllNeDetailsH5Act that loads the same URL
        // into its WebView.
        bridge.openGameDetail("https://wap.app.example/game/7", 7);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(AllNeDetailsH5Act.class, intent).setup().get();
        assertEquals("https://wap.app.example/game/7",
                shadowOf((WebView) detail.findViewById(R.id.all_ne_h5)).getLastLoadedUrl());
    }

    private static List<Long> hadoopEventIds(int from) {
        // Reads only the events recorded from index from onward, checks channel 200001 on each,
        // and sorts the ids so arrival order does not matter.
        List<Long> ids = new ArrayList<>();
        List<JsonObject> events = ServiceRoutes.hadoopEvents();
        for (JsonObject e : events.subList(from, events.size())) {
            assertEquals("200001", e.get("channel_id").getAsString());
            ids.add(e.get("event_id").getAsLong());
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void startSendsDownloadEventOnlyOnFirstStartAndStartEventEachTime() throws Exception {
        // the reports of the application's own start (in this test's setup) go out first
        Await.rxWork(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)));
        final int from = ServiceRoutes.hadoopEvents().size();
        // With startFirst set to 0, two starts must report 3400000001 once and 3400000002 twice,
        // so only the first start sends the former.
        ToastUtils.getInstance().putIntPref("startFirst", 0);
        Await.rxWork(() -> {
            EventReporter.getInstance().start();
            EventReporter.getInstance().start();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        });
        assertEquals(List.of(3400000001L, 3400000002L, 3400000002L), hadoopEventIds(from));
    }
}
