/*
 * Events an auth view reports: token, URL load, intent launch, message, failure.
 */
package sdk.meizu.auth.listener;

import android.content.Intent;

import sdk.meizu.auth.OAuthToken;

public interface AuthViewListener {

	public void onToken(OAuthToken token);
	public void onLoadUrl(String url);
	public void onLaunchIntent(Intent intent);
	public void onMessage(String message);
	public void onError();
}
