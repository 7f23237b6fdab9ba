package com.belnerio.holyquranlite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.belnerio.holyquranlite.databinding.ActivityAboutBinding;

/**
 * About us: the app's name, version and maker, with links to the website, the terms and privacy
 * pages and the maker's Facebook and Twitter pages.
 */
public class AboutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme();
		title = getString(R.string.about_us);
		super.onCreate(savedInstanceState);
		ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		binding.txtVersion.setText("Version : " + BuildConfig.VERSION_NAME);

		// The logo leads to the website.
		binding.imgCompanyLogo.setOnClickListener(new LinkClickListener(getString(R.string.website_link)));

		// Without LinkMovementMethod any links in this text are drawn but do not respond to taps.
		binding.txtWebsiteLink.setMovementMethod(LinkMovementMethod.getInstance());

		binding.imgFollowFB.setOnClickListener(new LinkClickListener(getString(R.string.facebook_page_link)));
		binding.imgFollowTwitter.setOnClickListener(new LinkClickListener(getString(R.string.twitter_page_link)));

		// Terms and privacy pages open in WebViewActivity, which reads the URL and title extras.
		binding.txtTerms.setOnClickListener(new PageClickListener(getString(R.string.term_link), getString(R.string.terms)));
		binding.txtPrivacyPolicy.setOnClickListener(new PageClickListener(getString(R.string.privacy_link), getString(R.string.privacy)));
	}

	/** Opens a web address in the browser. */
	private class LinkClickListener implements View.OnClickListener {
		private final String url;

		LinkClickListener(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception ex) {
				// No browser on the device: the tap does nothing.
				ex.printStackTrace();
			}
		}
	}

	/** Opens a page of the app's website in WebViewActivity. */
	private class PageClickListener implements View.OnClickListener {
		private final String url;
		private final String pageTitle;

		PageClickListener(String url, String pageTitle) {
			this.url = url;
			this.pageTitle = pageTitle;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
			intent.putExtra("EXTRA_URL", url);
			intent.putExtra("EXTRA_TITLE", pageTitle);
			startActivity(intent);
		}
	}
}
