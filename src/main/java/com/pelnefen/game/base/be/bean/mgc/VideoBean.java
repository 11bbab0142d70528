package com.pelnefen.game.base.be.bean.mgc;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The video of a video ad.
 */
@Keep
public class VideoBean implements Serializable {
    /** 2: the video is given by its url (videourl), not by VAST xml. */
    public int xmltype;
    /**
     * Left null for ads from the ad API, which set xmltype 2 and give videourl.
     */
    public String vastxml;
    public String videourl;
    public String iconurl;
    public String title;
    public String desc;
    public int duration;
    public int width;
    public int height;
    public VideoExt ext;
}
