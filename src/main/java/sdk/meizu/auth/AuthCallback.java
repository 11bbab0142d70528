/*
 * Defines a Binder callback interface that reports the result of an authorization: an error, an
 * authorization code or a token. The stub maps transaction codes 1, 2 and 3 to onError, onAuthCode
 * and onTokenReceived, and the proxy sends the same codes. Parcelable arguments travel behind an
 * int marker, so a null error or token crosses the process boundary as null. asInterface picks the
 * local object in-process or a proxy otherwise, so callers use the same interface either way.
 */
package sdk.meizu.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 授权过程回调
 */
public interface AuthCallback extends IInterface {
    /**
     * 授权失败时回调
     *
     * @param error 失败原因
     */
    void onError(OAuthError error) throws RemoteException;

    /**
     * 授权得到code时回调
     *
     * @param code 返回的code值
     */
    void onAuthCode(String code) throws RemoteException;

    /**
     * 授权得到token时回调
     */
    void onTokenReceived(OAuthToken token) throws RemoteException;

    /**
     * Subclasses supply the three callback bodies; this class only decodes incoming parcels into
     * calls to them.
     */
    public static abstract class AuthCallbackStub extends Binder implements AuthCallback {
        public AuthCallbackStub() {
            this.attachInterface(this, "sdk.meizu.auth.IAuthCallback");
        }

        public static AuthCallback asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("sdk.meizu.auth.IAuthCallback");
                return iin != null && iin instanceof AuthCallback ?(AuthCallback)iin:new AuthCallbackStub.AuthCallbackProxy(obj);
            }
        }

        /**
         * Every numbered case checks the interface token first, so a parcel written for another
         * descriptor is rejected before any argument is read.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("sdk.meizu.auth.IAuthCallback");
                    return true;
                case 1:
                    data.enforceInterface("sdk.meizu.auth.IAuthCallback");
                    OAuthError error;
                    // The marker int says whether an OAuthError follows: 1 means its map was
                    // written after it, 0 means the sender passed null.
                    if(data.readInt() != 0) {
                        error = OAuthError.CREATOR.createFromParcel(data);
                    } else {
                        error = null;
                    }

                    this.onError(error);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("sdk.meizu.auth.IAuthCallback");
                    // No marker is used here because a string parcel field can already hold null.
                    this.onAuthCode(data.readString());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("sdk.meizu.auth.IAuthCallback");
                    OAuthToken token;
                    // Same marker scheme as the error case, this time for an OAuthToken.
                    if(data.readInt() != 0) {
                        token = OAuthToken.CREATOR.createFromParcel(data);
                    } else {
                        token = null;
                    }

                    this.onTokenReceived(token);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes other than 1 to 3 go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class AuthCallbackProxy implements AuthCallback {
            private IBinder remote;

            AuthCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onError(OAuthError error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("sdk.meizu.auth.IAuthCallback");
                    // Writes the marker the stub reads in case 1 before any error fields, so the
                    // stub knows whether to build an object.
                    if(error != null) {
                        _data.writeInt(1);
                        error.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Code 1 must match the stub's onError case; a different number would dispatch
                    // to the wrong callback.
                    this.remote.transact(1, _data, _reply, 0);
                    // Throws locally any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // The finally block recycles both parcels even when the transaction fails.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onAuthCode(String code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("sdk.meizu.auth.IAuthCallback");
                    _data.writeString(code);
                    // Code 2 pairs with the stub's onAuthCode case.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onTokenReceived(OAuthToken token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("sdk.meizu.auth.IAuthCallback");
                    // A null token is sent as marker 0 alone, and the stub turns it back into
                    // null.
                    if(token != null) {
                        _data.writeInt(1);
                        token.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Code 3 pairs with the stub's onTokenReceived case.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
