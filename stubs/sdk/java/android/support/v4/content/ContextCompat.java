/*
 * Hand-on for the support library's ContextCompat (android.support is not served by any registry): the
 * androidx ContextCompat.
 */
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
