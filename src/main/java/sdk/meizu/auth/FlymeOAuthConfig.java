/*
 * Supplies the Flyme authorize URL and code-exchange URL to OAuthConfig for one app.
 */
package sdk.meizu.auth;

public final class FlymeOAuthConfig extends OAuthConfig{

	public FlymeOAuthConfig(String appId, String redirectUrl) {
		super("https://open-api.flyme.cn/oauth/authorize", 
				"https://open-api.flyme.cn/oauth/autoLoginByCode.do",
				appId,
				redirectUrl);
	}
}
