/*
 * Parses the redirect URL of an implicit grant. A token is taken from key-value pairs after '#',
 * while a URL without a fragment is read as an error from its query parameters. Parse failures
 * become a "response_error" OAuthError, so callers check hasToken and then getError.
 */
package sdk.meizu.auth;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

import sdk.meizu.auth.exception.AuthException;

public class ImplicitAuthResponse {
    private static final String TAG = "e";

    private OAuthToken token;
    private OAuthError error;

    public ImplicitAuthResponse(String url) {
        String fragment = null;
        if (url != null) {
            // indexOf gives -1 when '#' is missing, so start is 0 and the check below fails. A
            // trailing '#' makes start equal the length and leaves fragment null. For "cb#a=1",
            // start is 3 and fragment is "a=1".
            final int start = url.indexOf('#') + 1;
            if (start > 0 && start < url.length()) {
                fragment = url.substring(start);
            }
        }

        if (!TextUtils.isEmpty(fragment)) {
            // A non-empty fragment without "access_token" sets neither field, so both getters
            // return null.
            if (fragment.contains("access_token")) {
                try {
                    HashMap<String, String> params = parseParams(fragment);
                    token = OAuthToken.fromMap(params);
                } catch (Exception e) {
                    Log.e(TAG, "ImplictAuthResponse parse:" + e.getMessage());
                    error = new OAuthError("response_error", e.getMessage());
                }
            }
        } else {
            // With no fragment, error_type and error_description come from the URL's query string.
            error = OAuthError.parseUri(Uri.parse(url));
        }
    }

    private HashMap<String, String> parseParams(String fragment) throws AuthException {
        HashMap<String, String> result = new LinkedHashMap<>();
        String[] params = fragment.split("&");
        for (String s : params) {
            int index = s.indexOf("=");
            // Splits at the first '=', so a value may itself contain '='. A pair with no '=' makes
            // substring throw, and the constructor turns that into a response_error.
            result.put(s.substring(0, index), s.substring(index + 1));
        }
        return result;
    }

    public OAuthError getError() {
        return error;
    }

    public OAuthToken getToken() {
        return token;
    }

    public boolean hasToken() {
        return token != null;
    }
}
