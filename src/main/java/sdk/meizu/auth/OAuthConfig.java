package sdk.meizu.auth;

/**
 * Endpoints and client data of an OAuth server: where to authorize, where to log in with a
 * system-account code, the app id and the redirect URL that ends the flow.
 */
public class OAuthConfig {

	private String authorizeUrl;
	private String codeLoginUrl;
	private String appId;
	private String redirectUrl;

	/**
	 * Nothing is checked here; a null or malformed URL only shows when AuthConfig parses it.
	 */
	public OAuthConfig(String authorizeUrl, String codeLoginUrl, String appId, String redirectUrl) {
		this.authorizeUrl = authorizeUrl;
		this.codeLoginUrl = codeLoginUrl;
		this.appId = appId;
		this.redirectUrl = redirectUrl;
	}

	public String getAuthorizeUrl() {
		return authorizeUrl;
	}

	public String getCodeLoginUrl() {
		return codeLoginUrl;
	}

	public String getAppId() {
		return appId;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}
}
