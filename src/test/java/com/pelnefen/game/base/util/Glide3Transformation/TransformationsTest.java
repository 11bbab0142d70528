/*
 * Runs four Glide bitmap transformations under Robolectric with native graphics. Each one gets a
 * solid red source through the shared apply helper, and the tests check output size, transparent
 * cut corners, untouched red interior pixels and border colours. The last test checks that
 * equality and getId change whenever a constructor setting or corner flag changes, so differently
 * configured transformations never share a cache entry.
 */
package com.pelnefen.game.base.util.Glide3Transformation;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformationsTest {

    /**
     * The Robolectric application context builds every transformation and also supplies Glide's
     * bitmap pool in apply.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a w×h ARGB_8888 source erased to opaque red and wraps it in a pooled BitmapResource.
     * It then runs transform with the requested output size and returns the bitmap. Because the
     * source is uniformly red, any transparent or differently coloured pixel in the result must
     * come from the transformation.
     */
    private Bitmap apply(Transformation<Bitmap> t, int w, int h, int outW, int outH) {
        Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        return t.transform(BitmapResource.obtain(source, Glide.get(context).getBitmapPool()), outW, outH).get();
    }

    @Test
    public void roundedRectCutsEveryCorner() {
        // Source and output sizes match, so only the corner shape changes and the 40-pixel width
        // is kept.
        Bitmap b = apply(new RoundedRectTransformation(context, 10), 40, 30, 40, 30);
        assertEquals(40, b.getWidth());
        // Opposite corners (0,0) and (39,29) fall outside the radius-10 arcs and come out fully
        // transparent, while the centre keeps the source red.
        assertEquals(0, Color.alpha(b.getPixel(0, 0)));
        assertEquals(0, Color.alpha(b.getPixel(39, 29)));
        assertEquals(Color.RED, b.getPixel(20, 15));
    }

    @Test
    public void circleBorderCropsACentredSquareWithARing() {
        Bitmap b = apply(new CircleBorderTransformation(context, 4, Color.BLUE), 100, 80, 100, 80);
        // The border is given in dp and converted with the system density and rounded; at density
        // 1 this gives 4 pixels.
        int border = Math.round(4 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        // Expected side is the shorter source side less half the border, e.g. 80 - 4/2 = 78, so
        // the 100x80 source yields a 78x78 square.
        int size = 80 - border / 2;
        assertEquals(size, b.getWidth());
        assertEquals(size, b.getHeight());
        // Outside the circle the corner is transparent, the centre stays red, and half a border
        // below the top edge lies inside the ring, which is blue.
        assertEquals(0, Color.alpha(b.getPixel(0, 0)));
        assertEquals(Color.RED, b.getPixel(size / 2, size / 2));
        assertEquals(Color.BLUE, b.getPixel(size / 2, border / 2));
    }

    @Test
    public void roundedBorderRoundsTheImageOnlyAtTheFlaggedCorners() {
        // 0b1000: only the top-left corner of the image is rounded
        Bitmap b = apply(new RoundedBorderTransformation(context, 10, 0, 4, Color.BLUE, 0b1000), 60, 60, 60, 60);
        // Only (2,2) is cut away; the points near the bottom-left and top-right corners stay red
        // because those flags are clear, and (30,1) on the top edge shows the border colour.
        assertEquals(0, Color.alpha(b.getPixel(2, 2)));
        assertEquals(Color.RED, b.getPixel(2, 57));
        assertEquals(Color.RED, b.getPixel(57, 2));
        assertEquals(Color.BLUE, b.getPixel(30, 1));
    }

    @Test
    public void roundedCornersCropsToTheOutputShapeAndKeepsUnchosenCornersSquare() {
        RoundedCornersTransformation t = new RoundedCornersTransformation(context, 20);
        // Only the first corner flag is set, so the test expects transparency at (0,0) and plain
        // red at the other three corners.
        t.setNeedCorner(true, false, false, false);
        // The 400x300 source and 200x100 output (2:1) give 400x200: the full width is kept and the
        // height is cut to width/2. The crop follows the output's aspect ratio at source
        // resolution instead of scaling down to 200x100.
        Bitmap b = apply(t, 400, 300, 200, 100);
        assertEquals(400, b.getWidth());
        assertEquals(200, b.getHeight());
        assertEquals(0, Color.alpha(b.getPixel(0, 0)));
        assertEquals(Color.RED, b.getPixel(399, 0));
        assertEquals(Color.RED, b.getPixel(0, 199));
        assertEquals(Color.RED, b.getPixel(399, 199));

        // a square output from a portrait source takes a centred square of the shorter side
        Bitmap square = apply(new RoundedCornersTransformation(context, 20), 30, 60, 50, 50);
        // A 30x60 source with a 50x50 request gives a 30x30 result, the shorter side, not the
        // requested 50.
        assertEquals(30, square.getWidth());
        assertEquals(30, square.getHeight());
    }

    @Test
    public void cacheIdsFollowTheSettings() {
        // Equal settings must compare equal, and a different border width must not. Getid must
        // differ for a different colour, radius, or colour with corner mask. Setting two corner
        // flags or changing the radius must change a RoundedCornersTransformation id.
        assertEquals(new CircleBorderTransformation(context, 4, Color.BLUE), new CircleBorderTransformation(context, 4, Color.BLUE));
        assertNotEquals(new CircleBorderTransformation(context, 4, Color.BLUE), new CircleBorderTransformation(context, 2, Color.BLUE));
        assertNotEquals(new CircleBorderTransformation(context, 4, Color.BLUE).getId(),
                new CircleBorderTransformation(context, 4, Color.RED).getId());
        assertNotEquals(new RoundedBorderTransformation(context, 10, 0, 4, Color.BLUE, 0b1000).getId(),
                new RoundedBorderTransformation(context, 20, 0, 4, Color.BLUE, 0b1000).getId());
        assertNotEquals(new RoundedBorderTransformation(context, 10, 0, 4, Color.BLUE, 0b1000).getId(),
                new RoundedBorderTransformation(context, 10, 0, 4, Color.RED, 0b0001).getId());
        RoundedCornersTransformation top = new RoundedCornersTransformation(context, 20);
        top.setNeedCorner(true, true, false, false);
        assertNotEquals(top.getId(), new RoundedCornersTransformation(context, 20).getId());
        assertNotEquals(new RoundedCornersTransformation(context, 10).getId(), new RoundedCornersTransformation(context, 20).getId());
    }
}
