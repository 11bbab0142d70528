package sdk.meizu.auth;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * What AuthActivity needs to run one flow, carried as Intent extras: the OAuthConfig's endpoints
 * and client data, the response type (written by AuthType.fillIntent) and, for a system-account
 * login, the login code handed to the code-login page.
 */
public class AuthConfig {

	/**
	 * Extra keys; fillIntent and fromIntent must use the same ones, or the other side reads null.
	 */
	private static final String PARAM_AUTHORIZE_URL = "auth_authorize_url";
	private static final String PARAM_CODE_LOGIN_URL = "auth_code_login_url";
	private static final String PARAM_APP_ID = "auth_app_id";
	private static final String PARAM_REDIRECT_URL = "auth_redirect_url";
	private static final String PARAM_SYS_CODE = "auth_sys_code";

	private String authorizeUrl;
	private String codeLoginUrl;
	private String appId;
	private String redirectUrl;
	private String sysCode;
	private AuthType responseType;

	/**
	 * @param sysCode login code of the system account, or null for a login on the web page
	 */
	public AuthConfig(OAuthConfig oauthConfig, String sysCode) {
		// A config made here has no response type; only fromIntent gives it one.
		this(oauthConfig.getAuthorizeUrl(), oauthConfig.getCodeLoginUrl(), oauthConfig.getAppId(),
				oauthConfig.getRedirectUrl(), sysCode, null);
	}

	private AuthConfig(String authorizeUrl, String codeLoginUrl, String appId, String redirectUrl,
			String sysCode, AuthType responseType) {
		this.authorizeUrl = authorizeUrl;
		this.codeLoginUrl = codeLoginUrl;
		this.appId = appId;
		this.redirectUrl = redirectUrl;
		this.sysCode = sysCode;
		this.responseType = responseType;
	}

	/**
	 * The response type is not written here; AuthType.fillIntent adds it to the same Intent.
	 */
	public void fillIntent(Intent intent) {
		intent.putExtra(PARAM_AUTHORIZE_URL, authorizeUrl);
		intent.putExtra(PARAM_CODE_LOGIN_URL, codeLoginUrl);
		intent.putExtra(PARAM_APP_ID, appId);
		intent.putExtra(PARAM_REDIRECT_URL, redirectUrl);
		intent.putExtra(PARAM_SYS_CODE, sysCode);
	}

	/**
	 * Counterpart of both fillIntent calls; a missing extra reads back as null.
	 */
	public static AuthConfig fromIntent(Intent intent) {
		return new AuthConfig(intent.getStringExtra(PARAM_AUTHORIZE_URL),
				intent.getStringExtra(PARAM_CODE_LOGIN_URL),
				intent.getStringExtra(PARAM_APP_ID),
				intent.getStringExtra(PARAM_REDIRECT_URL),
				intent.getStringExtra(PARAM_SYS_CODE),
				AuthType.fromIntent(intent));
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public AuthType getResponseType() {
		return responseType;
	}

	/**
	 * Null and "" both mean no system code, so the web page login is used.
	 */
	public boolean isSysAuth() {
		return !TextUtils.isEmpty(sysCode);
	}

	/**
	 * The authorize page: response_type, client_id and redirect_uri as query parameters.
	 */
	public String getAuthUrl() {
		// Needs responseType, which only fromIntent sets; on a config from the public constructor
		// this throws NullPointerException.
		return Uri.parse(authorizeUrl).buildUpon()
				.appendQueryParameter("response_type", responseType.getResponseType())
				.appendQueryParameter("client_id", appId)
				.appendQueryParameter("redirect_uri", redirectUrl)
				.build().toString();
	}

	/**
	 * The code-login page: it logs in with the system account's code and then goes on to the
	 * authorize page.
	 */
	public String getSysAuthUrl() {
		// The whole authorize URL goes, encoded, into the single "redirect" parameter, e.g.
		// ...?code=X&redirect=https%3A%2F%2F...; getAuthUrl's precondition holds here too.
		return Uri.parse(codeLoginUrl).buildUpon()
				.appendQueryParameter("code", sysCode)
				.appendQueryParameter("redirect", getAuthUrl())
				.build().toString();
	}
}
