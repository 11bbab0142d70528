/*
 * Glide loading helpers that use the shared placeholder both while loading and on error,
 * optionally with a circle-crop or rounded-corner transform.
 */
package com.lordavio.luckyday.mz.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lordavio.luckyday.mz.R;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        com.bumptech.glide.BitmapTypeRequest<String> request = com.bumptech.glide.Glide.with(context).load(url).asBitmap();
        // Options are set on the request before into, which starts the load.
        request.placeholder(R.drawable.default_placeholder);
        request.error(R.drawable.default_placeholder);
        request.into(view);
    }

    public static void loadImageWithStyle(Context context, String url, ImageView view, int type) {
        // Type 0 crops to a circle and type 1 rounds the corners by 10 dp; any other type starts
        // no load and leaves the view unchanged.
        if (type == 0) {
            com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(context).load(url);
            request.placeholder(R.drawable.default_placeholder);
            request.error(R.drawable.default_placeholder);
            request.transform(new CircleCropTransform(context));
            request.into(view);
        } else if (1 == type) {
            com.bumptech.glide.DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(context).load(url);
            request.placeholder(R.drawable.default_placeholder);
            request.error(R.drawable.default_placeholder);
            request.transform(new RoundedCornerTransform(context, 10));
            request.into(view);
        }
    }

    public static void loadImageSimple(Context context, String url, ImageView view) {
        // Sets no placeholder or error drawable, unlike the other helpers.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().into(view);
    }


}
