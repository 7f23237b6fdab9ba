/*
 * Lets the user pick where data is stored: an external bound location, an external unbound one, or
 * a custom path. updateLocationText shows the checked option's label and appends the saved path
 * for the custom choice. onCreate prefills the custom path, wires a text watcher and choice,
 * cancel and move listeners, each given this activity, then starts a StorageMoveTask at once.
 * onCreateDialog builds dialog 1, a spinner for moving data, and dialog 2, a confirmation that
 * shows the message field. The non-private fields are reachable from the helper classes that
 * receive this activity.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;

public class Storage extends Activity {

	private RadioGroup locationGroup;
	RadioButton boundRadio;
	RadioButton unboundRadio;
	RadioButton customRadio;
	EditText customPathField;
	TextView currentLocationView;

	private Button cancelButton;
	Button moveButton;

	
	
	ProgressDialog progressDialog;
	private final int progressDialogId = 1;
	/**
	 * Read when the confirmation dialog is first built; Android reuses a dialog made by
	 * onCreateDialog on later showDialog calls, so it must be set before the first show.
	 */
	String message;
	private final int confirmDialogId = 2;

	boolean moveInProgress;
	boolean moveDone;


	/**
	 * If no radio button is checked, the default case leaves the current text unchanged.
	 */
	final void updateLocationText(){
		switch (locationGroup.getCheckedRadioButtonId()) {
		case R.id.rdExternalBound:
			currentLocationView
					.setText(boundRadio.getText());
			break;
		case R.id.rdExternalUnBound:
			currentLocationView
					.setText(unboundRadio.getText());
			break;
		case R.id.rdCustom:
			currentLocationView.setText(customRadio
					.getText()
					+ " "
					+ AppPrefs.getCustomPath());
			break;
		default:
			break;
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppState.init(getApplicationContext());

		setContentView(R.layout.storage_locations);

		locationGroup = (RadioGroup) findViewById(R.id.rdgLocations);
		boundRadio = (RadioButton) findViewById(R.id.rdExternalBound);
		unboundRadio = (RadioButton) findViewById(R.id.rdExternalUnBound);
		customRadio = (RadioButton) findViewById(R.id.rdCustom);
		TextView customLink = (TextView) findViewById(R.id.txtCustomLink);
		// LinkMovementMethod makes links in this text view respond to taps.
		customLink.setMovementMethod(LinkMovementMethod.getInstance());

		CustomPathWatcher customWatcher = new CustomPathWatcher(this);
		
		customPathField = (EditText) findViewById(R.id.editCustom);
		// The field is prefilled only when a custom path has been saved.
		if (AppPrefs.getCustomPath() != null) {
			customPathField.setText(AppPrefs.getCustomPath());
		}
		// Watch for changes to the custom path
		customPathField.addTextChangedListener(customWatcher);

		currentLocationView = (TextView) findViewById(R.id.txtCurrentLocationValue);

		cancelButton = (Button) findViewById(R.id.btnCancel);
		moveButton = (Button) findViewById(R.id.btnMove);

		
		locationGroup.setOnCheckedChangeListener(new StorageChoiceListener(this, customLink));

		cancelButton.setOnClickListener(new StorageCancelListener(this));
		moveButton.setOnClickListener(new StorageMoveListener(this));

		
		StorageMoveTask task = new StorageMoveTask(this);
		// Runs as soon as the screen is built, with one null Void argument.
		task.execute((Void) null);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// A private final int set from a literal is a compile-time constant, which is what lets it
		// serve as a case label.
		case progressDialogId:
			progressDialog = new ProgressDialog(this);
			progressDialog.setIcon(R.drawable.ic_launcher);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage("Moving data to new location ...");
			// A spinner is used because the move reports no amount of progress.
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog = progressDialog;
			break;
		case confirmDialogId:
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name)
			.setMessage(message)
			.setPositiveButton(R.string.btn_ok,
					new ConfirmMoveListener(this))
			.setNegativeButton(R.string.btn_cancel,
					new CancelMoveListener(this)).create();
			break;
		}
		return dialog;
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
