/*
 * Shows a web page inside the app. It sets up the action bar with an up arrow and a title, then
 * builds a WebView with JavaScript on and loads a fixed page. That view becomes the screen's
 * content, and load errors appear as short toasts.
 */
package braveza.net.catalogs.minerals;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class MoreAppsActivity extends Activity {
  WebView mWebview;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_apps);
				
		ActionBar ab = getActionBar();
		ab.setDisplayOptions(
		    ActionBar.DISPLAY_SHOW_CUSTOM
		    | ActionBar.DISPLAY_SHOW_TITLE
		    | ActionBar.DISPLAY_SHOW_HOME);
    
		ab.setDisplayHomeAsUpEnabled(true); 
    
		ab.setTitle(getString(R.string.other_countries_banknotes));		
    mWebview  = new WebView(this);

    mWebview.getSettings().setJavaScriptEnabled(true); // enable javascript

     // Inside the anonymous client, this refers to the WebViewClient, so the activity is captured
     // here to serve as the Toast context.
     final Activity activity = this;

    mWebview.setWebViewClient(new WebViewClient() {
        @SuppressWarnings("deprecation")
        @Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
             Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
        }
    	// On API 23 and later the system calls this overload; it unpacks the request and error so
    	// both paths show the same toast text.
    	@TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Redirect to the deprecated method
            onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }
   });

    mWebview.loadUrl("https://more-apps.example/");
    // Replaces the layout inflated earlier, so the WebView fills the content area below the action
    // bar set up above.
    setContentView(mWebview);
	}
	


}
