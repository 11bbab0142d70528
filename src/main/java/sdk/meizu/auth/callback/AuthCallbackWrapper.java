/*
 * Adapts the binder-side AuthCallback stub to the local AuthCallback listener. It maps
 * onTokenReceived to onToken, onError to onError, and onAuthCode to onCode. A null listener makes
 * each call do nothing.
 */
package sdk.meizu.auth.callback;

import android.os.RemoteException;

import sdk.meizu.auth.OAuthError;
import sdk.meizu.auth.OAuthToken;

public class AuthCallbackWrapper extends sdk.meizu.auth.AuthCallback.AuthCallbackStub{
	private AuthCallback listener;
	
	public AuthCallbackWrapper(AuthCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onTokenReceived(OAuthToken token) throws RemoteException {
		// The listener may be null; the event is then dropped instead of throwing back into the
		// binder call.
		if(listener != null){
			listener.onToken(token);
		}
	}

	@Override
	public void onError(OAuthError error) throws RemoteException {
		if(listener != null){
			listener.onError(error);
		}
	}

	@Override
	public void onAuthCode(String code) throws RemoteException {
		if(listener != null)
			listener.onCode(code);
	}
}
