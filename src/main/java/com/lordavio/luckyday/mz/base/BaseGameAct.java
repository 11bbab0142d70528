package com.lordavio.luckyday.mz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the portal and login screens; context is this activity from onCreate on.
 */
public class BaseGameAct extends Activity {

    /**
     * Null until onCreate runs, so subclasses must call super.onCreate before using it.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
}
