/*
 * Hand-on for the support library's DefaultItemAnimator (android.support is not served by any registry): the
 * androidx DefaultItemAnimator.
 */
package android.support.v7.widget;

public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
