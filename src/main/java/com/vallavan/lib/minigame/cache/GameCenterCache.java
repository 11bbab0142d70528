/*
 * Static cache of game icon URLs and ticket info keyed by game id, shared for the whole process.
 * Icons are filled only from game center sections whose compact value is 19. Lookups return null
 * for an unknown icon and 0 for an unknown ticket.
 */
package com.vallavan.lib.minigame.cache;

import com.vallavan.lib.minigame.bean.GameCenterData;
import com.vallavan.lib.minigame.bean.GameItem;
import com.vallavan.lib.minigame.bean.GameCenterResult;
import com.vallavan.lib.minigame.bean.TicketInfo;

import java.util.HashMap;
import java.util.Map;

public class GameCenterCache {
    public static int sortOrder = 1;
    public static boolean enabled;

    private static Map<String, String> iconUrls = new HashMap<>();

    public static boolean loaded = false;

    private static Map<String, TicketInfo> tickets = new HashMap<>();

    public static void cacheIcons(GameCenterResult gameCenter) {
        // A missing section list leaves the cache unchanged.
        if (gameCenter.getGameCenterData() == null) return;
        for (GameCenterData data : gameCenter.getGameCenterData()) {
            if (data.getCompact() == 19) {
                if (data.getGameList() != null) {
                    for (GameItem game : data.getGameList()) {
                        // A repeated game id overwrites its earlier icon, and entries are never
                        // removed.
                        iconUrls.put(game.getGameId(), game.getIcon());
                    }
                }
            }
        }
    }

    public static int getTicket(String gameId) {
        TicketInfo info = tickets.get(gameId);
        // A game with no stored TicketInfo counts as 0 tickets.
        return info != null ? info.getTicket() : 0;
    }

    public static String getIcon(String gameId) {
        return iconUrls.get(gameId);
    }

    public static void putTicket(String gameId, TicketInfo ticket) {
        tickets.put(gameId, ticket);
    }
}
