/*
 * Lets the user adjust the script and translation font sizes with two seek bars that start at the
 * saved sizes, each shown in the label beside its bar. Changes, saving and cancelling are handled
 * by listeners that receive this activity.
 */
package com.belnerio.holyquranlite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belnerio.holyquranlite.util.AppPrefs;
import com.belnerio.holyquranlite.util.AppState;

public class FontSettings extends Activity {
	TextView scriptSizeValue, translationSizeValue;
	SeekBar scriptSeekBar, translationSeekBar;
	private Button saveButton, cancelButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.font_settings);
		AppState.init(this.getApplicationContext());

		scriptSizeValue = (TextView)findViewById(R.id.txtScriptFontSizeValue);
		translationSizeValue = (TextView)findViewById(R.id.txtTranslationFontSizeValue);
		scriptSeekBar = (SeekBar)findViewById(R.id.prgBarScriptFont);
		translationSeekBar = (SeekBar)findViewById(R.id.prgBarTranslationFont);
		saveButton = (Button)findViewById(R.id.btnSave);
		cancelButton = (Button)findViewById(R.id.btnCancel);
		
		// Progress is set straight from the saved size, so a seek bar position of 18 means size
		// 18.
		int scriptFontSize = AppPrefs.getScriptFontSize();
		int translationFontSize = AppPrefs.getTranslationFontSize();
		
		scriptSizeValue.setText(scriptFontSize + "");
		translationSizeValue.setText(translationFontSize + "");
		
		scriptSeekBar.setProgress(scriptFontSize);
		translationSeekBar.setProgress(translationFontSize);
		
		scriptSeekBar.setOnSeekBarChangeListener(new ScriptSizeListener(this));
		translationSeekBar.setOnSeekBarChangeListener(new TranslationSizeListener(this));
		saveButton.setOnClickListener(new SaveFontListener(this));
		cancelButton.setOnClickListener(new CancelFontListener(this));
	}
}
