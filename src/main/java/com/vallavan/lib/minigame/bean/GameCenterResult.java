package com.vallavan.lib.minigame.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The game centre as the server gives it: its sections.
 */
@Keep
public class GameCenterResult {
    private List<GameCenterData> gameCenterData;

    /**
     * Returns the held list itself, or null when none was set.
     */
    public List<GameCenterData> getGameCenterData() {
        return gameCenterData;
    }
}
