/*
 * Single-choice screen for the script setting, stored as an integer preference. The list has two
 * rows: the first can be chosen here, and the second opens an upgrade dialog. Choosing the first
 * sets AppState.scriptType to 1, saves it and raises AppState.scriptChanged only when the value
 * differs, then closes the screen. The home button and missing external storage both return to the
 * main screen with CLEAR_TOP and SINGLE_TOP, reusing an existing instance of it.
 */
package com.belnerio.holyquranlite;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;

public class Script extends ListActivity implements AdapterView.OnItemClickListener {

	private String[] scriptOptions = null;
	private final int upgradeDialogId = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppState.setContext(this.getApplicationContext());
		
		scriptOptions = new String[] { "With Tashkeel", "Without Taskheel (In Pro)" };
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, scriptOptions));
		ListView listView = this.getListView();
		listView.setItemsCanFocus(true);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(this);
		// Only a saved value of 1 checks a row; any other value leaves both rows unchecked.
		switch (AppPrefs.getScript()) {
		case 1:
			listView.setItemChecked(0, true);
			break;
		}
		if (android.os.Build.VERSION.SDK_INT>=(android.os.Build.VERSION_CODES.HONEYCOMB)) {
			ActionBar actionBar = getActionBar();
			
			if (android.os.Build.VERSION.SDK_INT>(android.os.Build.VERSION_CODES.HONEYCOMB_MR2)) {
				actionBar.setHomeButtonEnabled(true);
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
		case upgradeDialogId:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.app_name)
			.setMessage(R.string.upgrade_to_pro_version)
			.setPositiveButton("Upgrade", new ScriptUpgradeListener(this))
			.setNegativeButton("Later", new ScriptLaterListener(this))
			.create();
			break;
		}

		return dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		if (scriptOptions != null && scriptOptions.length > 0) {
			// previousValue makes the preference write and the change flag happen only when the
			// type actually changes.
			int previousValue = AppState.scriptType;
			switch (position) {
			case 0:
				AppState.scriptType = 1;
				if (previousValue != AppState.scriptType) {
					AppPrefs.setScript(AppState.scriptType);
					AppState.scriptChanged = true;
				}
				Script.this.finish();
				break;
			case 1:
				// Only available in the pro version
				this.showDialog(this.upgradeDialogId);
				break;
			// Any other position only sets the type in memory, without saving it or closing the
			// screen.
			default:
				AppState.scriptType = 1;
				break;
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
		
		AppState.setContext(this.getApplicationContext());
		
		// Checked on every resume, after the shared context is reset. Without mounted external
		// storage the screen finishes and brings the main screen forward, and return skips the
		// rest.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(AppState.getContext(), HolyQuranLite.class);
	          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			return;
		}
	}

}
