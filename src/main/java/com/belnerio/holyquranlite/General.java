/*
 * Offers a choice between Arabic and English surah names, checks the button for the saved mode,
 * and passes later changes to SurahNameModeListener along with this activity.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belnerio.holyquranlite.util.AppPrefs;

public class General extends Activity {
	private RadioGroup surahNamesGroup;
	RadioButton arabicButton, englishButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general);
		
		surahNamesGroup = (RadioGroup)findViewById(R.id.rdgSurahNames);
		arabicButton = (RadioButton)findViewById(R.id.rdArabic);
		englishButton = (RadioButton)findViewById(R.id.rdEnglish);
		
		// Mode 1 checks Arabic; any other value checks English.
		if(AppPrefs.getSurahNameMode() == 1)
			arabicButton.setChecked(true);
		else
			englishButton.setChecked(true);
		
		surahNamesGroup.setOnCheckedChangeListener(new SurahNameModeListener(this));
	}
}
