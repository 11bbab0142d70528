/*
 * Hand-on for the support library's FragmentActivity (android.support is not served by any registry). Glide 3
 * names this type in its API (Glide.with overloads, an instanceof check), so it has to exist; the app's
 * activities extend the androidx FragmentActivity through AppCompatActivity instead, so Glide binds their image
 * requests through the framework's fragment manager.
 */
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
