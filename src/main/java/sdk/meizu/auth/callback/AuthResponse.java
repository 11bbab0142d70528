/*
 * Puts an AuthCallback binder in an Intent extra keyed "auth_response", and reads it back with
 * fromIntent. On the receiving side, the private Parcel constructor rebuilds the callback with
 * asInterface. sendCode, sendToken and sendError then forward the outcome over that binder. A
 * write and the later read must use the same key.
 */
package sdk.meizu.auth.callback;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import sdk.meizu.auth.OAuthError;
import sdk.meizu.auth.OAuthToken;
import sdk.meizu.auth.AuthCallback;

/**
 * Wraps an AuthCallback binder so the auth screen can report code, token or error back to the
 * caller through an Intent.
 */
public class AuthResponse implements Parcelable{
	private AuthCallback authService;
	
	public static AuthResponse fromIntent(Intent intent) {
		// Returns null when the Intent has no "auth_response" extra, so callers must check the
		// result.
		return intent.getParcelableExtra("auth_response");
	}
	
	public AuthResponse(AuthCallback listener) {
		authService = listener;
	}
	
	public void addToIntent(Intent intent){
		intent.putExtra("auth_response", this);
	}
	
	/**
	 * authService must be non-null. A RemoteException, for example when the calling process has
	 * died, is only logged, so the sender keeps running.
	 */
	public void sendError(OAuthError error){
		try {
			authService.onError(error);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void sendCode(String code){
		try {
			authService.onAuthCode(code);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void sendToken(OAuthToken token){
		try {
			authService.onTokenReceived(token);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public static final Parcelable.Creator<AuthResponse> CREATOR = new Creator<AuthResponse>() 
    {  
        @Override  
        public AuthResponse createFromParcel(Parcel in) //in参数为序列化时写进的Parcel  
        {  
            return new AuthResponse(in);  
        }  
    
        @Override
        public AuthResponse[] newArray(int size) {  
            return new AuthResponse[size];  
        }  
    };
    
    private AuthResponse(Parcel in)
    {
    	// Restores the interface from the binder that writeToParcel wrote, in the same
    	// single-field order.
    	authService = AuthCallback.AuthCallbackStub.asInterface(in.readStrongBinder());
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the binder is written; authService must be non-null when the object is parcelled.
		dest.writeStrongBinder(authService.asBinder());
	}
	
}
