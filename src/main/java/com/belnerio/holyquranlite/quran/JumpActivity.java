package com.belnerio.holyquranlite.quran;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.Util;

/**
 * Picks a surah and a verse and returns them to SurahActivity as EXTRA_SURAH_ID and
 * EXTRA_VERSE_NO. Spinner positions are zero-based and surahs one-based, so surah 1 selects
 * position 0.
 */
public class JumpActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private Spinner surahSpinner;
    private EditText verseInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.jump_to_verse);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump);

        surahSpinner = (Spinner) findViewById(R.id.spnSurahs);
        ArrayAdapter<String> surahs = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.surahs));
        surahs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        surahSpinner.setAdapter(surahs);
        surahSpinner.setSelection(Util.SELECTED_SURAH - 1);
        surahSpinner.setOnItemSelectedListener(this);
        verseInput = (EditText) findViewById(R.id.editVerses);
        verseInput.setHint(getString(R.string.verse_number_between, Util.getVerseCount(Util.SELECTED_SURAH)));

        Button jumpButton = (Button) findViewById(R.id.btnJump);
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump();
            }
        });

        Button cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * A verse outside 1 to the surah's verse count, or no number at all, keeps the screen open
     * and shows the allowed range.
     */
    private void jump() {
        int surahId = surahSpinner.getSelectedItemPosition() + 1;
        int versesCount = Util.getVerseCount(surahId);
        int verseNo = -1;
        try {
            verseNo = Integer.parseInt(verseInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            // left at -1, which is out of range
        }
        if (verseNo < 1 || verseNo > versesCount) {
            Toast.makeText(this, getString(R.string.verse_number_between, versesCount), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("EXTRA_SURAH_ID", surahId);
        data.putExtra("EXTRA_VERSE_NO", verseNo);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        verseInput.setHint(getString(R.string.verse_number_between, Util.getVerseCount(position + 1)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
