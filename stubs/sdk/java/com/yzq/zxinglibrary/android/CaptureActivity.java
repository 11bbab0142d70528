/*
 * Stand-in for the zxing-library scanner screen CaptureActivity (a camera device that no registry serves): the
 * camera's frame is a picture file that the run names with the system property "scan.frame"; the QR code in it
 * is decoded with zxing core and handed back as "codedContent". Without the camera permission, without a frame
 * or without a code in it, the scan ends cancelled, as when the user leaves the scanner.
 */
package com.yzq.zxinglibrary.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CaptureActivity extends Activity {

    /** The system property naming the camera's frame (a picture file). */
    public static final String FRAME_PROPERTY = "scan.frame";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = null;
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            content = decode(System.getProperty(FRAME_PROPERTY));
        }
        if (content == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
        }
        finish();
    }

    private static String decode(String framePath) {
        if (framePath == null) {
            return null;
        }
        Bitmap frame = BitmapFactory.decodeFile(framePath);
        if (frame == null) {
            return null;
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
