/*
 * Hand-on for the support library's OrientationHelper (android.support is not served by any registry): only
 * its orientation constant is read, the androidx value.
 */
package android.support.v7.widget;

public final class OrientationHelper {

    public static final int VERTICAL = androidx.recyclerview.widget.OrientationHelper.VERTICAL;

    private OrientationHelper() {
    }
}
