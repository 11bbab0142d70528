/*
 * Hand-on for the support library's AppCompatActivity (android.support is not served by any registry): the
 * androidx FragmentActivity, which gives the support fragment manager the app's activities use.
 */
package android.support.v7.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
