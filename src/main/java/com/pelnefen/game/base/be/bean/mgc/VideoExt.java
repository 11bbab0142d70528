package com.pelnefen.game.base.be.bean.mgc;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * What a video ad shows before and after its video (the end card).
 */
@Keep
public class VideoExt implements Serializable {
    /**
     * Fields stay null unless the source gives them. The ad API fills only endiconurl, endtitle,
     * enddesc and endbuttonurl.
     */
    public String preimgurl;
    public String endhtml;
    public String endimgurl;
    public String endiconurl;
    public String endtitle;
    public String enddesc;
    public String endbuttonurl;
    public String endbutton;
    public long endcomments;
    public int endrating;
}
