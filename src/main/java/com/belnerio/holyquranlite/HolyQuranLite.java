/*
 * Main screen: shows chapter, hizb and verse lists, each with its own adapter and click listener,
 * under a top panel whose colors follow the saved theme. onCreate loads shared AppState from
 * AppPrefs and adds this activity to AppState.downloadCallbacks. onDestroy removes it, so download
 * results reach onDownloadFinished and showStorageDialog only while the screen exists. A playback
 * tap stores the surah in AppState and asks DownloadChecker whether its recitation is present,
 * then either opens Detail to play or offers a download. Menu items open other screens, share or
 * email intents, or an upgrade prompt, and each dialog is built in onCreateDialog from an integer
 * id.
 */
package com.belnerio.holyquranlite;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnerio.holyquranlite.adapter.ChapterListAdapter;
import com.belnerio.holyquranlite.adapter.HizbListAdapter;
import com.belnerio.holyquranlite.adapter.VerseListAdapter;
import com.belnerio.holyquranlite.callback.DownloadCallback;
import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;
import com.belnerio.holyquranlite.util.DownloadChecker;

/**
 * Implements View.OnClickListener so views can send btnPlayback and txtBookmark taps to onClick,
 * and DownloadCallback so download code can report results and storage problems back to this
 * screen.
 */
public class HolyQuranLite extends Activity implements View.OnClickListener, DownloadCallback {

	private Menu optionsMenu;
	/**
	 * Dialog ids are passed to showDialog and matched in onCreateDialog, so each must be distinct.
	 * They are final with constant initializers, which lets them serve as case labels there; every
	 * id declared here has a case.
	 */
	private final int dialogNotConnected = 1;
	private final int dialogDownloadRecitation = 2;
	private final int dialogNotEnoughSpace = 3;
	private final int dialogErrorMessage = 4;
	private final int dialogUpgrade = 6;
	private final int dialogUpgradeSurah = 7;
	private final int dialogRate = 8;

	private View topPanel;
	private TextView appNameView;
	private TextView surahNameView;
	private TextView hizbLabelView;
	private TextView juzzLabelView;

