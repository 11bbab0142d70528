/*
 * Static, process-wide flag that AuthActivity sets when an SSL warning is accepted.
 */
package sdk.meizu.auth.net;

public class SslAcceptState {
	public static boolean sslAccepted = false;

}
