/*
 * Listener for an OAuth outcome: a token, an authorization code, or an error.
 */
package sdk.meizu.auth.callback;

import sdk.meizu.auth.OAuthError;
import sdk.meizu.auth.OAuthToken;

public interface AuthCallback {

	public void onToken(OAuthToken token);
	public void onError(OAuthError error);
	public void onCode(String code);
}
