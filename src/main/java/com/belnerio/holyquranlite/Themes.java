/*
 * Theme picker: theme names and theme ids come from two resource arrays read at matching
 * positions. The saved theme's row is checked when the screen opens. A tap maps the row to its id:
 * ids 3 and 6 are saved and broadcast to the registered theme listeners, and any other id shows an
 * upgrade prompt instead. onResume sends the user back to HolyQuranLite when external storage is
 * not mounted.
 */
package com.belnerio.holyquranlite;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnerio.holyquranlite.listener.ThemeListener;
import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;

import java.util.ArrayList;

public class Themes extends ListActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Parallel to the themes name array: position i in the list holds id themeIds[i]. It is null
	 * until onCreate runs.
	 */
	private int[] themeIds = null;
	private final int upgradeDialogId = 2;

	/**
	 * Returns the first position whose id matches, or 0 if none does or the array is empty.
	 * Example: ids {1,2,3} and theme 3 give 2; theme 9 gives 0, so the first row gets checked.
	 */
	private int indexOfTheme(int theme){
		int index = 0;
		if(themeIds!=null && themeIds.length>0){
			for(int ix=0; ix<themeIds.length; ix++){
				if(theme==themeIds[ix]){
					index = ix;
					break;
				}
			}
		}
		return index;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppState.init(getApplicationContext());
		
		String[] themeNames = getResources().getStringArray(R.array.themes);
		themeIds = getResources().getIntArray(R.array.themes_ids);
		
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice, themeNames));
		ListView lv = getListView();
		lv.setItemsCanFocus(true);
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv.setOnItemClickListener(this);

		// Checks the row of the saved theme so the single-choice list opens on the current
		// selection.
		int position = indexOfTheme(AppPrefs.getTheme());
		lv.setItemChecked(position, true);
		
		
		// Make the app icon clickable in the action bar.
		if (Build.VERSION.SDK_INT >= 11) {
			ActionBar bar = getActionBar();
			if (Build.VERSION.SDK_INT > 13) {
				bar.setHomeButtonEnabled(true);
			}
		}

	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {

		case upgradeDialogId:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name)
			.setMessage(R.string.upgrade_to_pro_version)
			.setPositiveButton("Upgrade", new ThemeUpgradeListener(this))
			.setNegativeButton("Later",
					new ThemeLaterListener(this)).create();
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if(themeIds!=null && themeIds.length>0)
		{
			// Assumes the id array is at least as long as the name list; a shorter array throws
			// here for the later rows.
			final int selectedTheme = themeIds[position];
			
		// Only themes 3 and 6 can be chosen; the others ask for an upgrade
		if (selectedTheme != 3 && selectedTheme != 6) {
			showDialog(upgradeDialogId);
		} else {
			// The preference is saved and the flag set before listeners run, so any listener that
			// reads AppPrefs or themeChanged sees the new theme.
			AppPrefs.setTheme(selectedTheme);
			// finish only marks the activity to close; the rest of this block still runs.
			finish();
			AppState.themeChanged = true;
			if (AppState.themeListeners != null
					&& AppState.themeListeners.size() > 0) {
				// The list is cast unchecked to ArrayList, and null entries are skipped.
				for (ThemeListener listener : (ArrayList<ThemeListener>) AppState.themeListeners) {
					if (listener != null) {
						listener.onThemeChanged();
					}
				}
			}
		}
		
		}

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
		// Init runs again on each resume, not only in onCreate.
		AppState.init(getApplicationContext());

		// Any state other than MEDIA_MOUNTED, such as read-only or removed, leaves this screen for
		// HolyQuranLite.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(AppState.getContext(), HolyQuranLite.class);
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
            finish();
		}
	}
}
