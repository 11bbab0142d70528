/*
 * Drives AuthActivity through its sign-in flows under Robolectric. start builds the launch intent
 * and records every callback in the shared results list. redirect hands a URL to the WebViewClient
 * the activity installed, and loaded reads back the page the WebView was told to open. Each test
 * feeds redirects in order, then checks the order and count of results and whether the activity is
 * finishing. JUnit makes a new instance per test, so indexes into results count only the current
 * test's callbacks.
 */
package sdk.meizu.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.IInterface;
import android.os.Parcel;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sdk.meizu.auth.AuthConfig;
import sdk.meizu.auth.AuthType;
import sdk.meizu.auth.FlymeOAuthConfig;
import sdk.meizu.auth.OAuthError;
import sdk.meizu.auth.OAuthToken;
import sdk.meizu.auth.callback.AuthCallback;
import sdk.meizu.auth.callback.AuthCallbackWrapper;
import sdk.meizu.auth.callback.AuthResponse;

/**
 * The Flyme OAuth server is not rebuilt and Robolectric renders no page: each test delivers the
 * redirect the server would send to the activity's own WebViewClient, and the caller's callback
 * answers through the binder (as from another process: the intent is parcelled and calls are
 * marshalled through transact). The module does not depend on the app, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthActivityTest {

    /**
     * Given as the redirect URI in the config; the tests append a ?query or #fragment to it, and a
     * URL on another host leaves results untouched.
     */
    private static final String REDIRECT = "https://app.example/flyme/back";

    /**
     * Callback values in arrival order: a String code, an OAuthToken or an OAuthError, so tests
     * cast by the position they expect.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Builds the intent as an SDK caller would (client app-7, REDIRECT, the auth type and the
     * wrapped callback), copies it through a Parcel so the activity sees only what survives
     * marshalling, then runs the activity through setup.
     */
    private AuthActivity start(AuthType type, String sysCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class);
        new AuthConfig(new FlymeOAuthConfig("app-7", REDIRECT), sysCode).fillIntent(intent);
        type.fillIntent(intent);
        new AuthResponse(new AuthCallbackWrapper(new AuthCallback() {
            public void onToken(OAuthToken token) {
                results.add(token);
            }

            public void onError(OAuthError error) {
                results.add(error);
            }

            public void onCode(String code) {
                results.add(code);
            }
        }) {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null; // the caller lives in another process
            }
        }).addToIntent(intent);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this createFromParcel would start reading at the end of what
        // was written.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(AuthActivity.class, delivered).setup().get();
    }

    /**
     * Suppresses the deprecation of the String overload of shouldOverrideUrlLoading.
     */
    @SuppressWarnings("deprecation")
    private static void redirect(AuthActivity activity, String url) {
        // The shadow returns the very client the activity set; its return value is ignored, and
        // only the side effects (callbacks, finishing) are checked.
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(activity.webView, url);
    }

    private static String loaded(AuthActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void authorizationCodeSignIn() {
        // The authorize URL must carry response_type=code plus the client id and redirect URI
        // passed in start.
        AuthActivity activity = start(AuthType.AUTH_CODE, null);
        Uri page = Uri.parse(loaded(activity));
        assertEquals("/oauth/authorize", page.getPath());
        assertEquals("code", page.getQueryParameter("response_type"));
        assertEquals("app-7", page.getQueryParameter("client_id"));
        assertEquals(REDIRECT, page.getQueryParameter("redirect_uri"));

        // A page on the login host is a step inside the flow, not its result, so no callback may
        // fire yet.
        redirect(activity, "https://open-api.flyme.cn/oauth/login");
        assertTrue(results.isEmpty());
        redirect(activity, REDIRECT + "?code=c0de");
        // A second code after the first must not be reported: the size check proves only c0de was
        // delivered.
        redirect(activity, REDIRECT + "?code=again");
        assertEquals(1, results.size());
        assertEquals("c0de", results.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void implicitSignInWithSystemAccount() {
        // With a system code the activity opens the auto-login page, which carries that code and,
        // nested in its redirect parameter, a URL asking for response_type=token.
        AuthActivity activity = start(AuthType.IMPLICT, "sys-1");
        Uri page = Uri.parse(loaded(activity));
        assertEquals("/oauth/autoLoginByCode.do", page.getPath());
        assertEquals("sys-1", page.getQueryParameter("code"));
        assertEquals("token", Uri.parse(page.getQueryParameter("redirect")).getQueryParameter("response_type"));

        // The implicit token arrives in the fragment, not the query; expires_in=7200 must come
        // back as the number 7200.
        redirect(activity, REDIRECT + "#access_token=t0k&expires_in=7200");
        OAuthToken token = (OAuthToken) results.get(0);
        assertEquals("t0k", token.getAccessToken());
        assertEquals(7200, token.getExpiresIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorRedirects() {
        AuthActivity code = start(AuthType.AUTH_CODE, null);
        // In the code flow, error_type in the query reaches onError as the error type, and the
        // activity finishes.
        redirect(code, REDIRECT + "?error_type=access_denied&error_description=no");
        assertEquals("access_denied", ((OAuthError) results.get(0)).getErrorType());
        assertTrue(code.isFinishing());

        AuthActivity implicit = start(AuthType.IMPLICT, null);
        // A fragment with neither a token nor an error neither reports nor finishes.
        redirect(implicit, REDIRECT + "#state=1");
        assertFalse(implicit.isFinishing());
        // expires_in=soon is not a number, so the reply is reported as response_error instead of a
        // token.
        redirect(implicit, REDIRECT + "#access_token=t&expires_in=soon");
        assertEquals("response_error", ((OAuthError) results.get(1)).getErrorType());

        AuthActivity implicit2 = start(AuthType.IMPLICT, null);
        // The implicit flow also reads error_type from the query, not only from the fragment.
        redirect(implicit2, REDIRECT + "?error_type=invalid_client");
        assertEquals("invalid_client", ((OAuthError) results.get(2)).getErrorType());
        // Three activities with one callback each; any extra report would push the count past
        // three.
        assertEquals(3, results.size());
    }

    @Test
    public void backOnFirstPageCancelsAndSslErrorCancelsLoad() {
        AuthActivity activity = start(AuthType.AUTH_CODE, null);
        final boolean[] cancelled = {false};
        // A null SslError is enough, since the handler only records cancel; the activity must
        // cancel the load rather than proceed.
        shadowOf(activity.webView).getWebViewClient().onReceivedSslError(activity.webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        // Back on the first page ends the flow with a cancel error and finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("cancel", ((OAuthError) results.get(0)).getErrorType());
        assertTrue(activity.isFinishing());
    }
}
