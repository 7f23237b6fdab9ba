/*
 * Reads the two saved sizes from PreferenceUtil and shows them in a text view and a seek bar each.
 * Moving a bar only rewrites its text view, so the text views hold the sizes waiting to be saved.
 * Save parses those texts back, stores them and sets the reload flag before closing. Nothing is
 * written until Save.
 */
package com.belnerio.holyquranlite.quran;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.databinding.ActivityFontSettingsBinding;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

/**
 * Edits the script and translation font sizes. Each size is shown both as a number and on a seek
 * bar; Save stores both, Cancel leaves them as they were.
 */
public class FontSettingsActivity extends BaseActivity {

    private ActivityFontSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.font_size);
        super.onCreate(savedInstanceState);
        binding = ActivityFontSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int scriptFontSize = PreferenceUtil.getScriptFontSize();
        int translationFontSize = PreferenceUtil.getTranslationFontSize();

        // Save reads these text views rather than the bars, so each text must match its bar.
        binding.txtScriptFontSizeValue.setText(scriptFontSize + "");
        binding.txtTranslationFontSizeValue.setText(translationFontSize + "");

        // A seek bar clamps progress to its range, but the text above still shows the stored
        // value, and that value is what Save keeps unless the bar is moved.
        binding.prgBarScriptFont.setProgress(scriptFontSize);
        binding.prgBarTranslationFont.setProgress(translationFontSize);

        binding.prgBarScriptFont.setOnSeekBarChangeListener(new SizeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.txtScriptFontSizeValue.setText(progress + "");
            }
        });
        binding.prgBarTranslationFont.setOnSeekBarChangeListener(new SizeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.txtTranslationFontSizeValue.setText(progress + "");
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The texts are only ever set from ints, so parseInt gets digits here.
                PreferenceUtil.saveScriptFontSize(
                        Integer.parseInt(binding.txtScriptFontSizeValue.getText().toString()));
                PreferenceUtil.saveTranslationFontSize(
                        Integer.parseInt(binding.txtTranslationFontSizeValue.getText().toString()));
                // Verse rows read the sizes only when they are created, so the reader rebuilds
                // its lists.
                Util.RELOAD_DATA = true;
                finish();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only Save writes preferences, so closing is all Cancel has to do.
                finish();
            }
        });
    }

    /**
     * Fills in the two touch callbacks as no-ops, so each bar only supplies onProgressChanged.
     */
    private abstract static class SizeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
