/*
 * Robolectric tests drive MainActivity through its intent extras, back-key events, WebView client
 * callbacks and clicks on its views, then read the outcome from Robolectric shadows. Each test
 * builds a fresh activity with start, which always passes a token extra and the given jumpUrl.
 * Most checks go through the shadow of the WebView that web looks up. lastUrl drains the main
 * looper before reading, so a load posted during setup is still seen. HOME is the exact page the
 * tests expect whenever no usable jump URL is given.
 */
package com.lordavio.luckyday.mz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.lordavio.luckyday.mz.R;
import com.lordavio.luckyday.mz.dialog.AccountDialog;
import com.lordavio.luckyday.mz.dialog.LoginDialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Loaded URLs are compared to this string exactly, so its query part and trailing fragment
     * must match what the activity builds.
     */
    private static final String HOME = "https://wap.game-portal.example/luckyDay/?channel=200001#/";

    private MainActivity start(String jumpUrl) {
        // A null jumpUrl is stored as a null extra, so the activity reads null for it, as the last
        // case of the first test expects.
        Intent intent = new Intent().putExtra("token", "t").putExtra("jumpUrl", jumpUrl);
        // setup() runs create, start and resume, so the views exist and any first load has been
        // started before get() returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.cunstom_adv_wv);
    }

    private static String lastUrl(Activity a) {
        // Runs pending main-looper tasks; without this, a load posted to the looper instead of
        // made inline would not be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    @Test
    public void jumpUrlIsLoadedOnlyWhenItIsHttpsOnTheHomeHost() {
        // Only a URL that is both https and on the home host is loaded as given: plain http on the
        // same host, https on another host, and null all fall back to HOME.
        String game = "https://wap.game-portal.example/luckyDay/#/game?id=3";
        assertEquals(game, lastUrl(start(game)));
        assertEquals(HOME, lastUrl(start("http://wap.game-portal.example/luckyDay/#/game")));
        assertEquals(HOME, lastUrl(start("https://evil.example/luckyDay/")));
        assertEquals(HOME, lastUrl(start(null)));
    }

    @Test
    public void backKeyGoesBackInThePageThenAsksForASecondPressWithinTwoSeconds() {
        MainActivity main = start(null);
        ShadowWebView page = shadowOf(web(main));
        // A page is loaded so there is something to go back to; the shadow's canGoBack answer is
        // then set by hand.
        web(main).loadUrl("https://wap.game-portal.example/luckyDay/#/detail");
        page.setCanGoBack(true);
        // With history, back is consumed (true) and turns into exactly one goBack on the WebView.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, page.getGoBackInvocations());

        page.setCanGoBack(false);
        // Without history, the first press returns false, shows the second-press prompt and keeps
        // the activity; an immediate second press returns true and finishes it. A null KeyEvent is
        // passed, so only the key code is used for back.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(main.isFinishing());
    }

    @Test
    public void loadErrorsShowTheirViewsAndRefreshReloads() {
        MainActivity main = start(null);
        WebResourceRequest mainFrame = request(true);
        // An error on a sub-resource request (isForMainFrame false, null error) must leave the
        // failure view hidden.
        shadowOf(web(main)).getWebViewClient().onReceivedError(web(main), request(false), null);
        assertEquals(View.GONE, main.findViewById(R.id.shop_network_failure).getVisibility());

        // A main-frame error while a network is active shows shop_network_failure and hides the
        // WebView; its refresh control then reloads exactly once.
        shadowOf(web(main)).getWebViewClient().onReceivedError(web(main), mainFrame, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_network_failure).getVisibility());
        assertEquals(View.GONE, web(main).getVisibility());
        main.findViewById(R.id.network_updata).performClick();
        assertEquals(1, shadowOf(web(main)).getReloadInvocations());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network models being offline; the same main-frame error then shows
        // disconnect_network instead, so the view chosen depends on connectivity at the moment of
        // the error.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(web(main)).getWebViewClient().onReceivedError(web(main), mainFrame, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.disconnect_network).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shop_network_failure).getVisibility());
    }

    @Test
    public void topBarOpensTheLoginAndRegisterDialogs() {
        MainActivity main = start(null);
        // getLatestDialog returns the most recently shown dialog, so each click is checked against
        // the dialog it opened.
        main.findViewById(R.id.helper_txt).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        main.findViewById(R.id.scan_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AccountDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nonHttpLinksGoToTheirAppAndMissingWeChatIsReported() {
        MainActivity main = start(null);
        // A non-http scheme is overridden (true) and handed to an activity with the same URI,
        // while an https link on the home host returns false so the WebView loads it itself.
        assertTrue(shadowOf(web(main)).getWebViewClient().shouldOverrideUrlLoading(web(main), "market://details?id=x"));
        assertEquals(Uri.parse("market://details?id=x"), shadowOf(main).getNextStartedActivity().getData());
        assertFalse(shadowOf(web(main)).getWebViewClient().shouldOverrideUrlLoading(web(main), HOME + "game?id=3"));

        // With no app for the weixin scheme installed, the link is still consumed and only a toast
        // is shown.
        assertTrue(shadowOf(web(main)).getWebViewClient().shouldOverrideUrlLoading(web(main), "weixin://pay"));
        assertEquals("手机未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherSitesOpenInTheBrowserAndSchemesNoAppTakesAreIgnored() {
        MainActivity main = start(null);
        // An https link to another host is consumed and sent out as an ACTION_VIEW intent carrying
        // that URI.
        assertTrue(shadowOf(web(main)).getWebViewClient().shouldOverrideUrlLoading(web(main), "https://a.example/"));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://a.example/"), browser.getData());

        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException; the override must still return true and leave the activity
        // running.
        shadowOf(main.getApplication()).checkActivities(true); // no app on this device takes the scheme
        assertTrue(shadowOf(web(main)).getWebViewClient().shouldOverrideUrlLoading(web(main), "nosuchapp://open"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void floatButtonMenuGoesHomeOrReloads() {
        // Starting on a detail page makes the later home click load a URL different from the first
        // one.
        MainActivity main = start("https://wap.game-portal.example/luckyDay/#/detail");
        main.findViewById(R.id.contact_dfb).performClick();
        PopupWindow menu = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.icon_refresh).performClick();
        assertEquals(1, shadowOf(web(main)).getReloadInvocations());
        // The menu reference from the first click is reused, so the test expects the same
        // PopupWindow to be shown again.
        main.findViewById(R.id.contact_dfb).performClick();
        menu.getContentView().findViewById(R.id.icon_home).performClick();
        assertEquals(HOME, shadowOf(web(main)).getLastLoadedUrl());
        // After going home the menu is dismissed.
        assertFalse(menu.isShowing());
    }

    /**
     * Minimal request stub: only isForMainFrame varies, the URL is always HOME and the headers are
     * null.
     */
    private static WebResourceRequest request(final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(HOME); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
