/*
 * Shows the about screen: it fills in the version text, makes the website link text clickable, and
 * gives the logo and the two follow images click listeners that each receive this activity.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnerio.holyquranlite.util.AppState;

public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		// AppState is initialised with the application context before the version lookup below
		// goes through it.
		AppState.init(this.getApplicationContext());
		
		TextView txtVersion = (TextView)findViewById(R.id.txtVersion);
		txtVersion.setText("Version : " + AppState.getVersion(About.class));
		
		ImageView imgLogo = (ImageView)findViewById(R.id.imgCompanyLogo);
		imgLogo.setOnClickListener(new LogoClickListener(this));
		
		TextView txtWebsiteLink = (TextView)findViewById(R.id.txtWebsiteLink);
		// Without LinkMovementMethod, links in this text would be shown but would not respond to
		// taps.
		txtWebsiteLink.setMovementMethod(LinkMovementMethod.getInstance());
		
		ImageView fbLink = (ImageView)findViewById(R.id.imgFollowFB);
		fbLink.setOnClickListener(new FacebookClickListener(this));
		
		ImageView twitterLink = (ImageView)findViewById(R.id.imgFollowTwitter);
		twitterLink.setOnClickListener(new TwitterClickListener(this));
	}
}
