package com.vallavan.lib.leto.api.be;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallavan.lib.R;

/**
 * Makes the view an API banner is shown in: the ad's picture and title, and a close button that
 * reports to closeListener.
 */
public class ApiBannerViewFactory {

    /**
     * Note the order: height comes before width.
     */
    public static View createView(Context context, int height, int width, View.OnClickListener closeListener) {
        // Inflating with no parent drops the root's layout params, so the next line sets them for
        // a FrameLayout parent.
        View view = LayoutInflater.from(context).inflate(R.layout.leto_api_banner, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        view.findViewById(R.id.leto_yw_close_btn).setOnClickListener(closeListener);
        return view;
    }
}
