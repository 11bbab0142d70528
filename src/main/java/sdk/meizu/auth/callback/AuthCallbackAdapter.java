/*
 * Base for code-only listeners that silently drops any received token.
 */
package sdk.meizu.auth.callback;

import sdk.meizu.auth.OAuthToken;

public abstract class AuthCallbackAdapter implements AuthCallback {
	@Override
	public final void onToken(OAuthToken token) {};
}
