package com.belnerio.holyquranlite.quran;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.databinding.ActivityAddNotesBinding;
import com.belnerio.holyquranlite.util.BookmarksUtil;
import com.belnerio.holyquranlite.util.Util;

/**
 * Writes the note of one verse, given by EXTRA_SURAH_ID and EXTRA_VERSE_NO. Saving stores the note
 * as the text of the verse's bookmark; Back leaves without saving.
 */
public class AddNotesActivity extends BaseActivity {

    private ActivityAddNotesBinding binding;
    private int surahId;
    /**
     * Stays -1 when the intent carries no verse, so -1 means no verse was given and nothing is
     * saved.
     */
    private int verseNo = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.add_edit_notes);
        super.onCreate(savedInstanceState);
        binding = ActivityAddNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        surahId = intent.getIntExtra("EXTRA_SURAH_ID", Util.SELECTED_SURAH);
        if (intent.hasExtra("EXTRA_VERSE_NO")) {
            verseNo = intent.getIntExtra("EXTRA_VERSE_NO", -1);
            // Verse numbers start at 1 and notes at index 0, so verse 1's note is notes[0]; an
            // existing note is shown for editing.
            String[] notes = BookmarksUtil.getInstance().getNotes(surahId);
            if (notes != null && notes.length > 0 && notes[verseNo - 1] != null) {
                binding.edtNotes.setText(notes[verseNo - 1]);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_notes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            if (verseNo != -1) {
                BookmarksUtil.getInstance().addBookmark(surahId, verseNo, binding.edtNotes.getText().toString());
                // The notes translation (id 7) shows the saved text only once the reader reloads.
                Util.RELOAD_DATA = true;
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
