/*
 * Hand-on for the support library's ActivityCompat (android.support is not served by any registry): the
 * androidx ActivityCompat, whose static members and OnRequestPermissionsResultCallback it inherits.
 */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
