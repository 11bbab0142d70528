/*
 * Draws a bitmap through a shader clipped to a rounded rectangle whose corners are chosen by a bit
 * mask, then strokes a border ring around the whole image. transform builds an output bitmap the
 * size of the source, prepares the image and border paints, and hands both to drawRoundedBorder.
 * That method paints the image path first and the border second, so the ring sits on top. All
 * settings are fixed in the constructor and folded into getId.
 */
package com.pelnefen.game.base.util.Glide3Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

public class RoundedBorderTransformation implements Transformation<Bitmap> {
    /**
     * ID prefix; getId adds the settings, so instances with different settings cache apart.
     */
    private static final String ID = "com.pelnefen.game.base.util.Glide3Transformation.a";

    private com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    private int radius = 0;

    private int inset = 0;

    private int borderWidth = 0;

    private int borderColor;

    private int cornerFlags;

    public RoundedBorderTransformation(Context context, int radius, int inset, int borderWidth, int borderColor, int cornerFlags) {
        super();
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.inset = inset;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.cornerFlags = cornerFlags;
    }

    private void drawRoundedBorder(Canvas canvas, Paint paint, float width, float height, Paint borderPaint) {
        float right = width - inset;
        float bottom = height - inset;

        // Integer division: a borderWidth of 5 gives 2, so the image edge moves in by inset plus 2
        // pixels on each side.
        float halfBorder = borderWidth / 2;

        Path path = new Path();
        float[] radii = new float[8];
        // Each bit of cornerFlags enables one corner, the lowest bit being the last corner
        for (int i = 3, flags = cornerFlags; i >= 0; i--, flags >>= 1) {
            // Path.addRoundRect reads x,y radius pairs as top-left, top-right, bottom-right,
            // bottom-left. With cornerFlags 12 (binary 1100), only pairs 0 and 1 get the radius,
            // which rounds the top two corners.
            radii[2 * i + 1] = (flags & 1) > 0 ? radius : 0;
            radii[2 * i] = (flags & 1) > 0 ? radius : 0;
        }

        path.addRoundRect(new RectF(inset + halfBorder, inset + halfBorder, (right - halfBorder),
                (bottom - halfBorder)), radii, Path.Direction.CW);

        canvas.drawPath(path, paint);

        // Now we need to draw the border
        RectF rectF = new RectF(borderWidth / 2, borderWidth / 2, canvas.getWidth()
                - borderWidth / 2, canvas.getHeight() - borderWidth / 2);
        // The border spans the full canvas with the same radius on all four corners, whatever
        // inset and cornerFlags are.
        canvas.drawRoundRect(rectF, radius, radius, borderPaint);
    }

    @Override
    public String getId() {
        // Every setting appears in the ID, so changing any of them gives a different cache key.
        return ID + radius + "," + inset + "," + borderWidth + "," + borderColor + "," + cornerFlags;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int width = source.getWidth();
        int height = source.getHeight();

        // The output matches the source size; a pooled bitmap is reused when one of that size and
        // config exists.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        drawRoundedBorder(canvas, paint, width, height, borderPaint);
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, bitmapPool);
    }
}
