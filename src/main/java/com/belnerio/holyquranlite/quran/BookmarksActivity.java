package com.belnerio.holyquranlite.quran;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.databinding.ActivityBookmarksBinding;
import com.belnerio.holyquranlite.quran.adapters.BookmarksAdapter;
import com.belnerio.holyquranlite.util.BookmarksUtil;

/**
 * Shows bookmarks grouped by surah: each group is one surah and its children are the bookmarked
 * verses. Tapping a verse opens SurahActivity at that verse; the delete icon removes one bookmark
 * and the menu can remove them all.
 */
public class BookmarksActivity extends BaseActivity implements View.OnClickListener {

    private ActivityBookmarksBinding binding;
    private BookmarksAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.bookmarks);
        super.onCreate(savedInstanceState);
        binding = ActivityBookmarksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtBookmarks.setTypeface(App.typeFaceAvenir);

        adapter = new BookmarksAdapter(this, false);
        binding.list.setAdapter(adapter);
        showCount();
    }

    private void showCount() {
        int count = adapter.getTotalCount();
        binding.txtBookmarks.setText(getString(R.string.bookmarks) + " ( " + count + " "
                + getString(count > 1 ? R.string.records : R.string.record) + " )");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtVerse) {
            // Tag holds "surah-verse"
            String[] tag = ((String) view.getTag()).split("-");
            Intent intent = new Intent(this, SurahActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running SurahActivity and drops the screens above
            // it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("EXTRA_SURAH_ID", Integer.parseInt(tag[0].trim()));
            intent.putExtra("EXTRA_VERSE_NO", Integer.parseInt(tag[1].trim()));
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.imgDelete) {
            // Tag holds "group-child" positions, not surah and verse numbers.
            String[] tag = ((String) view.getTag()).split("-");
            final int group = Integer.parseInt(tag[0].trim());
            final int child = Integer.parseInt(tag[1].trim());
            confirm(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    adapter.deleteChild(group, child);
                    saveAndRefresh();
                }
            });
        }
    }

    private void confirm(DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.are_you_sure_you_want_to_delete_bookmark)
                .setPositiveButton(R.string.yes, onYes)
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * The adapter edits BookmarksUtil's own list, so storing that list keeps the change.
     */
    private void saveAndRefresh() {
        BookmarksUtil.getInstance().save();
        adapter.notifyDataSetChanged();
        showCount();
    }

    /**
     * Does nothing for groups that are not there, so an empty list is safe.
     */
    private void expandAll() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.list.expandGroup(i);
        }
    }

    private void collapseAll() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.list.collapseGroup(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expandable, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.expandAll) {
            expandAll();
        } else if (id == R.id.collapseAll) {
            collapseAll();
        } else if (id == R.id.removeAll) {
            confirm(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BookmarksUtil.getInstance().getBookmarks().clear();
                    saveAndRefresh();
                }
            });
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
