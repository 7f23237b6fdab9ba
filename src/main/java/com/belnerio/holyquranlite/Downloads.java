/*
 * Shows download statistics in the bookmarks layout with its header retitled. The data is loaded
 * by a StatsLoadTask that onCreate starts with this activity. Tapping a delete icon records which
 * group and child it belongs to and opens a yes/no dialog whose listeners receive this activity.
 * The options menu expands or collapses all groups or returns to HolyQuranLite, and the colour
 * theme is applied on each resume.
 */
package com.belnerio.holyquranlite;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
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

import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;

public class Downloads extends ExpandableListActivity implements View.OnClickListener {
	/**
	 * expandAll and collapseAll skip their work while this adapter is null.
	 */
	com.belnerio.holyquranlite.adapter.DownloadsAdapter adapter;
	String[] groupNames;
	String[][] childNames;
	private View topPanel;
	TextView headerText;
	private Menu menu;
	/**
	 * Positions parsed from the tapped tag go to selectedGroup and selectedChild, and the
	 * adapter's ids for them go to groupId and childId. They stay on the activity so the dialog
	 * listeners, which get this activity, can read the chosen entry.
	 */
	int groupId, childId;
	int selectedGroup, selectedChild;
	/**
	 * The same id is passed to showDialog and matched in onCreateDialog.
	 */
	private final int deleteDialogId = 2;

	ExpandableListView listView = null;

	/**
	 * Themes 1 to 6 pick the list background, any other value falls back to green, and the panel
	 * theme follows.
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
	 * Depends on topPanel and headerText having been looked up in onCreate before onResume calls
	 * this.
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

	private void expandAll() {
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
		if(view.getId() == R.id.imgDelete) {
			// Tag holds "groupPosition-childPosition"
			String[] tag = ((String)view.getTag()).split("-");
			selectedGroup = Integer.parseInt(tag[0].trim());
			selectedChild = Integer.parseInt(tag[1].trim());

			int groupId = (int)adapter.getGroupId(selectedGroup);
			int childId = (int)adapter.getChildId(selectedGroup, selectedChild);
			this.groupId = groupId;
			this.childId = childId;
			// Android builds a managed dialog once per id and reuses it, so every selection shows
			// the same fixed message.
			showDialog(deleteDialogId);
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
		headerText.setText("Download Statistics");

		new StatsLoadTask(this).execute();

		// The action bar exists from API 11 on, while enabling the home button is done only above
		// API 13.
		if(Build.VERSION.SDK_INT >= 11) {
			ActionBar actionBar = getActionBar();

			if(Build.VERSION.SDK_INT > 13)
				actionBar.setHomeButtonEnabled(true);
			
			actionBar.setDisplayShowTitleEnabled(true);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than deleteDialogId returns null.
		Dialog dialog = null;

		switch(id) {
		case deleteDialogId:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage("Do you want to delete this surah?")
			.setPositiveButton("Yes", new DeleteConfirmListener(this))
			.setNegativeButton("No", new DeleteCancelListener(this))
			.create();
			break;
		}

		return dialog;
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
		// Home brings back an existing HolyQuranLite with the activities above it cleared, and
		// then this list finishes.
		case android.R.id.home:
			Intent intent = new Intent(AppState.getContext(), HolyQuranLite.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
		}

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		applyListBackground();
	}
}
