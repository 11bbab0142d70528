/*
 * Stand-in for the Umeng push SDK's IUmengRegisterCallback (a push service that no registry serves): the
 * outcome of PushAgent.register. Both methods have empty defaults, as a callback may implement neither.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {

    default void onSuccess(String deviceToken) {
    }

    default void onFailure(String code, String message) {
    }
}
