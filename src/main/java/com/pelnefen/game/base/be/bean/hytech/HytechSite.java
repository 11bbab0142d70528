package com.pelnefen.game.base.be.bean.hytech;

import android.support.annotation.Keep;

/**
 * The web site an ad is shown on (media type 2); apps send none.
 */
@Keep
public class HytechSite {
}
