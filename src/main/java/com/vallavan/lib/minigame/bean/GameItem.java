/*
 * A game-centre entry holding a game id and icon, exposed only through getters.
 */
package com.vallavan.lib.minigame.bean;

import android.support.annotation.Keep;

@Keep
public class GameItem {
    private String gameId;
    private String icon;

    public String getGameId() {
        return gameId;
    }

    public String getIcon() {
        return icon;
    }
}
