/*
 * Receives the outcome of an AdApiRequest; each request path calls one of the two methods.
 */
package com.pelnefen.game.base.be.net;

import com.pelnefen.game.base.be.bean.mgc.MgcAdBean;

import java.util.List;

public interface IAdCallback {
    void onSuccess(List<MgcAdBean> ads);

    void onFail(int code, String message);
}
