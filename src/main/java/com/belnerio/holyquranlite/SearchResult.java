/*
 * Shows search results in an expandable list, reusing the bookmarks layout with its title changed
 * to "Search Results". onCreate stores the scope, whole-word and keyword extras in fields, then
 * starts a SearchTask given this activity. onResume repaints the list background and then the top
 * panel and title for the theme code from AppPrefs. Codes 1 to 6 each pick a colour set, and any
 * other code falls back to green. Tapping a verse view parses its "surah-index" tag and opens
 * Detail. The menu expands or collapses every group, and Home returns to HolyQuranLite.
 */
package com.belnerio.holyquranlite;

import android.app.ActionBar;
import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belnerio.holyquranlite.adapter.BookmarksAdapter;
import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;

public class SearchResult extends ExpandableListActivity implements
		View.OnClickListener {

	/**
	 * These keep Java defaults (false, false, null) when the matching extra is absent, because
	 * each is read only under hasExtra.
	 */
	boolean currentSurah;
	boolean wholeWord;
	String keyword;

	String[] groups;
	String[][] children;
	/**
	 * Stays null until assigned elsewhere; expandAll and collapseAll do nothing while it is null.
	 */
	BookmarksAdapter adapter;

	private View topPanel;
	TextView titleView;
	private Menu menu;

	private ExpandableListView listView = null;

	/**
	 * listView is guarded because it is only set in onCreate; ending with applyTheme lets one call
	 * from onResume restyle the whole screen.
	 */
	private void applyBackground() {
		switch (AppPrefs.getTheme()) {
		case 1:
			if (listView != null) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.green_chapters_list_background));
			}
			break;
		case 2:
			if (listView != null) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.blue_chapters_list_background));
			}
			break;
		case 3:
			if (listView != null) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.black_and_white_chapters_list_background));
			}
			break;
		case 4:
			if (listView != null) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.chocolate_chapters_list_background));
			}
			break;
		case 5:
			if (listView != null) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.pink_chapters_list_background));
			}
			break;
		case 6:
			if (listView != null) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.golden_chapters_list_background));
			}
			break;
		default:
			if (listView != null) {
				listView.setBackgroundColor(getResources().getColor(
						R.color.green_chapters_list_background));
			}
			break;
		}
		applyTheme();
	}

	/**
	 * Needs topPanel and titleView, which onCreate sets, so it must not run before onCreate.
	 */
	private void applyTheme() {
		switch (AppPrefs.getTheme()) {
		case 1:
			topPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.top_panel_green));
			titleView.setTextColor(getResources().getColor(
					R.color.green_font_color));
			break;
		case 2:
			topPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.top_panel_blue));
			titleView.setTextColor(getResources().getColor(
					R.color.blue_font_color));
			break;
		case 3:
			topPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.top_panel_black_and_white));
			titleView.setTextColor(getResources().getColor(
					R.color.black_and_white_font_color));
			break;
		case 4:
			topPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.top_panel_chocolate));
			titleView.setTextColor(getResources().getColor(
					R.color.chocolate_font_color));
			break;
		case 5:
			topPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.top_panel_pink));
			titleView.setTextColor(getResources().getColor(
					R.color.pink_font_color));
			break;
		case 6:
			topPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.top_panel_golden));
			titleView.setTextColor(getResources().getColor(
					R.color.golden_font_color));
			break;
		default:
			topPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.top_panel_green));
			titleView.setTextColor(getResources().getColor(
					R.color.green_font_color));
			break;
		}
	}

	/**
	 * Expands groups 0 to groupCount-1 in order; with zero groups the loop does not run.
	 */
	private void expandAll() {
		if (adapter != null) {
			int groupCount = adapter.getGroupCount();
			for (int ix = 0; ix < groupCount; ix++) {
				listView.expandGroup(ix);
			}
		}
	}

	private void collapseAll() {
		if (adapter != null) {
			int groupCount = adapter.getGroupCount();
			for (int ix = 0; ix < groupCount; ix++) {
				listView.collapseGroup(ix);
			}
		}
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.txtVerse){
			// Tag holds "surah-index"
			String tag = (String)v.getTag();
			// Example: tag "2-15" gives surahNumber 2 and index 15. A tag with no dash, or with a
			// part that is not a number, throws at parsing.
			String[] tokens = tag.split("-");
			// The surah goes into shared AppState rather than the intent; only the verse index
			// travels as an extra.
			AppState.surahNumber = Integer.parseInt(tokens[0].trim());
			int index = Integer.parseInt(tokens[1].trim());
			Intent detail = new Intent(this, Detail.class);
			detail.putExtra("index", index);
			startActivity(detail);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmarks);

		// AppState is initialised before anything here reads AppState.getContext or its fields.
		AppState.init(getApplicationContext());

		listView = getExpandableListView();
		
		topPanel = findViewById(R.id.topPanel);
		titleView = (TextView) findViewById(R.id.txtBookmarks);
		titleView.setText("Search Results");

    	Intent intent = getIntent();
		if(intent.hasExtra("isCurrentSurah"))
    	currentSurah = intent.getBooleanExtra("isCurrentSurah", true);
		
		if(intent.hasExtra("isWholeWord"))
	    	wholeWord = intent.getBooleanExtra("isWholeWord", true);

		if(intent.hasExtra("keyword"))
			keyword = intent.getStringExtra("keyword");
		
		
		// Started only after the extras are stored, so the fields already hold the search input
		// when the task is given this activity.
		SearchTask search = new SearchTask(this);
		search.execute();
		
		// Make the app icon clickable in the action bar.
		if (Build.VERSION.SDK_INT >= 11) {
			// getActionBar exists from API 11.
			ActionBar bar = getActionBar();
			// Greater than 13 means API 14 or later, the level that has setHomeButtonEnabled.
			if (Build.VERSION.SDK_INT > 13) {
				bar.setHomeButtonEnabled(true);
			}
			bar.setDisplayShowTitleEnabled(true);
		}

	}
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_expandable, menu);
		this.menu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.expandAll:
			expandAll();
			break;
		case R.id.collapseAll:
			collapseAll();
			break;
		case android.R.id.home:
			Intent intent = new Intent(AppState.getContext(), HolyQuranLite.class);
			// Together these flags reuse an existing HolyQuranLite instance and drop the
			// activities above it, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		}
		// Returns true for every item, including ids that no case handles.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Running in onResume, not onCreate, lets a theme change made on another screen show when
		// the user returns.
		applyBackground();
	}
}