	private ListView chapterList = null;
	private ListView hizbList = null;
	private ListView verseList = null;
	private VerseListAdapter verseAdapter = null;
	private HizbListAdapter hizbAdapter = null;
	private ChapterListAdapter chapterAdapter;
	/**
	 * Replaced on every playback tap in onClick, so it always refers to the surah tapped last.
	 */
	DownloadChecker recitationChecker = null;
	/**
	 * Text for the error dialog. onDownloadFinished fills it before showing that dialog,
	 * substituting a default when the message is null or empty.
	 */
	private String errorMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.index);

		// AppState needs its context and initialization before the reciter and display setting are
		// copied into it from AppPrefs.
		AppState.setContext(getApplicationContext());
		AppState.initialize();
		AppState.reciter = AppPrefs.getReciter();
		AppState.displaySetting = AppPrefs.getDisplaySetting();
		// Registration is skipped when the shared list is null. onDestroy removes the entry again,
		// so the list does not keep a destroyed screen.
		if (AppState.downloadCallbacks != null) {
			AppState.downloadCallbacks.add(this);
		}
		topPanel = findViewById(R.id.topPanel);
		appNameView = (TextView) findViewById(R.id.txtAppName);
		surahNameView = (TextView) findViewById(R.id.txtSurahName);
		hizbLabelView = (TextView) findViewById(R.id.txtHizb);
		juzzLabelView = (TextView) findViewById(R.id.txtJuzz);
		
		// Stores the display orientation in shared state at startup; onConfigurationChanged
		// updates it later.
		AppState.orientation = getWindowManager().getDefaultDisplay().getOrientation();
		chapterList = (ListView) findViewById(R.id.lstChapter);
		chapterAdapter = new ChapterListAdapter(getApplicationContext());
		chapterList.setAdapter(chapterAdapter);
		chapterList.setOnItemClickListener(new ChapterClickListener(this));
		hizbList = (ListView) findViewById(R.id.lstHizb);
		hizbAdapter = new HizbListAdapter(getApplicationContext());
		hizbList.setAdapter(hizbAdapter);
		hizbList.setOnItemClickListener(new HizbClickListener(this));
		verseList = (ListView) findViewById(R.id.lstVerse);
		// The verse adapter receives the activity itself, while the chapter and hizb adapters
		// receive the application context.
		verseAdapter = new VerseListAdapter(this);
		verseList.setAdapter(verseAdapter);
		verseList.setOnItemClickListener(new VerseClickListener(this));

		// The action bar exists only from Honeycomb on, and setHomeButtonEnabled is called only on
		// releases after HONEYCOMB_MR2.
		if (android.os.Build.VERSION.SDK_INT>=(android.os.Build.VERSION_CODES.HONEYCOMB)) {
			ActionBar actionBar = getActionBar();
			
			if (android.os.Build.VERSION.SDK_INT>(android.os.Build.VERSION_CODES.HONEYCOMB_MR2)) {
				actionBar.setHomeButtonEnabled(false);
			}	
			actionBar.setDisplayShowTitleEnabled(true);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
		case dialogNotConnected:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(R.string.error_not_connected_to_internet)
			.setPositiveButton(R.string.btn_retry, new RetryConnectionListener(this))
			.setNegativeButton(R.string.btn_cancel, new CancelConnectionListener(this))
			.create();
			break;
		case dialogDownloadRecitation:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(R.string.message_download_recitation)
			.setPositiveButton(R.string.btn_download, new DownloadRecitationListener(this))
			.setNegativeButton(R.string.btn_cancel, new CancelDownloadListener(this))
			.create();
			break;
		case dialogNotEnoughSpace:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(R.string.not_enough_space)
			.setPositiveButton(R.string.btn_ok, new SpaceOkListener(this))
			.setNegativeButton(R.string.btn_settings, new OpenSettingsListener(this))
			.create();
			break;
		case dialogErrorMessage:
			// The message is read from errorMessage when this dialog is built, so errorMessage has
			// to be set before showDialog is called.
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(errorMessage)
			.setPositiveButton(R.string.btn_retry, new RetryErrorListener(this))
			.setNegativeButton(R.string.btn_cancel, new CancelErrorListener(this))
			.create();
			break;
		case dialogUpgradeSurah:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(R.string.upgrade_to_pro_version_download_surah)
			.setPositiveButton("Upgrade", new UpgradeSurahListener(this))
			.setNegativeButton("Later", new LaterSurahListener(this))
			.create();
			break;
		case dialogUpgrade:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(R.string.upgrade_to_pro_version)
			.setPositiveButton("Upgrade", new UpgradeListener(this))
			.setNegativeButton("Later", new LaterUpgradeListener(this))
			.create();
			break;
		// The only dialog with three buttons; Later is the neutral one, between Rate and Never Ask
		// Again.
		case dialogRate:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage("We hope you like Holy Quran Lite application. Please spare a minute to rate us.")
			.setPositiveButton("Rate", new RateListener(this))
			.setNegativeButton("Never Ask Again", new NeverAskListener(this))
			.setNeutralButton("Later", new LaterRateListener(this))
			.create();
			break;
		}

		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		if (android.os.Build.VERSION.SDK_INT>(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)) {
		}
		optionsMenu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Search opens the same upgrade prompt as onSearchRequested, not a search screen.
		case R.id.search:
			// Search is only available in the pro version
			showDialog(dialogUpgrade);
			break;
		case R.id.bookmarks:
			// Bookmarks, settings and downloads are started from the application context held in
			// AppState. About is started from this activity.
			Intent i1 = new Intent(AppState.getContext(), Bookmarks.class);
			startActivity(i1);
			break;
		case R.id.settings:
			Intent i2 = new Intent(AppState.getContext(), Settings.class);
			startActivity(i2);
			break;
		case R.id.downloadstats:
			Intent i3 = new Intent(AppState.getContext(), Downloads.class);
			startActivity(i3);
			break;
		// The plain-text send intent is wrapped in a chooser so the user picks which app shares
		// it.
		case R.id.share:
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out Holy Quran Lite at https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Holy Quran Lite by Sample Studio");
			sharingIntent.setType( "text/plain");
			startActivity(Intent.createChooser(sharingIntent, "Holy Quran Lite by Sample Studio"));
			break;
		case R.id.feedback:
			// The message/rfc822 type asks for apps that handle email, with the recipient and
			// subject filled in.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback about Holy Quran Lite");
			emailIntent.setType("message/rfc822");
			startActivity(emailIntent);
			break;
		case R.id.about:
			startActivity(new Intent(this, About.class));
			break;
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.applyThemeColors();
		if (verseAdapter != null) verseAdapter.notifyDataSetChanged();
		if (hizbAdapter != null) hizbAdapter.notifyDataSetChanged();
		if (chapterAdapter != null) chapterAdapter.notifyDataSetChanged();
		if (AppState.pendingPlayback) {
			AppState.pendingPlayback = false;
		}
	}

	@Override
	protected void onDestroy() {
		if (AppState.downloadCallbacks != null) {
			AppState.downloadCallbacks.remove(this);
		}
		super.onDestroy();
	}

	@Override
	public boolean onSearchRequested() {
		showDialog(this.dialogUpgrade);
		return true;
	}

	/**
	 * AppPrefs.getTheme() picks one of six palettes: 1 green, 2 blue, 3 black-and-white, 4
	 * chocolate, 5 pink, 6 golden. Only the label colors have a default, green, for other values.
	 * For example, theme 4 gives the three labels chocolate_font_color, each list its chocolate
	 * background and the panel top_panel_chocolate.
	 */
	private void applyThemeColors() {
		switch (AppPrefs.getTheme()) {
		case 1:
			this.surahNameView.setTextColor(getResources().getColor(R.color.green_font_color));
			this.hizbLabelView.setTextColor(getResources().getColor(R.color.green_font_color));
			this.juzzLabelView.setTextColor(getResources().getColor(R.color.green_font_color));
			break;
		case 2:
			this.surahNameView.setTextColor(getResources().getColor(R.color.blue_font_color));
			this.hizbLabelView.setTextColor(getResources().getColor(R.color.blue_font_color));
			this.juzzLabelView.setTextColor(getResources().getColor(R.color.blue_font_color));
			break;
		case 3:
			this.surahNameView.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
			this.hizbLabelView.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
			this.juzzLabelView.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
			break;
		case 4:
			this.surahNameView.setTextColor(getResources().getColor(R.color.chocolate_font_color));
			this.hizbLabelView.setTextColor(getResources().getColor(R.color.chocolate_font_color));
			this.juzzLabelView.setTextColor(getResources().getColor(R.color.chocolate_font_color));
			break;
		case 5:
			this.surahNameView.setTextColor(getResources().getColor(R.color.pink_font_color));
			this.hizbLabelView.setTextColor(getResources().getColor(R.color.pink_font_color));
			this.juzzLabelView.setTextColor(getResources().getColor(R.color.pink_font_color));
			break;
		case 6:
			this.surahNameView.setTextColor(getResources().getColor(R.color.golden_font_color));
			this.hizbLabelView.setTextColor(getResources().getColor(R.color.golden_font_color));
			this.juzzLabelView.setTextColor(getResources().getColor(R.color.golden_font_color));
			break;
		default:
			this.surahNameView.setTextColor(getResources().getColor(R.color.green_font_color));
			this.hizbLabelView.setTextColor(getResources().getColor(R.color.green_font_color));
			this.juzzLabelView.setTextColor(getResources().getColor(R.color.green_font_color));
			break;
		}
		// Each list's background follows the same theme value, and a null list is skipped. There
		// is no default case, so an unknown theme leaves the backgrounds as they were.
		switch (AppPrefs.getTheme()) {
		case 1:
			if (this.chapterList != null) {
				this.chapterList.setBackgroundColor(getResources().getColor(R.color.green_chapters_list_background));
			}
			if (this.hizbList != null) {
				this.hizbList.setBackgroundColor(getResources().getColor(R.color.green_hizb_list_background));
			}
			if (this.verseList != null) {
				this.verseList.setBackgroundColor(getResources().getColor(R.color.green_verse_list_background));
			}
			break;
		case 2:
			if (this.chapterList != null) {
				this.chapterList.setBackgroundColor(getResources().getColor(R.color.blue_chapters_list_background));
			}
			if (this.hizbList != null) {
				this.hizbList.setBackgroundColor(getResources().getColor(R.color.blue_hizb_list_background));
			}
			if (this.verseList != null) {
				this.verseList.setBackgroundColor(getResources().getColor(R.color.blue_verse_list_background));
			}
			break;
		case 3:
			if (this.chapterList != null) {
				this.chapterList.setBackgroundColor(getResources().getColor(R.color.black_and_white_chapters_list_background));
			}
			if (this.hizbList != null) {
				this.hizbList.setBackgroundColor(getResources().getColor(R.color.black_and_white_hizb_list_background));
			}
			if (this.verseList != null) {
				this.verseList.setBackgroundColor(getResources().getColor(R.color.black_and_white_verse_list_background));
			}
			break;
		case 4:
			if (this.chapterList != null) {
				this.chapterList.setBackgroundColor(getResources().getColor(R.color.chocolate_chapters_list_background));
			}
			if (this.hizbList != null) {
				this.hizbList.setBackgroundColor(getResources().getColor(R.color.chocolate_hizb_list_background));
			}
			if (this.verseList != null) {
				this.verseList.setBackgroundColor(getResources().getColor(R.color.chocolate_verse_list_background));
			}
			break;
		case 5:
			if (this.chapterList != null) {
				this.chapterList.setBackgroundColor(getResources().getColor(R.color.pink_chapters_list_background));
			}
			if (this.hizbList != null) {
				this.hizbList.setBackgroundColor(getResources().getColor(R.color.pink_hizb_list_background));
			}
			if (this.verseList != null) {
				this.verseList.setBackgroundColor(getResources().getColor(R.color.pink_verse_list_background));
			}
			break;
		case 6:
			if (this.chapterList != null) {
				this.chapterList.setBackgroundColor(getResources().getColor(R.color.golden_chapters_list_background));
			}
			if (this.hizbList != null) {
				this.hizbList.setBackgroundColor(getResources().getColor(R.color.golden_hizb_list_background));
			}
			if (this.verseList != null) {
				this.verseList.setBackgroundColor(getResources().getColor(R.color.golden_verse_list_background));
			}
			break;
		}
		applyThemeDrawable();
	}
	
	@SuppressWarnings("deprecation")
	private void applyThemeDrawable() {
		switch (AppPrefs.getTheme()) {
		case 1:
			this.topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_green));
			break;
		case 2:
			this.topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_blue));
			break;
		case 3:
			this.topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_black_and_white));
			break;
		case 4:
			this.topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_chocolate));
			break;
		case 5:
			this.topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_pink));
			break;
		case 6:
			this.topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_golden));
			break;
		}
	}

	@Override
	public void onDownloadFinished(String msg, boolean success) {
		errorMessage = msg;
		if (success) {
			Toast.makeText(AppState.getContext(), msg, Toast.LENGTH_SHORT).show();
			if (verseAdapter != null) verseAdapter.notifyDataSetChanged();
		} else {
			// Example: a failure reported with "" or null shows the generic retry sentence instead
			// of an empty dialog.
			if (errorMessage == null || (errorMessage != null && errorMessage.length() == 0)) {
				errorMessage = "Some of the requested files were not downloaded successfully, please try again.";
			}
			showDialog(this.dialogErrorMessage);
		}
	}

	@Override
	public void showStorageDialog() {
		showDialog(this.dialogNotEnoughSpace);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnPlayback) {
			AppState.currentSurah = Integer.parseInt(v.getTag().toString());
			// A new checker for this surah and the current reciter decides whether the recitation
			// files are already present.
			this.recitationChecker = new DownloadChecker(this, AppState.currentSurah, AppState.reciter);
			if (this.recitationChecker.isDownloaded()) {
				Intent intent = new Intent(AppState.getContext(), Detail.class);
				// Detail receives a 0-based index, so surah 2 is sent as 1. The AppState flags set
				// startPlayback true and resumePlayback false for the new screen.
				intent.putExtra("surah", AppState.currentSurah - 1);
				intent.putExtra("playback", true);
				AppState.startPlayback = true;
				AppState.resumePlayback = false;
				startActivity(intent);
			} else {
				// Files are missing, so the user is asked to download them first.
				showDialog(this.dialogDownloadRecitation);
			}
		} else if (v.getId() == R.id.txtBookmark) {
			// A bookmark tap sets only AppState.currentSurah; Detail gets the bookmark flag but no
			// surah extra.
			Intent intent = new Intent(AppState.getContext(), Detail.class);
			AppState.currentSurah = Integer.parseInt(v.getTag().toString());
			intent.putExtra("bookmark", true);
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// Ask for a rating before leaving, unless the user declined it
		if (AppPrefs.shouldShowRateDialog()) {
			showDialog(this.dialogRate);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation != AppState.orientation) {
			AppState.orientation = newConfig.orientation;
		}
	}

}
