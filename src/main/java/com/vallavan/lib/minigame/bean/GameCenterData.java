package com.vallavan.lib.minigame.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * One section of the game centre: its layout style (compact) and its games.
 */
@Keep
public class GameCenterData {
    /**
     * No code in this class sets either field, so compact is 0 and gameList null unless set from
     * outside.
     */
    private int compact;
    private List<GameItem> gameList;

    public int getCompact() {
        return compact;
    }

    public List<GameItem> getGameList() {
        return gameList;
    }
}
