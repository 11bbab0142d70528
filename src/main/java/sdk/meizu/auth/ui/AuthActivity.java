/*
 * Shows the OAuth page in a WebView and reports the result through the AuthResponse from its
 * launch Intent. onCreate builds the WebView, reads the AuthResponse and AuthConfig, and then
 * loads the system or the regular authorize URL. The web client watches navigations that start
 * with the configured redirect URL. Depending on the response type, it passes them to
 * handleRedirect for a code or to handleTokenUrl for a token. The finished flag is shared by those
 * handlers, finishWithError and the back key, so at most one outcome is sent before the activity
 * closes.
 */
package sdk.meizu.auth.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import sdk.meizu.auth.AuthConfig;
import sdk.meizu.auth.ImplicitAuthResponse;
import sdk.meizu.auth.OAuthError;
import sdk.meizu.auth.R;
import sdk.meizu.auth.callback.AuthResponse;
import sdk.meizu.auth.net.ProxyHelper;
import sdk.meizu.auth.net.SslAcceptState;

public class AuthActivity extends Activity {
	
	private static final String TAG = AuthActivity.class.getSimpleName();
	
	private AuthResponse authResponse;
	
	private AuthConfig config;
	
	protected WebView webView;
	
	private FrameLayout container;
	
	/**
	 * Limits showSslDialog to one dialog per activity instance.
	 */
	private boolean sslDialogShown;
	
	/**
	 * Becomes true just before the first outcome is sent; every later handler call returns early.
	 */
	private boolean finished = false;
	
	private class AuthWebViewClient extends WebViewClient{
		
		/**
		 * Held weakly; if the activity is gone or has no config, navigation falls back to the
		 * default handling.
		 */
		private WeakReference<AuthActivity> activityRef;
		
		public AuthWebViewClient(AuthActivity activity){
			activityRef = new WeakReference<AuthActivity>(activity);
		}
		
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        	// Any SSL error cancels the load; the page fails instead of continuing.
        	handler.cancel();
        }

		@Override
		 @Deprecated
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
			   AuthActivity activity = activityRef.get();
			   if(activity == null || activity.config == null){
                   return super.shouldOverrideUrlLoading(view, url);
               }

