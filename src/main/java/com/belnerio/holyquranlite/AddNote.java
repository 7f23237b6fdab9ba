/*
 * Opens a note editor for one verse of the surah held in AppState.currentSurah and fills in any
 * note already saved for it. Saving and cancelling go to listeners that receive this activity.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.belnerio.holyquranlite.util.AppState;

public class AddNote extends Activity {
	private Button saveButton, cancelButton;
	EditText noteEditText;
	/**
	 * Stays -1 when the intent carries no "verse" extra.
	 */
	int verseIndex = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_note);
		
		saveButton = (Button)findViewById(R.id.btnSave);
		cancelButton = (Button)findViewById(R.id.btnCancel);
		noteEditText = (EditText)findViewById(R.id.editNote);
		Intent intent = getIntent();
		
		if(intent != null && intent.hasExtra("verse")) {
			verseIndex = intent.getIntExtra("verse", -1);
			// Notes are looked up for AppState.currentSurah, so that value must be set before this
			// activity starts.
			String[] notes = AppState.getNotes(AppState.currentSurah);
			
			// Verse numbers start at 1 and the notes array starts at 0, so verse 3 reads notes[2].
			if(notes != null && notes.length > 0 && notes[verseIndex-1] != null)
				noteEditText.setText(notes[verseIndex-1]);
		}
		
		saveButton.setOnClickListener(new SaveNoteListener(this));
		cancelButton.setOnClickListener(new CancelNoteListener(this));
	}
}
