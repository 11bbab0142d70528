/*
 * Stand-in for the Umeng push SDK's UTrack (a push service that no registry serves): only its callback type is
 * used, for PushAgent.addAlias.
 */
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
