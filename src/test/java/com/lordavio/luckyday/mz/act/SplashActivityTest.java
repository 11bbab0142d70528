/*
 * Robolectric tests check how SplashActivity hands over to MainActivity. The token extra comes
 * from the stored accessToken pref, jumpUrl from the url parameter of a luckyday deep link, and
 * the timing depends on the READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE permissions. When both are
 * already granted, MainActivity starts during setup. Otherwise it waits for
 * onRequestPermissionsResult. mainStarts drains the started-activity queue to show that
 * MainActivity was started just once.
 */
package com.lordavio.luckyday.mz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.lordavio.luckyday.mz.utils.ToastUtils;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void deepLinkStartsMainWithStoredTokenAndDecodedUrl() throws Exception {
        // The pref is written through the ToastUtils singleton and persists between tests, which
        // is why the second test resets it.
        ToastUtils.getInstance().putStringPref("accessToken", "stored-token");
        String url = "https://wap.game-portal.example/luckyDay/?channel=200001#/game?id=7&from=link";
        // The URL is encoded so that its own ?, & and # survive as one query value; the test
        // expects the decoded string back unchanged as jumpUrl.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("luckyday://open?url=" + URLEncoder.encode(url, "UTF-8")));

        // No permissions are granted here, so nothing starts until the result below arrives.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // the user answers the permission requests
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stored-token", next.getStringExtra("token"));
        assertEquals(url, next.getStringExtra("jumpUrl"));
        // The splash finishes once it has forwarded.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherStartGoesStraightOnWhenPermissionsAreHeldAndHasNoJumpUrl() {
        ToastUtils.getInstance().putStringPref("accessToken", ""); // the stored prefs outlive each test
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // An empty stored token is forwarded as "" rather than null, and a launcher intent with no
        // deep link gives a null jumpUrl.
        assertEquals("", next.getStringExtra("token"));
        assertNull(next.getStringExtra("jumpUrl"));
        // getNextStartedActivity above already took the one start, so zero here shows MainActivity
        // was not started a second time.
        assertEquals(0, mainStarts(splash)); // started once only
    }

    @Test
    public void withOnlyOnePermissionHeldMainWaitsForTheAnswer() {
        // Only the storage permission is granted, so READ_PHONE_STATE is still missing and the
        // start must wait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        assertEquals(0, mainStarts(splash));

        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals(1, mainStarts(splash));
    }

    /** How many times MainActivity was started since the last look. */
    private static int mainStarts(SplashActivity splash) {
        int n = 0;
        // Each call pops one started intent and returns null when none are left, so the loop
        // empties the queue; intents with no component or another class add nothing.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            n += i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? 1 : 0;
        }
        return n;
    }
}
