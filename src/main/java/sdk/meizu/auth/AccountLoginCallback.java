/*
 * Defines a one-method Binder interface that carries a login-complete flag between processes. The
 * nested stub registers itself under a descriptor string and turns incoming transaction code 1
 * into a call to onLoginComplete. asInterface hands back the local object when the binder lives in
 * the same process, and otherwise wraps it in a proxy that encodes the flag and sends transaction
 * 1. Both sides must agree on the descriptor string and the code number.
 */
package sdk.meizu.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountLoginCallback extends IInterface {
    void onLoginComplete(boolean result) throws RemoteException;

    public static abstract class AccountLoginCallbackStub extends Binder implements AccountLoginCallback {
        public AccountLoginCallbackStub() {
            // Registering under the descriptor is what lets queryLocalInterface in asInterface
            // find this object without going through a proxy.
            this.attachInterface(this, "sdk.meizu.auth.IAccountLoginCallback");
        }

        public static AccountLoginCallback asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("sdk.meizu.auth.IAccountLoginCallback");
                // A binder from another process has no local interface, so calls go through the
                // proxy and are marshalled as transactions.
                return iin != null && iin instanceof AccountLoginCallback?(AccountLoginCallback)iin:new AccountLoginCallbackStub.AccountLoginCallbackProxy(obj);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("sdk.meizu.auth.IAccountLoginCallback");
                    return true;
                case 1:
                    data.enforceInterface("sdk.meizu.auth.IAccountLoginCallback");
                    // Any non-zero int counts as true, which matches the proxy writing 1 or 0.
                    this.onLoginComplete(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes fall through to Binder, which handles the built-in system
                    // transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class AccountLoginCallbackProxy implements AccountLoginCallback {
            private IBinder remote;

            AccountLoginCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onLoginComplete(boolean result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("sdk.meizu.auth.IAccountLoginCallback");
                    _data.writeInt(result?1:0);
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception that the remote onLoginComplete recorded in the reply.
                    _reply.readException();
                } finally {
                    // Runs even when transact throws, so both pooled parcels go back to the pool
                    // in every case.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
