/*
 * Builds each endpoint by appending a path to a base URL chosen at call time from isTestServer, so
 * changing the flag or calling init redirects every later request. init copies the host's
 * ServerConfig: TEST selects the test server, and any other known value selects the release
 * server.
 */
package com.pelnefen.game.base.http;

import android.content.Context;

import com.vallavan.lib.leto.LetoCore;
import com.vallavan.lib.leto.config.ServerConfig;

/**
 * Addresses of the SDK's server.
 */
public class SdkApi {
    public static boolean isTestServer = false;

    private static final String RELEASE_URL = "https://api.minigame.example/api/";
    private static final String TEST_URL = "https://test-api.minigame.example/api/";

    /**
     * Follows the server the host chose (LetoCore.setServerConfig); UNKNOW keeps the current one.
     */
    public static void init(Context context) {
        ServerConfig config = LetoCore.getServerConfig();
        // UNKNOW leaves isTestServer unchanged, so a value assigned to the flag directly stays in
        // force.
        if (config != ServerConfig.UNKNOW) {
            isTestServer = config == ServerConfig.TEST;
        }
    }

    private static String baseUrl() {
        return isTestServer ? TEST_URL : RELEASE_URL;
    }

    public static String getGameInfo() {
        return baseUrl() + "game/info";
    }

    public static String getCode() {
        return baseUrl() + "user/code";
    }

    public static String getUserInfo() {
        return baseUrl() + "user/info";
    }

    public static String getLoginRegister() {
        return baseUrl() + "user/login";
    }

    public static String getStatisticGameLog() {
        return baseUrl() + "statistic/game_log";
    }

    public static String getCoinConfig() {
        return baseUrl() + "coin/config";
    }

    public static String getThirdpartyExchange() {
        return baseUrl() + "coin/exchange_report";
    }
}
