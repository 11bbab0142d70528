/*
 * Lists the two OAuth response modes, each with its response_type value, and passes the chosen
 * mode between components as an Intent extra.
 */
package sdk.meizu.auth;

import android.content.Intent;
import android.util.Log;

public enum AuthType {
    AUTH_CODE("code"),
    IMPLICT("token");

    String mResponseType;
    private static final String TAG = AuthType.class.getSimpleName();
    private static final String PARAM_AUTH_TYPE = "auth_type";

    private AuthType(String responseType) {
        this.mResponseType = responseType;
    }

    /**
     * Reads back the constant name that fillIntent stored, for example "AUTH_CODE", and returns
     * null after logging when the name matches no constant.
     */
    public static AuthType fromIntent(Intent intent) {
        String authType = intent.getStringExtra(PARAM_AUTH_TYPE);

        AuthType type = null;

        try {
            type = AuthType.valueOf(authType);
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, ex.getMessage());
            ex.printStackTrace();
        }

        return type;
    }

    public void fillIntent(Intent intent) {
        // Stores the constant name rather than the response type, so valueOf in fromIntent can
        // read it back.
        intent.putExtra(PARAM_AUTH_TYPE, this.name());
    }

    public String getResponseType() {
        return mResponseType;
    }

}
