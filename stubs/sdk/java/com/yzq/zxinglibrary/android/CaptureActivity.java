/*
 * Stand-in for the zxing-library scanner screen CaptureActivity (a camera device that no registry serves):
 * there is no camera here, so the scan ends at once, cancelled.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
