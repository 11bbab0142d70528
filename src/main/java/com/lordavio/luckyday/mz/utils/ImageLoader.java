package com.lordavio.luckyday.mz.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lordavio.luckyday.mz.R;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        com.bumptech.glide.a_2 request = com.bumptech.glide.g.w(context).p(url).T();
        request.H(R.drawable.default_placeholder);
        request.D(R.drawable.default_placeholder);
        request.n(view);
    }

    public static void loadImageWithStyle(Context context, String url, ImageView view, int type) {
        if (type == 0) {
            com.bumptech.glide.c_2 request = com.bumptech.glide.g.w(context).p(url);
            request.L(R.drawable.default_placeholder);
            request.H(R.drawable.default_placeholder);
            request.S(new CircleCropTransform(context));
            request.n(view);
        } else if (1 == type) {
            com.bumptech.glide.c_2 request = com.bumptech.glide.g.w(context).p(url);
            request.L(R.drawable.default_placeholder);
            request.H(R.drawable.default_placeholder);
            request.S(new RoundedCornerTransform(context, 10));
            request.n(view);
        }
    }

    public static void loadImageSimple(Context context, String url, ImageView view) {
        com.bumptech.glide.g.w(context).p(url).T().n(view);
    }


}
