/*
 * Stand-in for the support library's MultiDex (android.support is not served by any registry): hands on to
 * androidx's MultiDex.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}
