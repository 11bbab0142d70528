package com.pelnefen.game.base.util.Glide3Transformation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleBorderTransformation extends BitmapTransformation {
    private static final String ID = "com.pelnefen.game.base.util.Glide3Transformation.b";

    private float borderWidth;

    private Paint borderPaint;

    /**
     * borderWidth is given in dp and converted to pixels with the system display density.
     */
    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        super(context);

        final float densityMultiplier = Resources.getSystem().getDisplayMetrics().density;
        // set w/h of the border
        final float scaledWidth = densityMultiplier * borderWidth;

        this.borderWidth = scaledWidth;
        // Create the border's paint
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    /*
     * Crops the bitmap into a centered square, draws it as a circle and
     * draws the border ring on top of it.
     */
    private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The square side is the shorter source side minus half the border. A 100x80 source with
        // an 8 px border gives 76.
        final int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));

        // Centres the square crop. In the 100x80 example, x is 12 and y is 2.
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        // Crop the original bitmap to create a square that will represent the shape of the circle
        final Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);

        // Create our working bitmap with transparent background
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // r is half the side, so the circle touches all four edges of the result.
        final float r = (float) size / 2f;
        // Draw the image as a circle
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // The ring is pulled in by half the stroke width so that the centred stroke stays
            // inside the bitmap.
            final float borderRadius = r - (borderWidth / 2);
            // Draw the border
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal when their border width and colour are.
        return o instanceof CircleBorderTransformation && ((CircleBorderTransformation) o).getId().equals(getId());
    }

    @Override
    public String getId() {
        return ID + borderWidth + "," + borderPaint.getColor();
    }

    @Override
    public int hashCode() {
        // The hash follows the ID, as equals does.
        return getId().hashCode();
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, and the result size comes only from the source.
        return cropCircle(pool, source);
    }
}
