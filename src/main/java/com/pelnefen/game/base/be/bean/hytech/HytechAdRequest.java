/*
 * Groups the parts of an ad request, slot, client, device, network and media, into one object;
 * every part stays null until its setter is called.
 */
package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

/**
 * 作用：分发请求
 *
 */
@Keep
public class HytechAdRequest {

    /**
     * Each part is a separate object, so the same instance can be shared by several requests if a
     * caller sets it that way.
     */
    private HytechAdslot adslot;
    private HytechClient client;
    private HytechDevice device;
    private HytechNetwork network;
    private HytechMedia media;

    public HytechAdslot getAdslot() {
        return adslot;
    }

    public HytechClient getClient() {
        return client;
    }

    public HytechDevice getDevice() {
        return device;
    }

    public HytechMedia getMedia() {
        return media;
    }

    public HytechNetwork getNetwork() {
        return network;
    }

    public void setAdslot(HytechAdslot adslot) {
        this.adslot = adslot;
    }

    public void setClient(HytechClient client) {
        this.client = client;
    }

    public void setDevice(HytechDevice device) {
        this.device = device;
    }

    public void setMedia(HytechMedia media) {
        this.media = media;
    }

    public void setNetwork(HytechNetwork network) {
        this.network = network;
    }
}
