/*
 * Displays one web page whose URL and screen title arrive as the "EXTRA_URL" and "EXTRA_TITLE"
 * intent extras. Every followed link stays inside the same WebView, and a progress bar shows until
 * a page finishes loading.
 */
package com.belnerio.holyquranlite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme();
		// The extras are read before super.onCreate, so title already holds the passed value when
		// the base activity's onCreate runs.
		String url = null;
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("EXTRA_URL")) {
				url = intent.getStringExtra("EXTRA_URL");
			}

			if (intent.hasExtra("EXTRA_TITLE")) {
				title = intent.getStringExtra("EXTRA_TITLE");
			}
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);

		WebView myWebView = (WebView) findViewById(R.id.webView);
		myWebView.setWebViewClient(new MyBrowser());
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		progressBar.setVisibility(View.VISIBLE);

		// A missing or empty URL loads nothing, so onPageFinished never fires and the progress bar
		// stays visible.
		if (url != null && url.length() > 0) {
			WebSettings webSettings = myWebView.getSettings();
			webSettings.setLoadsImagesAutomatically(true);
			myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			myWebView.loadUrl(url);
		}
	}

	private ProgressBar progressBar;

	private class MyBrowser extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here keeps navigation in this WebView instead
			// of handing links to an external browser.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}
	}
}
