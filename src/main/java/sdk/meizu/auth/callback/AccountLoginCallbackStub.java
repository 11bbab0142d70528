/*
 * Abstract stub that callback.AccountLoginCallbackStub users extend to implement
 * AccountLoginCallback.
 */
package sdk.meizu.auth.callback;

import sdk.meizu.auth.AccountLoginCallback;

public abstract class AccountLoginCallbackStub extends AccountLoginCallback.AccountLoginCallbackStub {

}
