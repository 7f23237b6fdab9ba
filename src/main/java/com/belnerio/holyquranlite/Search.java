/*
 * Collects a search keyword, a scope choice and a whole-word option, then hands them to
 * SearchResult. onCreate finds the views, presets the scope from the caller's "isCurrentSurah"
 * extra, and gives this activity to the editor-action and button listener classes. search()
 * refuses blank input with a toast; otherwise it packs the extras into an intent, starts
 * SearchResult and closes this screen.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.belnerio.holyquranlite.util.AppState;

public class Search extends Activity {

	private EditText searchInput;
	private RadioGroup scopeGroup;
	private CheckBox wholeWordBox;
	private Button searchButton;
	private String keyword;

	final void search() {
		keyword = searchInput.getText().toString();
		// Whitespace-only input counts as empty: "   " trims to length 0, so a toast is shown
		// instead of a search.
		if (keyword == null || keyword.trim().length() <= 0) {
			Toast
			.makeText(AppState.getContext(),
					"Please enter a search word first", Toast.LENGTH_LONG)
			.show();
		} else {
			Intent searchResult = new Intent(this, SearchResult.class);
			// Only a checked current-surah option puts the isCurrentSurah extra; SearchResult
			// reads that extra only when it is present.
			if (scopeGroup.getCheckedRadioButtonId() == R.id.rdCurrentSurah) {
				searchResult.putExtra("isCurrentSurah", true);
			} else if (scopeGroup.getCheckedRadioButtonId() == R.id.rdCurrentSurah) {
				searchResult.putExtra("isCurrentSurah", false);
			}
			searchResult.putExtra("isWholeWord", wholeWordBox.isChecked());
			searchResult.putExtra("keyword", keyword);
			startActivity(searchResult);
			// Finishing removes the form from the back stack, so Back from the results does not
			// return to it.
			finish();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search);

		searchInput = (EditText) findViewById(R.id.editSearch);
		scopeGroup = (RadioGroup) findViewById(R.id.rdgScope);
		wholeWordBox = (CheckBox) findViewById(R.id.chkWholeWord);
		searchButton = (Button) findViewById(R.id.btnSearch);

		RadioButton currentSurah = (RadioButton) findViewById(R.id.rdCurrentSurah);
		RadioButton wholeQuran = (RadioButton) findViewById(R.id.rdWholeQuran);

		// The default is true, so a caller that sends no extra gets the current-surah scope.
		boolean inCurrentSurah = getIntent().getBooleanExtra("isCurrentSurah", true);
		if(inCurrentSurah){
			currentSurah.setEnabled(true);
			currentSurah.setChecked(true);
		}
		else{
			// A caller that passes false cannot have the current-surah scope picked; the
			// whole-Quran option is checked instead.
			currentSurah.setEnabled(false);
			wholeQuran.setChecked(true);
		}


		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchButton.setOnClickListener(new SearchButtonListener(this));
	}

}
