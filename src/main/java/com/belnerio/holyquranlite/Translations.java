/*
 * Lists the available translations through TranslationAdapter and gives taps to a
 * TranslationClickListener that holds this activity. Dialog id 2 builds an upgrade prompt whose
 * Upgrade and Later buttons are handled by their own listener classes.
 */
package com.belnerio.holyquranlite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListView;

import com.belnerio.holyquranlite.adapter.TranslationAdapter;

public class Translations extends ListActivity {

	private ListView list;
	TranslationAdapter adapter;

	private final int upgradeDialogId = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.translation_list);

		list = getListView();
		// The adapter is built with the application context, not this activity.
		adapter = new TranslationAdapter(getApplicationContext());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new TranslationClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {

		// The prompt is built only for id 2; any other id returns null, so no dialog is created.
		case upgradeDialogId:
			dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name)
					.setMessage(R.string.upgrade_to_pro_version).setPositiveButton("Upgrade",
							new TranslationUpgradeListener(this))
					.setNegativeButton("Later", new TranslationLaterListener(this)).create();
			break;
		default:
			break;
		}
		return dialog;
	}

}
