/*
 * Holds an OAuth error type and description and moves them across processes as a Parcelable. The
 * fields are written as a map keyed "error_type" and "error_description", and CREATOR reads that
 * map back through the map constructor, so the writer and the reader must use the same keys.
 */
package sdk.meizu.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class OAuthError implements Parcelable {

    private String errorType;
    private String errorDescription;


    public OAuthError(String type) {
        // The description defaults to an empty string, not null.
        this(type, "");
    }

    public static OAuthError parseUri(Uri uri) {
        // A missing query parameter gives null for that field.
        String errorType = uri.getQueryParameter("error_type");
        String description = uri.getQueryParameter("error_description");
        return new OAuthError(errorType, description);
    }

    public String getErrorType() {
        return errorType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A LinkedHashMap keeps the key order, and the keys must match the ones the map
        // constructor looks up.
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("error_type", errorType);
        map.put("error_description", errorDescription);
        dest.writeMap(map);
    }

    protected OAuthError(HashMap<String, String> map) {
        this(map.get("error_type"), map.get("error_description"));
    }

    public static final Creator<OAuthError> CREATOR = new Creator<OAuthError>() {
        public OAuthError createFromParcel(Parcel source) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // Fills the map from the parcel with this class's loader and rebuilds the error from
            // its two keys.
            source.readMap(map, OAuthError.class.getClassLoader());
            return new OAuthError(map);
        }

        public OAuthError[] newArray(int size) {
            return new OAuthError[size];
        }
    };


    public OAuthError(String errorType, String errorDescription) {
        this.errorType = errorType;
        this.errorDescription = errorDescription;
    }
}
