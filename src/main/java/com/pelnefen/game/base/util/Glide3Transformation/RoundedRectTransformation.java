/*
 * Rounds every corner of a bitmap by the same radius without cropping or scaling it. Glide calls
 * transform, which hands the pool and source to roundBitmap. That method paints the source through
 * a clamped shader into a rounded rectangle the size of the source, using a pooled bitmap when one
 * fits.
 */
package com.pelnefen.game.base.util.Glide3Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedRectTransformation extends BitmapTransformation {

    private int radius = 0;

    public RoundedRectTransformation(Context context, int radius) {
        super(context);

        this.radius = radius;
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        // A null input yields null rather than an empty bitmap.
        if (null == bitmap)
            return null;
        // Create another bitmap that will hold the rounded result.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();

        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // The rectangle covers the whole source, so only the corner arcs trim the image.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(rect, radius, radius, paint);

        return result;
    }

    @Override
    public String getId() {

        // The ID carries the radius, so different radii give different cache keys.
        return RoundedRectTransformation.class.getName() + Math.round(radius);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        return roundBitmap(pool, toTransform);
    }

}
