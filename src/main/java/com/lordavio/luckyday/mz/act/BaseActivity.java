package com.lordavio.luckyday.mz.act;

import android.app.Activity;

/**
 * Base of the start screen.
 */
public class BaseActivity extends Activity {
}
