/*
 * Lets the user pick a surah from a spinner and type a verse number, with the hint showing the
 * valid range for the chosen surah. The spinner starts on AppState.currentSurah, each new
 * selection recomputes the hint from AppState.getVerseCount, and the Jump and Cancel buttons pass
 * their work to their own listeners.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnerio.holyquranlite.util.AppState;

public class Jump extends Activity implements AdapterView.OnItemSelectedListener {

	private Button jumpButton;
	private Button cancelButton;

	Spinner surahSpinner;
	EditText verseInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.jump);

		surahSpinner = (Spinner) findViewById(R.id.spnSurahs);
		// Spinner positions are 0-based and surahs 1-based, so surah 3 selects position 2.
		surahSpinner.setSelection(AppState.currentSurah - 1);
		surahSpinner.setOnItemSelectedListener(this);
		int versesCount = AppState.getVerseCount(AppState.currentSurah);
		verseInput = (EditText) findViewById(R.id.editVerses);
		verseInput.setHint("Verse number between 1 and " + versesCount);

		jumpButton = (Button) findViewById(R.id.btnJump);
		jumpButton.setOnClickListener(new JumpButtonListener(this));

		cancelButton = (Button) findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(new JumpCancelListener(this));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Converts the position back to a 1-based surah number before looking up its verse count.
		int versesCount = AppState.getVerseCount(position + 1);
		verseInput.setHint("Verse number between 1 and " + versesCount);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
