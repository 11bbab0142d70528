/*
 * Crops the centre of a bitmap to the output's aspect ratio and paints it with rounded corners,
 * where each of the four corners can be left square. setNeedCorner picks the rounded corners and
 * should run before the transformation is used, since getId, equals and hashCode all read those
 * flags. All four flags start false, which squares every corner. transform sizes the crop, shifts
 * the shader onto the centred region, draws a rounded rectangle and then fills a square over each
 * unwanted corner.
 */
package com.pelnefen.game.base.util.Glide3Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Keep;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

@Keep
/**
 * This transformation can mimic centerCrop. If the Image width and height are different, it will cut off the center area.
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {
	/**
	 * The class name prefixes the cache ID; getId adds the radius and corner flags.
	 */
	private static final String ID = RoundedCornersTransformation.class.getName();

	private com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool mBitmapPool;
	private float radius;
	private boolean isLeftTop;
	private boolean isRightTop;
	private boolean isRightBotoom;
	private boolean isLeftBottom;

	public RoundedCornersTransformation(Context context, float radius) {
		mBitmapPool = Glide.get(context).getBitmapPool();
		this.radius = radius;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof RoundedCornersTransformation) {
			RoundedCornersTransformation t = (RoundedCornersTransformation) o;
			return t.radius == radius && t.isLeftTop == isLeftTop && t.isRightTop == isRightTop && t.isRightBotoom == isRightBotoom && t.isLeftBottom == isLeftBottom;
		}

		return false;
	}

	@Override
	public String getId() {
		return ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBotoom;
	}

	@Override
	public int hashCode() {
		return ID.hashCode() + (int) radius * 100000 + (isLeftTop ? 1 : 0) * 10000
				+ (isRightTop ? 1 : 0) * 1000 + (isLeftBottom ? 1 : 0) * 100
				+ (isRightBotoom ? 1 : 0) * 10;
	}

	/**
	 * Argument order is left-top, right-top, left-bottom, right-bottom, which differs from the
	 * order the fields are declared in.
	 */
	public void setNeedCorner(boolean isLeftTop, boolean isRightTop, boolean isLeftBottom, boolean isRightBotoom) {
		this.isLeftTop = isLeftTop;
		this.isRightTop = isRightTop;
		this.isLeftBottom = isLeftBottom;
		this.isRightBotoom = isRightBotoom;
	}

	@Override
	public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap source = resource.get();

		int width;
		int height;

		// A wider output keeps the full source width: a 1000x800 source with a 200x100 output
		// gives a 1000x500 crop. If that height exceeds the source, the full height is kept
		// instead: a 1000x300 source gives 600x300.
		if (outWidth > outHeight) {
			width = source.getWidth();
			height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
			if (height > source.getHeight()) {
				height = source.getHeight();
				width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
			}
		} else if (outWidth < outHeight) {
			width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
			height = source.getHeight();
			if (width > source.getWidth()) {
				width = source.getWidth();
				height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
			}
		} else {
			// A square output takes the shorter source side for both sides.
			width = Math.min(source.getWidth(), source.getHeight());
			height = width;
		}

		// Scale the corner radius from the output size to the cropped source size
		float radius = this.radius * (height / (float) outHeight);

		Bitmap bitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		// For the 1000x500 crop of a 1000x800 source, paddingY is 150, and the translation below
		// moves the shader up by that much so the centred rows land at the top of the canvas.
		int paddingX = (source.getWidth() - width) / 2;
		int paddingY = (source.getHeight() - height) / 2;

		if (paddingX != 0 || paddingY != 0) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(-paddingX, -paddingY);
			shader.setLocalMatrix(matrix);
		}
		paint.setShader(shader);
		paint.setAntiAlias(true);

		RectF rect = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
		// The radius here is the scaled one: a radius of 10 with a 100-pixel output height and a
		// 500-pixel crop becomes 50, so the corners keep their proportion to the output size.
		canvas.drawRoundRect(rect, radius, radius, paint);

		// Each square is drawn with the same image shader after the rounded rectangle, refilling
		// that corner with image pixels so it appears square.
		if (!isLeftTop) {
			canvas.drawRect(0f, 0f, radius, radius, paint);
		}

		if (!isRightTop) {
			canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
		}

		if (!isLeftBottom) {
			canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
		}

		if (!isRightBotoom) {
			canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
		}

		return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, mBitmapPool);
	}
}
