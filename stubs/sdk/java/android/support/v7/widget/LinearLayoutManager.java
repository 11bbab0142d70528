/*
 * Hand-on for the support library's LinearLayoutManager (android.support is not served by any registry): the
 * androidx LinearLayoutManager.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    /**
     * This stub has only this constructor; the support class also takes an orientation and a
     * reverse-layout flag.
     */
    public LinearLayoutManager(Context context) {
        super(context);
    }
}
