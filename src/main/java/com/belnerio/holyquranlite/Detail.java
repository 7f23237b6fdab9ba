/*
 * Shows one surah as a list of verses and plays its recitation files one clip at a time, with
 * verse repeat or surah repeat. Most shared state lives in static AppState fields: surah, reciter,
 * translation, playing, paused, autoPlay and the repeat settings. This activity reads them each
 * time it builds the screen and writes them back as playback changes. onCreate and
 * onConfigurationChanged both build the screen through initViews, which loads the audio list and
 * then lets handleIntent pick a start verse or start playback; onNewIntent does the same through
 * reloadSurah. Playback runs as a chain: startPlayback opens one clip, and each completion calls
 * advancePlayback, which picks the next index or stops.
 */
package com.belnerio.holyquranlite;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnerio.holyquranlite.callback.DownloadCallback;
import com.belnerio.holyquranlite.callback.PlaybackControl;
import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;
import com.belnerio.holyquranlite.util.DownloadChecker;
import com.belnerio.holyquranlite.util.FontHelper;
import com.belnerio.holyquranlite.util.SurahNameFormatter;
import com.belnerio.holyquranlite.adapters.AyaListAdapter;
import com.belnerio.holyquranlite.model.Bookmark;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Joins AppState's downloadCallbacks and playbackControls lists while alive, so download results
 * and pause requests from elsewhere reach it through onDownloadFinished, showStorageDialog and
 * onPauseRequested.
 */
