package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;
import android.support.annotation.Keep;

import com.pelnefen.game.base.login.LoginManager;

/**
 * A request to the host's coin service, made for the user logged in: user id, member id (guid) and
 * token.
 */
@Keep
public class ThirdpartyRequest {
    protected String _userId;
    protected String _guid;
    protected String _token;

    /**
     * For subclasses only; all three fields stay null here.
     */
    protected ThirdpartyRequest() {
    }

    /**
     * Values are read once, here; a later login or logout does not change this request.
     */
    public ThirdpartyRequest(Context context) {
        _userId = LoginManager.getUserId(context);
        _guid = LoginManager.getMemId(context);
        _token = LoginManager.getUserToken(context);
    }
}
