package com.pelnefen.game.base.be;

import android.graphics.Bitmap;
import android.support.annotation.Keep;

@Keep
public interface FeedAdModel {
    /**
     * Interaction type values returned by getInteractionType();
     * BaseAd.ttInteractionType2ActionType maps them to action types.
     */
    int INTERACTION_UNKNOWN = -1;
    int INTERACTION_BROWSER = 2;
    int INTERACTION_LANDING_PAGE = 3;
    int INTERACTION_DOWNLOAD = 4;
    int INTERACTION_CALL = 5;

    // get ad title
    String getTitle();

    // get ad description
    String getDescription();

    // get ad image url
    String getImageUrl();

    // get interacting type
    int getInteractionType();

    // get interacting button text
    String getButtonText();

    Bitmap getAdLogo();

    int getAppScore();

    int getAppSize();

    int getAppCommentNum();
}