public class Detail extends ListActivity 
	implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, DownloadCallback, PlaybackControl {
	
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog; startPlayback passes the
	 * literal 5, which equals codeFive.
	 */
	private final int codeOne = 1, codeTwo = 2, codeThree = 3, codeFour = 4;
	private final int codeFive = 5, codeSix = 6, codeSeven = 7;
	
	ListView listView = null;
	ImageButton playButton = null, stopButton = null;
	private ImageButton forwardButton = null, backButton = null;
	private TextView reciterText = null, translationText = null;
	TextView surahNameText = null;
	private TextView repeatText = null, repeatCountText = null;
	private RelativeLayout mediaPanel = null;
	/**
	 * currentIndex 0 is the leading clip before verse 1, which surahs 1 and 9 skip; any n from 1
	 * up plays audioFiles[n-1] and highlights adapter row n-1. surahIndex is AppState.surah minus
	 * one and indexes surahNames.
	 */
	int currentIndex = 0, surahIndex = 0;
	/**
	 * List position of the long-pressed row; with the header at position 0 this equals the verse
	 * number, and 0 means no verse.
	 */
	private int selectedVerse = 0;
	int savedListPosition;
	/**
	 * Recitation files for the current surah, sorted in loadAudioFiles; null when the directory is
	 * missing.
	 */
	File[] audioFiles;
	/**
	 * mediaPlayer holds the clip that is playing or paused; null means none, and only then does
	 * startPlayback open a new one.
	 */
	MediaPlayer mediaPlayer = null, spareMediaPlayer = null;
	String surahNames[] = null;
	/**
	 * Message for the codeFour dialog, filled in by onDownloadFinished.
	 */
	private String errorMessage = "";
	PowerManager powerManager = null;
	PowerManager.WakeLock wakeLock = null;
	private TextView bismillahText;
	private Menu menu;
	/**
	 * Bookmark objects of the current surah from AppState.getBookmarks; both add paths in
	 * onContextItemSelected show the upgrade dialog instead once it holds five.
	 */
	private ArrayList bookmarks = null;
	DownloadChecker downloadChecker = null;
	/**
	 * Inflated once per activity instance and attached again to each new list that initViews sets
	 * up.
	 */
	View headerView = null;
	private ImageView leftImage;
	private ImageView rightImage;
	private ImageView playbackSwitchImage;
	private View topPanel;

	/**
	 * Rebuilt whenever the surah, bookmarks or refresh state change; setCurrentVerse and
	 * setSelectedPosition both take zero-based rows.
	 */
	AyaListAdapter adapter = null;
	
	/**
	 * Gives callers of the callback interfaces this activity as their Context.
	 */
	@Override
	public Context getContext() {
		return this;
	}
	
	/**
	 * Moves to index and either starts it with a fresh repeat count or, when nothing is flagged as
	 * playing, releases the player. If mediaPlayer is still held, startPlayback resumes that
	 * player rather than opening the clip for index; advancePlayback clears it before it gets
	 * here.
	 */
	private void playFrom(int index) {
		currentIndex = index;
		if(AppState.playing) {
			AppState.repeatCounter = 0;
			startPlayback(); 
		} else {
			stopPlayback();
		}
		updateControlVisibility();
	}

	/**
	 * Checks the extras in order, and only the first one present acts. For "bookmark", the list is
	 * sorted with BookmarkComparator and the first entry with a verse above 0 becomes
	 * currentIndex; if none qualifies, currentIndex stays. "index" sets it directly, defaulting to
	 * 0. "playback" starts at the current index only when audio files exist, autoPlay is set and
	 * nothing is paused.
	 */
	private void handleIntent(Intent intent) {
		if(intent != null) {
			if(intent.hasExtra("bookmark")) {
				if(bookmarks != null && bookmarks.size() > 0) {
					Collections.sort(bookmarks, new BookmarkComparator(this)); 
					for(int i = 0; i < bookmarks.size(); i++) {
						final Bookmark bookmark = (Bookmark)bookmarks.get(i);
						if(bookmark != null && bookmark.getVerse() > 0) {
							currentIndex = bookmark.getVerse();
							return;
						}
					}
				}
			} else if(intent.hasExtra("index")) {
				currentIndex = intent.getIntExtra("index", 0);
			} else if(intent.hasExtra("playback"))
			{
				// loadAudioFiles must have run before this, which initViews and onNewIntent both
				// arrange.
				if(audioFiles != null && audioFiles.length > 0) {
					if(AppState.autoPlay && !AppState.paused) {
						AppState.playing = true;
						playFrom(currentIndex);
					}
				}
			}
		}
	}
	
	
	/**
	 * Runs on each completion. It releases the finished player and clears mediaPlayer so
	 * startPlayback opens the next clip. A repeatCount of 0 means endless. In verse mode with
	 * repeatCount 3, repeatCounter goes to 1 and 2 (the verse replays), then reaches 3, which
	 * resets it and moves to the next verse. In surah mode, each wrap from the last file to index
	 * 0 counts one pass; with repeatCount 2, the first wrap continues and the second stops. Other
	 * repeatMode values only release the player.
	 */
	private void advancePlayback(MediaPlayer player)
	{
		if(player != null) {player.release();}
		mediaPlayer = null;
		if(AppState.repeatMode == 0) // Repeat Verse
		{
			AppState.repeatCounter++;
			if(AppState.repeatCount > 0) {
				if(AppState.repeatCount > AppState.repeatCounter) {
					startPlayback();
				} else {
					AppState.repeatCounter = 0;
					currentIndex++;
					// currentIndex may equal audioFiles.length, since index n plays
					// audioFiles[n-1]; only one past that ends the surah.
					if(currentIndex > audioFiles.length)
					{
						AppState.playing = false;
						// playing is cleared first, so playFrom takes the stop branch, releases
						// everything and leaves currentIndex at 0.
						playFrom(0);
					}
					else
					{
						startPlayback();
					}
				}
			} else {
				// With an endless count, currentIndex is unchanged here, so the same verse replays
				// for as long as playback runs.
				AppState.repeatCounter = 0;
				startPlayback();
			}
		} else if(AppState.repeatMode == 1) { //Repeat Surah
			currentIndex++;
			// For 5 files, index 6 wraps to 0, so the leading clip plays again before verse 1 in
			// surahs other than 1 and 9.
			if(currentIndex > audioFiles.length) {
				AppState.repeatCounter++;
				currentIndex = 0;
			}
			if(AppState.repeatCount > 0) {
				if(AppState.repeatCount > AppState.repeatCounter) {
					startPlayback();
				} else {
					AppState.playing = false;
					playFrom(0);
				}
			} else {
				// With an endless count, passes are not counted and the surah loops until stopped.
				AppState.repeatCounter = 0;
				startPlayback();
			}
		}
	}
	
	/**
	 * Wraps text in an ACTION_SEND plain-text intent and lets the user pick the target app through
	 * a chooser.
	 */
	private void shareText(String text) {
		Intent shareIntent = new Intent();
		shareIntent.setAction (Intent.ACTION_SEND);
		shareIntent.putExtra (Intent.EXTRA_TEXT, text);
		shareIntent.putExtra (Intent.EXTRA_SUBJECT, "Holy Quran by Example Studio");
		shareIntent.setType("text/plain");
		startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share_translation)));
	}

	/**
	 * Binds all views for the current layout and fills them from AppState, so it must follow
	 * setContentView. It loads audio before handleIntent so the playback branch sees the file
	 * list. surahNames is set only after that, which is why updateTitles null-checks it.
	 */
	private void initViews() {
		// initViews runs again after every configuration change, so this activity joins these
		// lists only when it is not in them yet.
		if(AppState.downloadCallbacks != null && !AppState.downloadCallbacks.contains(this)) {
			AppState.downloadCallbacks.add(this);
		}
		if(AppState.playbackControls != null && !AppState.playbackControls.contains(this)) {
			AppState.playbackControls.add(this);
		}
		surahIndex = AppState.surah - 1;
		AppState.reciter = AppPrefs.getReciter();
		AppState.translation = AppPrefs.getTranslation();
		
		listView = getListView();
		registerForContextMenu(listView);
		topPanel = findViewById(R.id.topPanel);
		playButton = (ImageButton)findViewById(R.id.btnPlay);
		stopButton = (ImageButton)findViewById(R.id.btnStop);
		forwardButton = (ImageButton)findViewById(R.id.btnForward);
		backButton = (ImageButton)findViewById(R.id.btnBack);
		reciterText = (TextView)findViewById(R.id.selectReciter);
		translationText = (TextView)findViewById(R.id.selectTranslation);
		repeatText = (TextView)findViewById(R.id.txtRepeat);
		repeatCountText = (TextView)findViewById(R.id.txtRepeatCount);
		surahNameText = (TextView)findViewById(R.id.txtSurahName);
		leftImage = (ImageView)findViewById(R.id.imgLeft);
		rightImage = (ImageView)findViewById(R.id.imgRight);
		playbackSwitchImage = (ImageView)findViewById(R.id.imgPlaybackSwitch);
		// The switch icon shows sound when DownloadChecker reports the surah downloaded for this
		// reciter, and download otherwise.
		downloadChecker = new DownloadChecker(null, AppState.surah, AppState.reciter);
		if(downloadChecker.isDownloaded()) {
			playbackSwitchImage.setImageDrawable(AppState.getContext().getResources().getDrawable(R.drawable.sound));
		} else {
			playbackSwitchImage.setImageDrawable(AppState.getContext().getResources().getDrawable(R.drawable.download));
		}
		mediaPanel = (RelativeLayout)findViewById(R.id.mediaPanel);
		topPanel = findViewById(R.id.topPanel);
		// The header survives configuration changes, but it is taken off the old list and added
		// again to each new list built by setContentView. As a header it takes list position 0, so
		// position n is verse n. onCreateContextMenu and onListItemClick rely on this.
		if(headerView == null) {
			headerView = LayoutInflater.from(this).inflate(R.layout.item2, null);
		}
		headerView.setClickable(true);
		headerView.setEnabled(false);
		bismillahText = (TextView)headerView.findViewById(R.id.txtBismillah);
		bismillahText.setTypeface(FontHelper.getTypeface(this));
		bismillahText.setGravity(Gravity.RIGHT);
		if(headerView.getParent() != null) {
			((ViewGroup)headerView.getParent()).removeViewInLayout(headerView);
		}
		getListView().addHeaderView(headerView);
		// Surahs 1 and 9 get no header text, matching startPlayback, which skips index 0 for them.
		if(AppState.surah == 1 || AppState.surah == 9) {
			bismillahText.setVisibility(View.GONE);
		} else {
			bismillahText.setVisibility(View.VISIBLE);
		}
		
		// While playing, a held player that is not running means a pause, so play is offered; in
		// every other case stop is shown.
		if(AppState.playing) {
			if(mediaPlayer != null && !mediaPlayer.isPlaying()) {
				playButton.setVisibility(View.VISIBLE);
				stopButton.setVisibility(View.GONE);
			} else {
				playButton.setVisibility(View.GONE);
				stopButton.setVisibility(View.VISIBLE);
			}
		} else {
			playButton.setVisibility(View.GONE);
			stopButton.setVisibility(View.VISIBLE);
		}
		
		updateRepeatModeLabel();
		updateRepeatCountLabel();
		updateControlVisibility();
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		bookmarks = AppState.getBookmarks(AppState.surah);
		adapter = new AyaListAdapter(getApplicationContext(), AppState.surah-1, bookmarks);
		listView.setAdapter(adapter);	
		// scriptType 2 and 1 each pick one of two header texts; any other value leaves the text
		// from the layout.
		if(AppState.scriptType == 2) {
			bismillahText.setText(Html.fromHtml(FontHelper.formatArabic(" \u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 ")));
		} else if(AppState.scriptType == 1) {
			bismillahText.setText(Html.fromHtml(FontHelper.formatArabic(" \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645 ")));
		}
		loadAudioFiles();
		handleIntent(getIntent());
		
		playButton.setOnClickListener(new PlayClickListener(this));
		stopButton.setOnClickListener(new StopClickListener(this));
		forwardButton.setOnClickListener(new ForwardClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		reciterText.setOnClickListener(new ReciterClickListener(this));
		translationText.setOnClickListener(new TranslationClickListener(this));
		surahNames = AppState.getSurahNames();
		surahNameText.setOnClickListener(new SurahNameClickListener(this));
		leftImage.setOnClickListener(new LeftClickListener(this));
		rightImage.setOnClickListener(new RightClickListener(this));
		playbackSwitchImage.setOnClickListener(new PlaybackSwitchClickListener(this));
		repeatText.setOnClickListener(new RepeatModeClickListener(this));
		repeatCountText.setOnClickListener(new RepeatCountClickListener(this));
		
		// Only surah 1 may rotate; every later surah is pinned to portrait, and the notice shows
		// each time the views are built.
		if(AppState.surah > 1)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			Toast.makeText(AppState.getContext(), "Landscape mode is supported for only first surah in Lite version. Please upgrade to Pro "
					+ "version to enjoy all features.", Toast.LENGTH_LONG).show();
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}


	/**
	 * A repeatCount of 0 reads as infinite, matching the endless case in advancePlayback; negative
	 * values leave the label unchanged.
	 */
	final void updateRepeatCountLabel()
	{
		if(AppState.repeatCount > 1)
		{
			repeatCountText.setText("Repeat " + AppState.repeatCount + " times");
		} else if (AppState.repeatCount == 0) {
			repeatCountText.setText("Repeat infinite times");
		} else if (AppState.repeatCount == 1) {
			repeatCountText.setText("Repeat 1 time");
		}
	}
	
	/**
	 * repeatMode 0 is labelled verse repeat and every other value surah repeat, while
	 * advancePlayback acts only on 0 and 1.
	 */
	final void updateRepeatModeLabel() {
		if(AppState.repeatMode == 0) {
			repeatText.setText("Repeat Aaya");
		}  else {
			repeatText.setText("Repeat Surah");
		}
	}
	
	/**
	 * The reciter and translation pickers hide while playing and the repeat controls hide while
	 * stopped. INVISIBLE keeps their layout space, while the media panel is removed with GONE.
	 */
	private void updateControlVisibility() {
		if(AppState.playing)
		{
			reciterText.setVisibility(View.INVISIBLE);
			translationText.setVisibility(View.INVISIBLE);
			repeatText.setVisibility(View.VISIBLE);
			repeatCountText.setVisibility(View.VISIBLE);
			mediaPanel.setVisibility(View.VISIBLE);
		} else	{
			reciterText.setVisibility(View.VISIBLE);
			translationText.setVisibility(View.VISIBLE);
			repeatText.setVisibility(View.INVISIBLE);
			repeatCountText.setVisibility(View.INVISIBLE);
			mediaPanel.setVisibility(View.GONE);			
		}
	}
	
	/**
	 * Only logs while AppState.paused is set or when there is no file for currentIndex. Index 0 in
	 * surahs other than 1 and 9 plays the bundled asset clip when no player is held; any other
	 * index opens audioFiles[currentIndex-1]. A held player is simply started again, which is how
	 * a pause resumes at its position. If no player can be made, playing is cleared and the
	 * codeFive dialog offers to download the missing files.
	 */
	final void startPlayback() {
		if(AppState.paused == false)
		{
			// currentIndex ranges from 0 to audioFiles.length: with 5 files, index 5 plays the
			// fifth file and index 6 is rejected here.
			if(audioFiles != null && audioFiles.length > 0 && currentIndex <= audioFiles.length) {
				updateTitles();
				boolean needTextSound = false;
				
				if(currentIndex == 0)
				{
					if(AppState.surah == 1 || AppState.surah == 9)
					{
						currentIndex = 1; // No separate Bismillah recitation for surahs 1 and 9
					}
					else
					{
						// A held player is reused rather than replaced.
						if(mediaPlayer == null)
						{
							needTextSound = true;	
						}
						else
						{
							needTextSound = false;
						}
					}
				}
				if(needTextSound) 
				{
					try {
						// The asset is read through a descriptor with offset and length, since a
						// bundled asset sits inside the package rather than as a plain file.
						AssetFileDescriptor afd = getResources().getAssets().openFd("001001.mp3");
						mediaPlayer = new MediaPlayer();
						mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						mediaPlayer.prepare();
						// The player is already running here; the start call further down runs on
						// it again.
						mediaPlayer.start();
						if(mediaPlayer != null)
						{
							mediaPlayer.setOnCompletionListener(this);
							mediaPlayer.setOnErrorListener(this);
						}
						else
						{
							Log.e("Detail", "Unable to create media player for file = " + audioFiles[currentIndex-1]);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}					
				}
				if(mediaPlayer == null ) {
					// For currentIndex 3 this opens audioFiles[2], the third file in sorted order.
					mediaPlayer = MediaPlayer.create(AppState.getContext(), Uri.fromFile(audioFiles[currentIndex-1]));
					if(mediaPlayer != null)
					{
						mediaPlayer.setOnCompletionListener(this);
						mediaPlayer.setOnErrorListener(this);
					}
					else
					{
						Log.e("Detail", "Unable to create media player for file = " + audioFiles[currentIndex-1]);
					}
				}
				if(mediaPlayer != null) {
					mediaPlayer.start();
					AppState.playing = true;
					updateControlVisibility();
				} else {
					AppState.playing = false;
					updateControlVisibility();
					showDialog(5);
				}
			} else {
				Log.e("Detail", "Not audio files found");
			}
		} else {
			Log.e("Detail", "Its paused");
		}
	}


	/**
	 * Rebuilds the state that depends on the surah after AppState.surah changes: download icon,
	 * names, bookmarks, a new adapter, the audio list and header visibility. It leaves
	 * currentIndex and the player as they are; onNewIntent follows it with handleIntent and
	 * updateTitles.
	 */
	final void reloadSurah()
	{
		downloadChecker = new DownloadChecker(this, AppState.surah, AppState.reciter);
		if(downloadChecker.isDownloaded()) {
			playbackSwitchImage.setImageDrawable(AppState.getContext().getResources().getDrawable(R.drawable.sound));
		} else 	{
			playbackSwitchImage.setImageDrawable(AppState.getContext().getResources().getDrawable(R.drawable.download));
		}
		surahNames = AppState.getSurahNames();
		surahIndex = AppState.surah - 1;
		bookmarks = AppState.getBookmarks(AppState.surah);
		adapter = new AyaListAdapter(getApplicationContext(), AppState.surah-1, bookmarks);
		listView.setAdapter(adapter);	
		surahNameText.setText(SurahNameFormatter.format(surahNames[surahIndex]));
		loadAudioFiles();
		if(AppState.surah == 1 || AppState.surah == 9) {
			bismillahText.setVisibility(View.GONE);
        } else {
			bismillahText.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Highlights the row for currentIndex, posts ShowCurrentVerseRunnable to the UI thread and
	 * refreshes the three top labels. Index n maps to row n-1, so index 0 gives -1, except in
	 * surahs 1 and 9, where it gives row 0.
	 */
	private void updateTitles() {
		if(currentIndex == 0)
		{
			if(AppState.surah == 1 || AppState.surah == 9) {
				adapter.setCurrentVerse(currentIndex);
			} else {
				adapter.setCurrentVerse(currentIndex-1);
			}
		} else {
			adapter.setCurrentVerse(currentIndex-1);
		}
		adapter.notifyDataSetChanged();
		runOnUiThread(new ShowCurrentVerseRunnable(this));
		if(translationText != null) {
			translationText.setText(AppState.formatName(AppState.getTranslationName(AppState.translation)));
		}
		if(reciterText != null) {
			reciterText.setText(AppState.formatName(AppState.getReciterName(AppState.reciter)));
		}
		if(surahNameText != null && surahNames != null) {
			surahNameText.setText(SurahNameFormatter.format(surahNames[surahIndex]));
		}
	}
	
	/**
	 * Lists the directory from AppState.getAudioPath through AudioFileFilter and sorts the result.
	 * File sorts by path name, so verse order depends on the file names sorting that way. A null
	 * path leaves audioFiles as it was, while a missing directory sets it to null.
	 */
	private void loadAudioFiles()
	{
		final String path = AppState.getAudioPath();
		if(path != null) {
			final File file = new File(path);
			if(file.exists()) {
				audioFiles = file.listFiles();
				audioFiles = file.listFiles(new AudioFileFilter(this));
				if(audioFiles != null && audioFiles.length > 0)
				{
					Arrays.sort(audioFiles);
				}
			} else {
				audioFiles = null;
			}
		}
	}
	
	/**
	 * Releases the player and clears playing and autoPlay. Clearing autoPlay keeps a later
	 * "playback" intent in handleIntent from starting playback again.
	 */
	final void stopPlayback() {
		if(mediaPlayer != null) {
			// Errors from stop or release are only printed, and mediaPlayer is cleared either way.
			try {
				mediaPlayer.stop();
				mediaPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mediaPlayer = null;
		AppState.playing = false;
		AppState.autoPlay = false;
		updateControlVisibility();
	}
	
	/**
	 * Keeps mediaPlayer so the clip can resume from its position. It sets AppState.paused, which
	 * makes startPlayback refuse to run until the flag is cleared.
	 */
	final void pausePlayback() {
		if(mediaPlayer != null) {
			try {
				mediaPlayer.pause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		AppState.paused = true; //Mark the fact that we paused
		playButton.setVisibility(View.VISIBLE);
		stopButton.setVisibility(View.GONE);
	}
	
	/**
	 * Theme values 1 to 6 select a colour set, and any other value falls back to the same green
	 * set as 1. The list background and header text are set here; the panels and labels are set in
	 * applyPanelTheme.
	 */
	private void applyColorTheme() {
		switch(AppPrefs.getTheme()) {
			case 1:
				if(listView != null) {
					listView.setBackgroundColor(getResources().getColor(R.color.green_chapters_list_background));
				}
				bismillahText.setTextColor(getResources().getColor(R.color.green_font_color));
				break;
				
			case 2:
				if(listView != null) {
					listView.setBackgroundColor(getResources().getColor(R.color.blue_chapters_list_background));
				}
				bismillahText.setTextColor(getResources().getColor(R.color.blue_font_color));
				break;

			case 3:
				if(listView != null) {
					listView.setBackgroundColor(getResources().getColor(R.color.black_and_white_chapters_list_background));
				}
				bismillahText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
				break;

			case 4:
				if(listView != null) {
					listView.setBackgroundColor(getResources().getColor(R.color.chocolate_chapters_list_background));
				}
				bismillahText.setTextColor(getResources().getColor(R.color.chocolate_font_color));
				break;

			case 5:
				if(listView != null) {
					listView.setBackgroundColor(getResources().getColor(R.color.pink_chapters_list_background));
				}
				bismillahText.setTextColor(getResources().getColor(R.color.pink_font_color));
				break;

			case 6:
				if(listView != null) {
					listView.setBackgroundColor(getResources().getColor(R.color.golden_chapters_list_background));
				}
				bismillahText.setTextColor(getResources().getColor(R.color.golden_font_color));
				break;

			default:
				if(listView != null) {
					listView.setBackgroundColor(getResources().getColor(R.color.green_chapters_list_background));
				}
				bismillahText.setTextColor(getResources().getColor(R.color.green_font_color));
				break;
		}
		applyPanelTheme();
	}
	
	/**
	 * Runs after applyColorTheme, so its header text colour is the one that remains; for theme 4
	 * that is the green font colour. The views must already be bound by initViews.
	 */
	private void applyPanelTheme() {
		switch(AppPrefs.getTheme()) {
			case 1:
				topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_green));
				mediaPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_green));
				break;
			case 2:
				topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_blue));
				mediaPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_blue));
				break;
			case 3:
				topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_black_and_white));
				mediaPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_black_and_white));
				break;
			case 4:
				topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_chocolate));
				mediaPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_chocolate));
				break;
			case 5:
				topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_pink));
				mediaPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_pink));
				break;				
			case 6:
				topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_golden));
				mediaPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_golden));
				break;
			default:
				topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_green));
				mediaPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_green));
				break;
						
		}
		switch(AppPrefs.getTheme()) {
			case 1:
				bismillahText.setTextColor(getResources().getColor(R.color.green_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.green_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.green_font_color));
				translationText.setTextColor(getResources().getColor(R.color.green_font_color));
				repeatText.setTextColor(getResources().getColor(R.color.green_font_color));
				repeatCountText.setTextColor(getResources().getColor(R.color.green_font_color));
				surahNameText.setTextColor(getResources().getColor(R.color.green_font_color));
				break;
			case 2:
				bismillahText.setTextColor(getResources().getColor(R.color.blue_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.blue_font_color));
				translationText.setTextColor(getResources().getColor(R.color.blue_font_color));
				repeatText.setTextColor(getResources().getColor(R.color.blue_font_color));
				repeatCountText.setTextColor(getResources().getColor(R.color.blue_font_color));
				surahNameText.setTextColor(getResources().getColor(R.color.blue_font_color));
				break;
			case 3:
				bismillahText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
				translationText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
				repeatText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
				repeatCountText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
				surahNameText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
				break;
			case 4:
				bismillahText.setTextColor(getResources().getColor(R.color.green_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.chocolate_font_color));
				translationText.setTextColor(getResources().getColor(R.color.chocolate_font_color));
				repeatText.setTextColor(getResources().getColor(R.color.chocolate_font_color));
				repeatCountText.setTextColor(getResources().getColor(R.color.chocolate_font_color));
				surahNameText.setTextColor(getResources().getColor(R.color.chocolate_font_color));
				break;
			case 5:
				bismillahText.setTextColor(getResources().getColor(R.color.pink_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.pink_font_color));
				translationText.setTextColor(getResources().getColor(R.color.pink_font_color));
				repeatText.setTextColor(getResources().getColor(R.color.pink_font_color));
				repeatCountText.setTextColor(getResources().getColor(R.color.pink_font_color));
				surahNameText.setTextColor(getResources().getColor(R.color.pink_font_color));
				break;				
			case 6:
				bismillahText.setTextColor(getResources().getColor(R.color.golden_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.golden_font_color));
				translationText.setTextColor(getResources().getColor(R.color.golden_font_color));
				repeatText.setTextColor(getResources().getColor(R.color.golden_font_color));
				repeatCountText.setTextColor(getResources().getColor(R.color.golden_font_color));
				surahNameText.setTextColor(getResources().getColor(R.color.golden_font_color));
				break;
			default:
				bismillahText.setTextColor(getResources().getColor(R.color.green_font_color));
				reciterText.setTextColor(getResources().getColor(R.color.green_font_color));
				translationText.setTextColor(getResources().getColor(R.color.green_font_color));
				repeatText.setTextColor(getResources().getColor(R.color.green_font_color));
				repeatCountText.setTextColor(getResources().getColor(R.color.green_font_color));
				surahNameText.setTextColor(getResources().getColor(R.color.green_font_color));
				break;
		}
	}
	@Override
	public void onDownloadFinished(String message, final boolean success) {
		errorMessage = message;
		if(success)
		{
			Toast.makeText(AppState.getContext(), message, Toast.LENGTH_SHORT).show();
			if(playbackSwitchImage != null) {
				playbackSwitchImage.setImageDrawable(AppState.getContext().getResources().getDrawable(R.drawable.sound));
			}
			loadAudioFiles();
		} else {
			if(errorMessage == null || (errorMessage != null && errorMessage.length() == 0)) {
				errorMessage = "Some of the requested files were not downloaded successfully, please try again.";
			}
			showDialog(codeFour);
		}
	}

	@Override
	public void showStorageDialog() {
		showDialog(codeThree);
	}

	@Override
	public void onPauseRequested() {
		pausePlayback();
	}		
	
	@Override
	protected void  onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch(requestCode) {
				case 1:
					// Playback stops before the file list is reloaded, so no player keeps a file
					// from the old list.
					stopPlayback();
					loadAudioFiles();
					if(reciterText != null) {
						reciterText.setText(AppState.formatName(AppState.getReciterName(AppState.reciter)));
					}
					downloadChecker = new DownloadChecker(this, AppState.surah, AppState.reciter);
					if(downloadChecker.isDownloaded()) {
						playbackSwitchImage.setImageDrawable(AppState.getContext().getResources().getDrawable(R.drawable.sound));
					} else {
						playbackSwitchImage.setImageDrawable(AppState.getContext().getResources().getDrawable(R.drawable.download));
					}
					AppPrefs.setReciter(AppState.reciter);
					break;
				case 2:
					if(adapter != null) {
						adapter.reloadTranslation();
						adapter.notifyDataSetChanged();
					}
					if(translationText != null) {
						translationText.setText(AppState.formatName(AppState.getTranslationName(AppState.translation)));
					}
					AppPrefs.setTranslation(AppState.translation);
					break;
				case 3683:
					bookmarks = AppState.getBookmarks(AppState.surah);
					adapter = new AyaListAdapter(getApplicationContext(), AppState.surah-1, bookmarks);
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					loadAudioFiles();
					surahNames = AppState.getSurahNames();
					if(surahNameText != null) {
						surahNameText.setText(SurahNameFormatter.format(surahNames[surahIndex]));
					}
					// A result without an index goes to verse 1; JumpToVerseRunnable then runs on
					// the UI thread with this activity.
					currentIndex = data.getIntExtra("index", 1);
					runOnUiThread(new JumpToVerseRunnable(this));
					break;
				case 786:
					// -1 marks a result that carries no verse.
					int id = data.getIntExtra("verse", -1);
					if(id != -1) {
						String note = data.getStringExtra("note");
						if(note != null) {
							Bookmark bookmark = new Bookmark();
							bookmark.setVerse(id);
							bookmark.setNote(note);
							if(bookmarks == null) {
								bookmarks = new ArrayList();
							}
							// An equal bookmark already in the list is removed and the new one
							// appended, so the entry carries the new note and moves to the end.
							if(bookmarks.contains(bookmark) == false) {
								bookmarks.add(bookmark);
							} else {
								bookmarks.remove(bookmark);
								bookmarks.add(bookmark);
							}
							AppState.saveBookmarks(AppState.surah, bookmarks);
							if(adapter != null) {
								adapter.setBookmarks(bookmarks);
								// Translation 7 is reloaded after every bookmark change in this
								// class, here and in onContextItemSelected.
								if(AppState.translation == 7) {
									adapter.reloadTranslation();
								}
								adapter.notifyDataSetChanged();
							}
						}
					}
					break;
			}
		}
	}
	@Override
	public void onBackPressed() {
		if(AppState.playing) {
			stopPlayback();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer player) {
		advancePlayback(player);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		AppState.autoPlay = AppState.playing;
		if (newConfig.orientation != AppState.orientation)
		{
			AppState.orientation = newConfig.orientation;
		}
		savedListPosition = listView.getFirstVisiblePosition();
		setContentView(R.layout.aaya_list_view);
		initViews();
		updateTitles();
		applyColorTheme();
    }		
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		switch(item.getItemId()) {
			case 0: //Add to bookmark
				// Five bookmarks is the cap: at five, a new add shows the upgrade dialog instead.
				if(bookmarks != null &&  bookmarks.size() >= 5) {
					showDialog(codeSix);
				} else {
					if(selectedVerse != 0)
					{
						Bookmark bookmark = new Bookmark();
						bookmark.setVerse(selectedVerse);
						bookmark.setNote("");
						if(bookmarks == null) {
							bookmarks = new ArrayList();
						}
						bookmarks.add(bookmark);
						AppState.saveBookmarks(AppState.surah, bookmarks);
						if(adapter != null) {
							adapter.setBookmarks(bookmarks);
							if(AppState.translation == 7) {
								adapter.reloadTranslation();
							}
							adapter.notifyDataSetChanged();
						}
					}
				}
				break;
			case 1:	//Remove from bookmark
				if(selectedVerse != 0) {
					AppState.removeBookmark(selectedVerse, bookmarks);
					AppState.saveBookmarks(AppState.surah, bookmarks);
					if(adapter != null) {
						adapter.setBookmarks(bookmarks);
						if(AppState.translation == 7) {
							adapter.reloadTranslation();
						}
						adapter.notifyDataSetChanged();						
					}
				}
				break;
			case 2: //Add to notes
				if(bookmarks != null &&  bookmarks.size() >= 5) {
					showDialog(codeSix);
				} else {
					if(selectedVerse != 0) {
						Intent intent = new Intent(Detail.this, AddNote.class);
						intent.putExtra("verse", selectedVerse);
						// The note comes back as request 786 in onActivityResult, which stores it
						// as a bookmark.
						startActivityForResult(intent, 786);
					}
				}
				break;
			case 3:
				showDialog(codeSix);
				break;
			case 4: //Share
				if(selectedVerse != 0 && adapter != null) {
					// For verse 3 the shared text starts with the bracketed surah name and "Verse
					// 3" on its own line, followed by the verse text from the adapter, the
					// translation name in brackets and a closing line.
					String head = "[" + surahNameText.getText() + ", Verse " + selectedVerse + "]\n";
					String arabicText = head + adapter.getVerseText(selectedVerse);
					String translation = arabicText
							+ "\n[Translation - " + AppState.getCurrentTranslationName() + "]";
					translation = translation + "\n\nVia Holy Quran by Example Studio";
					shareText(translation);
				}
				break;
			default: break;
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aaya_list_view);
		AppState.init(getApplicationContext());
		AppState.autoPlay = true; //Pre-flag automatic playback
		initViews();
		updateTitles();
		powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// Keeps the screen bright while the activity is in front: the lock is released in onPause
		// and taken again in onResume. It is not reference counted, so a second acquire or a
		// release of a lock not held does nothing.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Holy Quran");
		wakeLock.setReferenceCounted(false);
		wakeLock.acquire();
		// The action bar exists from SDK 11; the home button is enabled only above 13, and its
		// click is handled in onOptionsItemSelected.
		if(android.os.Build.VERSION.SDK_INT >= 11) {
			ActionBar actionBar = getActionBar();
		    if (android.os.Build.VERSION.SDK_INT > 13) {
		    	actionBar.setHomeButtonEnabled(true);
	        }
	        actionBar.setDisplayShowTitleEnabled(true);
	    }
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo)
	{
		if(view.getId() == android.R.id.list)
		{
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) contextMenuInfo;
			selectedVerse = info.position;
			menu.setHeaderTitle("Verse " + selectedVerse);
			boolean found = AppState.isBookmarked(selectedVerse, bookmarks);
			String[] menuItems = getResources().getStringArray(R.array.context_menu);
			for (int i = 0; i < menuItems.length; i++) {
				if(found) {
					if (i==0)
						continue;
				} else {
					if (i==1)
						continue;
				}
				menu.add(Menu.NONE, i, i, menuItems[i]);
			}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = null;
		switch(id) {
		case codeOne:
			builder = new AlertDialog.Builder(this);
			builder
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage(R.string.error_not_connected_to_internet)
				.setPositiveButton(R.string.btn_retry, new RetryConnectionListener(this))
				.setNegativeButton(R.string.btn_cancel, new CancelConnectionListener(this));
			dialog = builder.create();
			break;
		case codeTwo:
			builder = new AlertDialog.Builder(this);
			builder
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage(R.string.message_download_recitation)
				.setPositiveButton(R.string.btn_download, new DownloadRecitationListener(this))
				.setNegativeButton(R.string.btn_cancel, new CancelDownloadRecitationListener(this));
			dialog = builder.create();
			break;
		case codeThree:
			builder = new AlertDialog.Builder(this);
			builder
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage(R.string.not_enough_space)
				.setPositiveButton(R.string.btn_ok, new NotEnoughSpaceOkListener(this))
				.setNegativeButton(R.string.btn_settings, new NotEnoughSpaceSettingsListener(this));
			dialog = builder.create();
			break;
		case codeFour:
			builder = new AlertDialog.Builder(this);
			builder
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage(errorMessage)
				.setPositiveButton(R.string.btn_retry, new RetryDownloadListener(this))
				.setNegativeButton(R.string.btn_cancel, new CancelRetryDownloadListener(this));
			dialog = builder.create();
			break;
		case codeFive:
			builder = new AlertDialog.Builder(this);
			builder
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage("Some recitation files seems missing, would you like to download them now?")
				.setPositiveButton("Yes", new DownloadMissingFilesListener(this))
				.setNegativeButton("No", new SkipMissingFilesListener(this));
			dialog = builder.create();
			break;
		case codeSix:
			builder = new AlertDialog.Builder(this);
			builder
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage(R.string.upgrade_to_pro_version)
				.setPositiveButton("Upgrade", new UpgradeListener(this))
				.setNegativeButton("Later", new UpgradeLaterListener(this));
			dialog = builder.create();
			break;
		case codeSeven:
			builder = new AlertDialog.Builder(this);
			builder
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.app_name)
				.setMessage(R.string.upgrade_to_pro_version_download_surah)
				.setPositiveButton("Upgrade", new UpgradeDownloadListener(this))
				.setNegativeButton("Later", new UpgradeDownloadLaterListener(this));
			dialog = builder.create();
			break;
		}
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.menu_detail, menu);
		int sdk = android.os.Build.VERSION.SDK_INT;
		this.menu = menu;
	    return true;
	}	
	
	@Override
	protected void onDestroy() {
		if(AppState.downloadCallbacks != null) {
			AppState.downloadCallbacks.remove(this);
		}
		if(AppState.playbackControls != null) {
			AppState.playbackControls.remove(this);
		}
		super.onDestroy();
		wakeLock.release();
	}
	
	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		Log.e("Holy Quran Chapter - onError()" , "What = " + what + " Extra = " + extra);
		return false;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if(adapter.getSelectedPosition() == (position-1))
		{
			adapter.setSelectedPosition(-1);
		} else {
			adapter.setSelectedPosition(position-1);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// reloadSurah runs first, so handleIntent's playback and bookmark branches see the new
		// surah's audio list and bookmarks.
		reloadSurah();
		handleIntent(intent);
		// updateTitles then shows the new surah name and highlights the index that handleIntent
		// chose.
		updateTitles();
	}	
	
	@Override	
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = null;
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        intent = new Intent(AppState.getContext(), HolyQuranLite.class);
	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        startActivity(intent);
	        finish();
	     	stopPlayback();
	        break;

	    case R.id.search:
	    	showDialog(codeSix);
	    	break;
	    case R.id.bookmarks:
	    	intent = new Intent(AppState.getContext(), Bookmarks.class);
			startActivity(intent);
			stopPlayback();
			break;	    	
		case R.id.settings:
			intent = new Intent(AppState.getContext(), Settings.class);
			startActivity(intent);
			break;
		case R.id.downloadstats:
			intent = new Intent(AppState.getContext(), Downloads.class);
			startActivity(intent);
			break;
		case R.id.share:
			intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra (Intent.EXTRA_TEXT, "Check out Holy Quran Lite at https://play.google.com/store/apps/details?id=com.belnerio.holyquranlite");
			intent.putExtra (Intent.EXTRA_SUBJECT, "Holy Quran Lite by Example Studio");
			intent.setType("text/plain");
			startActivity(Intent.createChooser(intent, "Holy Quran Lite by Example Studio"));
			break;
		case R.id.feedback:
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@studio.example"});
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback about Holy Quran Lite");
			intent.setType("message/rfc822");
			startActivity(intent);
			stopPlayback();
			break;
		case R.id.about:
			intent = new Intent(this, About.class);
			startActivity(intent);
			break;
		case R.id.jump:
			intent = new Intent(AppState.getContext(), Jump.class);
			// The chosen verse comes back as request 3683 in onActivityResult.
			startActivityForResult(intent, 3683);
			stopPlayback();
			break;
	    }
	    return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		wakeLock.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		wakeLock.acquire();
		if(AppState.refreshNeeded)
		{
			int index = listView.getFirstVisiblePosition(); 
			adapter = new AyaListAdapter(AppState.getContext(), AppState.surah-1, bookmarks);
			listView.setAdapter(adapter);
			runOnUiThread(new RestoreListPositionRunnable(this, index));
			if(AppState.scriptType == 2) {
				bismillahText.setText(Html.fromHtml(FontHelper.formatArabic(" \u0628\u0633\u0645 \u0627\u0644\u0644\u0647 \u0627\u0644\u0631\u062d\u0645\u0646 \u0627\u0644\u0631\u062d\u064a\u0645 ")));
			} else if(AppState.scriptType == 1) {
				bismillahText.setText(Html.fromHtml(FontHelper.formatArabic(" \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645 ")));
			}
		}
		applyColorTheme();
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}	
	
	@Override
	public boolean onSearchRequested() {
		showDialog(codeSix);
		return true;
	}	
	
} //  End of class
