package sdk.meizu.auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Access token of the implicit grant; like OAuthError it crosses process boundaries as a string map.
 */
public class OAuthToken implements Parcelable {

    private String accessToken;
    private long expiresIn;

    private OAuthToken(String accessToken, long expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    /**
     * Builds the token from the redirect's parameters; a missing access_token or an expires_in
     * that is not a number throws.
     */
    public static OAuthToken fromMap(HashMap<String, String> params) {
        String accessToken = params.get("access_token");
        // Missing and empty access_token both throw.
        if (TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("no access_token");
        }
        // A missing expires_in reaches Long.parseLong as null and throws NumberFormatException, as
        // does non-numeric text such as "3600s".
        return new OAuthToken(accessToken, Long.parseLong(params.get("expires_in")));
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the redirect's own key format, so reading back goes through fromMap and its
        // checks.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("access_token", accessToken);
        map.put("expires_in", String.valueOf(expiresIn));
        dest.writeMap(map);
    }

    public static final Creator<OAuthToken> CREATOR = new Creator<OAuthToken>() {
        public OAuthToken createFromParcel(Parcel source) {
            HashMap<String, String> map = new LinkedHashMap<>();
            source.readMap(map, OAuthToken.class.getClassLoader());
            // Round trip holds: every token came from fromMap, so what it wrote passes fromMap
            // again.
            return fromMap(map);
        }

        public OAuthToken[] newArray(int size) {
            return new OAuthToken[size];
        }
    };
}
