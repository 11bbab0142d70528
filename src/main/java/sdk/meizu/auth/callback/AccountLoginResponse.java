/*
 * Carries an AccountLoginCallback through an Intent extra under "account_login_response".
 * writeToParcel writes only the callback's binder. The private Parcel constructor wraps that
 * binder again with asInterface, so the receiver gets a proxy it can call. Nothing else is stored,
 * so describeContents reports no special contents.
 */
package sdk.meizu.auth.callback;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import sdk.meizu.auth.AccountLoginCallback;

public class AccountLoginResponse implements Parcelable{
	private AccountLoginCallback loginService;
	
	public AccountLoginResponse(AccountLoginCallback listener) {
		loginService = listener;
	}
	
	public void addToIntent(Intent intent){
		intent.putExtra("account_login_response", this);
	}
	
	public static final Parcelable.Creator<AccountLoginResponse> CREATOR = new Creator<AccountLoginResponse>() 
    {  
        @Override  
        public AccountLoginResponse createFromParcel(Parcel in) //in参数为序列化时写进的Parcel  
        {  
            // The Parcel holds only the strong binder that writeToParcel put in.
            return new AccountLoginResponse(in);  
        }  
    
        @Override
        public AccountLoginResponse[] newArray(int size) {  
            return new AccountLoginResponse[size];  
        }  
    };
    
    private AccountLoginResponse(Parcel in)
    {
    	loginService = AccountLoginCallback.AccountLoginCallbackStub.asInterface(in.readStrongBinder());
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// loginService must be non-null here, because asBinder is called on it directly.
		dest.writeStrongBinder(loginService.asBinder());
	}
	
}
