/*
 * Hand-on for the support library's RecyclerView (android.support is not served by any registry): the
 * androidx RecyclerView, whose member types (Adapter, ViewHolder, ...) it inherits. OnScrollListener is
 * re-declared so that listeners written against this class's name override the androidx callback.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * This stub has only the XML constructor; the support RecyclerView also has
     * RecyclerView(Context).
     */
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class OnScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
            onScrollStateChanged((RecyclerView) recyclerView, newState);
        }
    }
}