			   // Only URLs that start with the redirect URL are inspected. For example, the
			   // redirect URL plus "?code=abc" goes to handleRedirect under AUTH_CODE; other
			   // response types are ignored.
			   if (url.startsWith(activity.config.getRedirectUrl())) {
				   switch (activity.config.getResponseType()){
				   case AUTH_CODE:
					   activity.handleRedirect(url);
					   break;
				   case IMPLICT:
					   activity.handleTokenUrl(url);
					   break;
				   default:
				   }
               }
               // Intercepted URLs also get the default result; the handlers above do the work
               // instead of blocking the load.
               return super.shouldOverrideUrlLoading(view, url);
		    }
	}
	
	private void finishWithError(OAuthError error){
		// Repeat calls do nothing, so a back press after a redirect cannot send a second result.
		if(finished){
			return;
		}
		finished = true;
		// With no AuthResponse from the Intent, the activity still closes but reports nothing.
		if(authResponse != null){
			authResponse.sendError(error);	
		}	
		finish();
	}
	
	/**
	 * 拦截到redirect url
	 * @param url
	 */
	private void handleRedirect(String url){
		if(finished){
			return;
		}
		Uri uri = Uri.parse(url);
		String  code = uri.getQueryParameter("code");
		// A non-empty "code" query parameter means success; "?code=abc" sends "abc". A missing or
		// empty code becomes an error parsed from the same URI.
		if(!TextUtils.isEmpty(code)){
			// Set before sending so any later redirect or back press is ignored.
			finished = true;
			if(authResponse != null){
				authResponse.sendCode(code);	
			}
			finish();
		}else{
			OAuthError error = OAuthError.parseUri(uri);
			finishWithError(error);
		}
		
	}
	
	/**
	 * 拦截到redirect url
	 * @param url
	 */
	private void handleTokenUrl(String url) {
		if(finished){
			return;
		}
		// ImplicitAuthResponse parses the token or error out of the redirect URL.
		ImplicitAuthResponse implicitResponse = new ImplicitAuthResponse(url);
		if(implicitResponse.hasToken()){
			finished = true;
			if(authResponse != null){
				authResponse.sendToken(implicitResponse.getToken());	
			}	
			finish();
		}else{
			OAuthError error = implicitResponse.getError();
			// If the URL has neither a token nor an error, nothing is reported and the activity
			// stays open.
			if(error != null){
				finishWithError(error);
			}
		}
	}

	private void showSslDialog(final SslErrorHandler handler) {
		// sslAccepted is static, so one acceptance also suppresses the dialog in later instances
		// of this activity.
		if (sslDialogShown || SslAcceptState.sslAccepted) {
			return;
		}
		sslDialogShown = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.ssl_alert_title);
		builder.setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Proceeds with the pending load, then records the acceptance for the rest
						// of the process.
						handler.proceed();
						SslAcceptState.sslAccepted = true;
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		builder.create().show();
	}
	
	private void readIntent(){
		Intent intent = getIntent();
		authResponse = AuthResponse.fromIntent(intent);
		config = AuthConfig.fromIntent(intent);
	}
	
	@SuppressWarnings("deprecation")
    protected void setupWebView(){
		// FILL_PARENT is the deprecated name for MATCH_PARENT, which the method's SuppressWarnings
		// covers.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    	container = new FrameLayout(this);
	    container.setLayoutParams(layoutParams);
	    container.setFitsSystemWindows(true);
	    // Built on the application context instead of the activity.
	    webView = new WebView(getApplicationContext());
	    webView.setLayoutParams(layoutParams);
	    // Failures here are only logged, and setup carries on.
	    try {
	    	// removeJavascriptInterface exists only from API 11.
	    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){
	    		webView.removeJavascriptInterface("searchBoxJavaBridge_");
	    		webView.removeJavascriptInterface("accessibility");
	    		webView.removeJavascriptInterface("accessibilityTraversal");
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	    container.addView(webView);
	    setContentView(container);
	    
   		WebSettings settings = webView.getSettings();
        // JavaScript runs for the authorize page, pages bypass the cache, and form passwords are
        // not saved.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        settings.setSavePassword(false);
        try {
			// Failures are only logged; the load goes ahead with whatever settings were applied.
			settings.setAllowFileAccess(false);
			// Both exist only from API 16.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ){
				settings.setAllowFileAccessFromFileURLs(false);
				settings.setAllowUniversalAccessFromFileURLs(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // The client is attached last, so redirect interception is in place before loadAuthPage
        // runs.
        webView.setWebViewClient(new AuthWebViewClient(this));
	}
	
	protected void loadAuthPage(){
		// Proxy setup happens before the first URL is loaded.
		ProxyHelper.applyProxy(this);
		// config must be non-null here; a missing AuthConfig extra would fail at this call.
		if(config.isSysAuth()){
			webView.loadUrl(config.getSysAuthUrl());
		}else{
			webView.loadUrl(config.getAuthUrl());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The order matters: loadAuthPage needs the WebView from setupWebView and the config from
		// readIntent.
		setupWebView();
		readIntent();
		loadAuthPage();
	}
	
	@Override
	protected void onDestroy(){
		if(webView != null){
			// Detaches the WebView from its parent and clears its callbacks before destroying it.
			ViewParent parent = webView.getParent();
			if(parent != null){
				((ViewGroup) parent).removeView(webView);
			}
			webView.setWebViewClient(null);
		    webView.setOnLongClickListener(null);
		    webView.setWebChromeClient(null);
		    webView.stopLoading();
		    webView.clearHistory();
		    webView.removeAllViews();
		    webView.getSettings().setJavaScriptEnabled(false);
		    try {
		    	// Exceptions from destroy are ignored, so teardown always reaches super.onDestroy.
		    	webView.destroy();
		    } catch (Exception e) {
		    }
		}
		authResponse = null;
		config = null;
		// container is always set, because onCreate calls setupWebView.
		container.removeAllViews();
		container = null;
		
		super.onDestroy();
		System.gc();
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN &&
			keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first steps through the page history. With no history left, it reports a
			// "cancel" error and closes.
			if(webView.canGoBack()){
				webView.goBack();
			}else{
				finishWithError(new OAuthError("cancel"));
			}
			// The back key is consumed, so the default finish never runs without a result being
			// reported.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
