/*
 * Glide transformation that draws a bitmap with rounded corners at the source's own size.
 */
package com.lordavio.luckyday.mz.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedCornerTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    /**
     * Static, so each construction overwrites it, and every instance draws with and reports the
     * latest value.
     */
    private static float cornerRadius = 0;

    public RoundedCornerTransform(Context context, int borderRadius) {
        super(context);
        // Converts dp to pixels with the system density: 10 dp at density 3.0 gives 30 px.
        cornerRadius = borderRadius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        // Glide uses this id as a cache key; a 30 px radius gives the class name followed by 30.
        return RoundedCornerTransform.class.getName() + Math.round(cornerRadius);
    }

    private static Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {

        if (source == null)
            return null;

        // Reuses a pooled ARGB_8888 bitmap of the source size when one exists; outWidth and
        // outHeight are not used.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader paints source pixels inside a full-size rounded rectangle with
        // antialiased edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

}
