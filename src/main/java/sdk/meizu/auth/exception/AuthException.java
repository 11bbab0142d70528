/*
 * Checked exception type for auth failures, carrying no extra state.
 */
package sdk.meizu.auth.exception;

@SuppressWarnings("serial")
public class AuthException extends Exception {
}
