/*
 * Wraps one user-agent string set through the constructor, with no getter.
 */
package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

@Keep
public class HytechBrowser {

    String user_agent;

    public HytechBrowser(String user_agent) {
        this.user_agent = user_agent;
    }
}
