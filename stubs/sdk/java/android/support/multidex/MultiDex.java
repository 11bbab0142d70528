/*
 * Stand-in for the support library's MultiDex (android.support is not served by any registry): every platform
 * this build targets loads secondary dex files natively, so install has nothing to do.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
