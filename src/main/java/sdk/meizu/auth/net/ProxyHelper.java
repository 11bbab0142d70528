package sdk.meizu.auth.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Applies the network's proxy setting before the login page loads: the APN of the active network
 * is handed to CmwapProxy.
 */
public class ProxyHelper {

	/**
	 * Covers getActiveNetworkInfo and getExtraInfo, deprecated in newer Android.
	 */
	@SuppressWarnings("deprecation")
	public static void applyProxy(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network null is passed on; the check is still made.
		CmwapProxy.checkCmwapProxy(info == null ? null : info.getExtraInfo());
	}
}
