package com.pelnefen.game.base.util;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnefen.game.base.bean.GameModel;

/**
 * Keeps the details of the games the SDK fetched, by game id.
 */
public class GameUtil {
    public static final String PREFS = "leto_game_detail";

    public static void saveGameDetail(Context context, GameModel model) {
        // Keyed by game id; saving the same id again replaces the earlier JSON.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(model.getId(), new Gson().toJson(model)).apply();
    }
}
