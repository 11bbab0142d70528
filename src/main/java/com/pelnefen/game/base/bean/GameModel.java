/*
 * Game details parsed from the server; only id and name have getters, and the other three fields
 * are never read here.
 */
package com.pelnefen.game.base.bean;

import android.support.annotation.Keep;

/**
 * 游戏详情
 */
@Keep
public class GameModel {
    private String id;
    private String name;
    private String icon;
    private String packageurl;
    private String version;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
