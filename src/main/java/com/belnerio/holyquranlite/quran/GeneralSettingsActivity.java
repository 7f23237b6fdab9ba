package com.belnerio.holyquranlite.quran;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

/**
 * General Quran settings: whether the Quran screen reopens at the last read verse, and the
 * language of the surah names in the reader's title.
 */
public class GeneralSettingsActivity extends BaseActivity {

    private RadioButton arabicButton, englishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.general);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_settings);

        CompoundButton resumeToggle = (CompoundButton) findViewById(R.id.toggleResume);
        resumeToggle.setChecked(PreferenceUtil.getResumeApp());
        resumeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtil.setResumeApp(isChecked);
            }
        });

        RadioGroup surahNamesGroup = (RadioGroup) findViewById(R.id.rdgSurahNames);
        arabicButton = (RadioButton) findViewById(R.id.rdArabic);
        englishButton = (RadioButton) findViewById(R.id.rdEnglish);

        // Arabic is checked for LANGUAGE_ARABIC; any other stored value checks English. The
        // listener is attached afterwards so this first check does not fire it.
        if (PreferenceUtil.getSurahNamesLanguage() == Util.LANGUAGE_ARABIC)
            arabicButton.setChecked(true);
        else
            englishButton.setChecked(true);

        surahNamesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                PreferenceUtil.setSurahNamesLanguage(checkedId == R.id.rdArabic
                        ? Util.LANGUAGE_ARABIC : Util.LANGUAGE_ENGLISH);
            }
        });
    }
}
