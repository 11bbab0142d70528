/*
 * Hand-on for the support library's ViewPager (android.support is not served by any registry): the androidx
 * ViewPager.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    /**
     * This stub has only the XML constructor; the support ViewPager also has ViewPager(Context).
     */
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
