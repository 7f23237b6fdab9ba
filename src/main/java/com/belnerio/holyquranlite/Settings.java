/*
 * Settings menu: SettingsAdapter supplies the rows, and a tap on row 0 to 3 opens General,
 * FontSettings, Script or Themes. The Home icon returns to HolyQuranLite and closes this screen.
 */
package com.belnerio.holyquranlite;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belnerio.holyquranlite.util.AppState;

public class Settings extends ListActivity implements
		AdapterView.OnItemClickListener {

	String[] sections = { "General", "Font", "Script", "Theme" };


	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		AppState.init(getApplicationContext());

		// The positions handled in onItemClick must match the row order this adapter produces.
		setListAdapter(new SettingsAdapter(this));
		ListView lv = getListView();
		lv.setOnItemClickListener(this);
		
		
		// Make the app icon clickable in the action bar.
		if (Build.VERSION.SDK_INT >= 11) {
			ActionBar bar = getActionBar();
			if (Build.VERSION.SDK_INT > 13) {
				bar.setHomeButtonEnabled(true);
			}
		}
		
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The mapping is by position alone, so reordering the rows requires reordering these
		// cases.
		switch (position) {
		case 0:
			startActivity(new Intent(AppState.getContext(), General.class));
			break;
		case 1:
			startActivity(new Intent(AppState.getContext(), FontSettings.class));
			break;
		case 2:
			startActivity(new Intent(AppState.getContext(), Script.class));
			break;
		case 3:
			startActivity(new Intent(AppState.getContext(), Themes.class));
			break;
		// Any position past 3 is ignored.
		default:
			break;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

        switch (item.getItemId()) {
        case android.R.id.home:
        	Intent intent = new Intent(AppState.getContext(), HolyQuranLite.class);
        	// CLEAR_TOP with SINGLE_TOP brings back an existing HolyQuranLite and drops the
        	// activities above it.
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
            finish();
            break;
        }

		// Returns true even for items not handled above.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
