/*
 * Lists saved bookmarks as an expandable list, with one group per surah and one child per
 * bookmarked verse. onCreate builds the group labels from the keys of AppState.bookmarks and sorts
 * them. It then parses each label back to its surah number and builds that group's verse labels
 * from translation text. The two label arrays go to BookmarksAdapter. onResume applies the colour
 * theme, and tapping a verse opens Detail at that verse and closes this list.
 */
package com.belnerio.holyquranlite;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belnerio.holyquranlite.adapter.BookmarksAdapter;
import com.belnerio.holyquranlite.model.Bookmark;
import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;
import com.belnerio.holyquranlite.util.Translations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

public class Bookmarks extends ExpandableListActivity implements View.OnClickListener {
	private BookmarksAdapter adapter;
	private Menu menu;
	/**
	 * groupNames[j] and childNames[j] describe the same surah, because the children are filled by
	 * walking the already sorted group labels.
	 */
	private String[] groupNames;
	private String[][] childNames;
	private View topPanel;
	private TextView headerText;
	
	private ExpandableListView listView = null;
	
	/**
	 * Theme numbers 1 to 6 each pick a list background colour, and any other number falls back to
	 * the green one that theme 1 uses. The panel theme is applied afterwards in the same pass.
	 */
	private void applyListBackground() {
		int selectedTheme = AppPrefs.getTheme();
		
		switch(selectedTheme) {
		case 1:
			if(listView!=null)
				listView.setBackgroundColor(getResources().getColor(R.color.green_chapters_list_background));
			break;
		case 2:
			if(listView!=null)
				listView.setBackgroundColor(getResources().getColor(R.color.blue_chapters_list_background));
			break;
		case 3:
			if(listView!=null)
				listView.setBackgroundColor(getResources().getColor(R.color.black_and_white_chapters_list_background));
			break;
		case 4:
			if(listView!=null)
				listView.setBackgroundColor(getResources().getColor(R.color.chocolate_chapters_list_background));
			break;
		case 5:
			if(listView!=null)
				listView.setBackgroundColor(getResources().getColor(R.color.pink_chapters_list_background));
			break;
		case 6:
			if(listView!=null)
				listView.setBackgroundColor(getResources().getColor(R.color.golden_chapters_list_background));
			break;
		default:
			if(listView!=null)
				listView.setBackgroundColor(getResources().getColor(R.color.green_chapters_list_background));
			break;
		}
		
		applyPanelTheme();
	}
	
	/**
	 * Uses topPanel and headerText as looked up in onCreate, which runs before onResume reaches
	 * this method. The theme mapping matches the list background, with green as the default.
	 */
	private void applyPanelTheme() {
		int selectedTheme = AppPrefs.getTheme();
		
		switch(selectedTheme) {
		case 1:
			topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_green));
			headerText.setTextColor(getResources().getColor(R.color.green_font_color));
			break;
		case 2:
			topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_blue));
			headerText.setTextColor(getResources().getColor(R.color.blue_font_color));
			break;
		case 3:
			topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_black_and_white));
			headerText.setTextColor(getResources().getColor(R.color.black_and_white_font_color));
			break;
		case 4:
			topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_chocolate));
			headerText.setTextColor(getResources().getColor(R.color.chocolate_font_color));
			break;
		case 5:
			topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_pink));
			headerText.setTextColor(getResources().getColor(R.color.pink_font_color));
			break;
		case 6:
			topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_golden));
			headerText.setTextColor(getResources().getColor(R.color.golden_font_color));
			break;
		default:
			topPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_panel_green));
			headerText.setTextColor(getResources().getColor(R.color.green_font_color));
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		applyListBackground();
	}
	
	private void expandAll() {
		// adapter stays null when there are no bookmarks, so the expand and collapse menu actions
		// then do nothing.
		if(adapter != null) {
			int totalGroupCount = adapter.getGroupCount();
			for(int i = 0; i < totalGroupCount; i++) {
				listView.expandGroup(i);
			}
		}
	}
	
	private void collapseAll() {
		if(adapter != null) {
			int totalGroupCount = adapter.getGroupCount();
			for(int i = 0; i < totalGroupCount; i++) {
				listView.collapseGroup(i);
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.txtVerse) {
			// Tag holds "surah-verse"
			String[] tag = ((String)view.getTag()).split("-");
			AppState.currentSurah = Integer.parseInt(tag[0].trim());
			int verseNumber = Integer.parseInt(tag[1].trim());
			Intent detail = new Intent(this, Detail.class);
			// With CLEAR_TOP and SINGLE_TOP, a Detail already in the task is brought back and
			// handed this intent instead of a second copy being stacked. finish then removes this
			// list.
			detail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			detail.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			detail.putExtra("index", verseNumber);
			startActivity(detail);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmarks);
		AppState.init(this.getApplicationContext());

		listView = getExpandableListView();
		topPanel = findViewById(R.id.topPanel);
		headerText = (TextView)findViewById(R.id.txtBookmarks);

		String[] surahNamesArray = getResources().getStringArray(R.array.surahs);

		// With no bookmarks nothing is built, so groupNames stays null and no adapter is set.
		if(AppState.bookmarks != null && AppState.bookmarks.size() > 0) {
			Translations translations = new Translations();
			groupNames = new String[AppState.bookmarks.size()];
			childNames = new String[AppState.bookmarks.size()][];
			int i = 0;
			Enumeration enumKey = AppState.bookmarks.keys();

			while(enumKey.hasMoreElements()) {
				Integer key = (Integer)enumKey.nextElement();
				// Keys are surah numbers starting at 1, so key 2 gives the label "2 - " followed
				// by surahNamesArray[1].
				String groupName = key + " - " + surahNamesArray[key-1];
				groupNames[i++] = groupName;
			}

			// Sorting moves labels away from the enumeration order. That is why the surah number
			// is parsed back from each label below rather than tracked by position.
			if(groupNames != null && groupNames.length > 1)
				Arrays.sort(groupNames, new VerseComparator(this));

			for(int j=0; j < groupNames.length; j++) {
				// Only the piece before the first hyphen is used, so a hyphen inside a surah name
				// does not affect the number: "2 - X" yields "2 ", which trims to 2.
				String[] tempNames = groupNames[j].split("-");
				int key = Integer.parseInt(tempNames[0].trim());

				ArrayList bookmarks = (ArrayList)AppState.bookmarks.get(key);
				String[] names = new String[bookmarks.size()];
				childNames[j] = names;
				i++;

				for(int k=0; k < bookmarks.size(); k++) {
					Bookmark bookmark = (Bookmark)bookmarks.get(k);

					if(bookmark != null) {
						// Verse texts are fetched for the surah at index key-1. A null result
						// leaves this child label null.
						String[] translationStrings = translations.getSurahTexts(key-1, 2);

						if(translationStrings != null) {
							// The texts array starts at 0, so verse 7 is labelled "7 - " followed
							// by translationStrings[6].
							String childName = bookmark.getVerseNumber() + " - " + translationStrings[bookmark.getVerseNumber()-1];
							names[k] = childName;
						}
					}
				}

				// Each group's children are sorted with ChildComparator only after all of them are
				// filled in.
				if(names != null && names.length > 1)
					Arrays.sort(names, new ChildComparator(this));
			}
		}

		// The adapter is created only when at least one group exists.
		if(groupNames != null && groupNames.length > 0) {
			adapter = new BookmarksAdapter(this, groupNames, childNames);
			setListAdapter(adapter);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_expandable, menu);
		this.menu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.expandAll:
			expandAll();
			break;
		case R.id.collapseAll:
			collapseAll();
			break;
		}

		return true;
	}
}
