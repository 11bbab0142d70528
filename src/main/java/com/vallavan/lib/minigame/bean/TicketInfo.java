package com.vallavan.lib.minigame.bean;

import android.support.annotation.Keep;

/**
 * The tickets the user holds for a game.
 */
@Keep
public class TicketInfo {
    private int ticket;

    /**
     * The count is fixed here; there is no setter.
     */
    public TicketInfo(int ticket) {
        this.ticket = ticket;
    }

    public int getTicket() {
        return ticket;
    }
}
