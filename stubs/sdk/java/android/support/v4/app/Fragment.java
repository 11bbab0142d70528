/*
 * Hand-on for the support library's Fragment (android.support is not served by any registry): the androidx
 * Fragment.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
