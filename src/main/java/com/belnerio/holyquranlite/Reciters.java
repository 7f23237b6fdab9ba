/*
 * Lists the reciters through ReciterListAdapter and passes item clicks to ReciterClickListener.
 * Its only dialog, id 2, is an upgrade prompt with Upgrade and Later buttons built in
 * onCreateDialog; any other id yields null.
 */
package com.belnerio.holyquranlite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListView;

import com.belnerio.holyquranlite.adapter.ReciterListAdapter;

public class Reciters extends ListActivity {

	private final int upgradeDialogId = 2;
	private ListView reciterList;
	ReciterListAdapter reciterAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.reciter_list);
		reciterList = this.getListView();
		// The adapter gets the application context, not this activity.
		reciterAdapter = new ReciterListAdapter(this.getApplicationContext());
		reciterList.setAdapter(reciterAdapter);
		reciterList.setOnItemClickListener(new ReciterClickListener(this));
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
			.setPositiveButton("Upgrade", new ReciterUpgradeListener(this))
			.setNegativeButton("Later", new ReciterLaterListener(this))
			.create();
			break;
		}

		return dialog;
	}

}
