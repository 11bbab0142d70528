/*
 * Tests ShareManager on Robolectric after init, inspecting the last Umeng ShareAction it built for
 * media, title, text and thumbnail. One listener records each callback as "event PLATFORM", so the
 * order of start and result calls can be compared as a single string. Images given as a Bitmap, a
 * path or a File get a 150x150 thumbnail when they decode and none when they do not. QQ produces
 * no callbacks at all.
 */
package com.pelnefen.game.share;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.pelnefen.game.base.bean.SHARE_PLATFORM;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vallavan.lib.leto.listener.ILetoShareListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareManagerTest {

    /**
     * Callbacks in arrival order; tests clear it between phases so each assertion sees only its
     * own share calls.
     */
    private final List<String> heard = new ArrayList<>();
    private final ILetoShareListener listener = new ILetoShareListener() {
        public void onStart(SHARE_PLATFORM platform) {
            heard.add("start " + platform);
        }

        public void onResult(SHARE_PLATFORM platform) {
            heard.add("result " + platform);
        }

        public void onError(SHARE_PLATFORM platform, Throwable throwable) {
            heard.add("error " + platform);
        }

        public void onCancel(SHARE_PLATFORM platform) {
            heard.add("cancel " + platform);
        }
    };

    /**
     * A solid opaque red bitmap, so it can be compressed to a real PNG and decoded again.
     */
    private static Bitmap bitmap(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFF0000);
        return b;
    }

    /**
     * Reads the thumbnail of the last ShareAction's UMImage, whose source is a Bitmap, and formats
     * its size as "WxH".
     */
    private static String thumbSize() {
        Bitmap t = (Bitmap) ((UMImage) ShareAction.getLast().getMedia()).getThumb().getSource();
        return t.getWidth() + "x" + t.getHeight();
    }

    @Test
    public void sharesLinksAndImagesToWechatConfiguredByTheAppsManifest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareManager.init(activity);
        assertTrue(UMConfigure.getInitStatus());
        // The callbacks are checked right after the call without idling the looper, so start and
        // result must arrive during shareToPlatform itself.
        ShareManager.shareToPlatform(activity, SHARE_PLATFORM.WEIXIN_CIRCLE, listener, "https://x.example/g", "标题", "内容", "https://x.example/t.png");
        assertEquals("[start WEIXIN_CIRCLE, result WEIXIN_CIRCLE]", heard.toString());
        UMWeb web = (UMWeb) ShareAction.getLast().getMedia();
        assertEquals("标题", web.getTitle());
        // The thumbnail of a web share stays the URL string; it is not downloaded into a bitmap.
        assertEquals("https://x.example/t.png", web.getThumb().getSource());

        // images: a Bitmap, a path and a File each go with a 150x150 thumbnail
        heard.clear();
        // A 300x600 bitmap still yields a 150x150 thumbnail, so the 1:2 aspect is not kept.
        ShareManager.shareImageToPlatform(activity, SHARE_PLATFORM.WEIXIN, listener, bitmap(300, 600), "看图");
        assertEquals("150x150", thumbSize());
        assertEquals("看图", ShareAction.getLast().getText());
        // A 40x20 PNG written to the cache directory serves both as a path and as a File; its
        // thumbnail is also 150x150, so small images are scaled up.
        File file = new File(activity.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(40, 20).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareManager.shareImageToPlatform(activity, SHARE_PLATFORM.WEIXIN, listener, file.getAbsolutePath(), "看图");
        assertEquals("150x150", thumbSize());
        ShareManager.shareImageToPlatform(activity, SHARE_PLATFORM.WEIXIN_CIRCLE, listener, file, "看图");
        assertEquals("150x150", thumbSize());
        assertEquals("[start WEIXIN, result WEIXIN, start WEIXIN, result WEIXIN, start WEIXIN_CIRCLE, result WEIXIN_CIRCLE]",
                heard.toString());

        // a platform without a share service: nothing happens
        heard.clear();
        // QQ gets not even a start callback, so the share is dropped before any listener call.
        ShareManager.shareImageToPlatform(activity, SHARE_PLATFORM.QQ, listener, file, "看图");
        assertEquals("[]", heard.toString());
    }

    @Test
    public void imagesThatCannotBeDecodedAreSharedWithoutAThumbnail() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decoding them gives null, as on a device
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareManager.init(activity);
        File text = new File(activity.getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        // A path to a file that does not exist still shares, with start and result, but without a
        // thumbnail.
        ShareManager.shareImageToPlatform(activity, SHARE_PLATFORM.WEIXIN, listener,
                new File(activity.getCacheDir(), "missing.png").getAbsolutePath(), "看图");
        assertNull(((UMImage) ShareAction.getLast().getMedia()).getThumb());
        // A file holding text bytes fails to decode the same way and is also shared without a
        // thumbnail.
        ShareManager.shareImageToPlatform(activity, SHARE_PLATFORM.WEIXIN_CIRCLE, listener, text, "看图");
        assertNull(((UMImage) ShareAction.getLast().getMedia()).getThumb());
        assertEquals("[start WEIXIN, result WEIXIN, start WEIXIN_CIRCLE, result WEIXIN_CIRCLE]", heard.toString());
    }
}
