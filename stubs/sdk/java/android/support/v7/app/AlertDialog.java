/*
 * Hand-on for the support library's AlertDialog (android.support is not served by any registry): its Builder
 * is the framework's AlertDialog.Builder.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        /**
         * In the support library, create and show give its own AlertDialog; this Builder gives the
         * framework's, and lacks the theme constructor.
         */
        public Builder(Context context) {
            super(context);
        }
    }
}
