/*
 * Stand-in for the Tencent QQ SDK's IUiListener (a sign-in service that no registry serves): the outcome of a
 * login or profile call.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
