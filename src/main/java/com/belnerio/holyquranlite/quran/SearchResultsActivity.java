/*
 * Searches the verse translations for a keyword passed in the launching Intent, either in the
 * currently selected surah or across every surah, and shows the matches grouped by surah in an
 * expandable list. onCreate reads the extras and starts SearchTask. Its background step fills the
 * surahs and verses fields, and onPostExecute then hands them to a SearchAdapter on the UI thread.
 * Both loaded translations are scanned through matches(), and tapping a verse row opens
 * SurahActivity at that surah and verse.
 */
package com.belnerio.holyquranlite.quran;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.quran.adapters.SearchAdapter;
import com.belnerio.holyquranlite.quran.util.TranslationUtil;
import com.belnerio.holyquranlite.util.Util;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SearchResultsActivity extends BaseActivity implements View.OnClickListener {
    private ExpandableListView listView = null;
    /**
     * Group labels shaped "<number> - <surah name>", one per list group.
     */
    private String[] surahs;
    private boolean isCurrentSurrah;
    /**
     * Set only from the "keyword" extra; matches() lower-cases it, so it must be non-null before
     * SearchTask runs.
     */
    private String keyword;
    private boolean isWholeWord;
    private SearchAdapter adapter;
    /**
     * Matching entries per group, indexed in step with surahs; an entry is null where nothing
     * matched or nothing was loaded.
     */
    private String[][] verses;
    private TextView txtBookmarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme();

        title = getString(R.string.search_results);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_results);

        adViewAdmob = findViewById(R.id.adView);

        adViewAdmob.setVisibility(View.GONE);

        adContainer = findViewById(R.id.banner_container);

        // The banner container shows only when none of isFullVersion, isMonthly and isYearly is
        // set; the AdMob view itself is always hidden just above.
        if (!isFullVersion && !isMonthly && !isYearly)
            adContainer.setVisibility(View.VISIBLE);
        else
            adContainer.setVisibility(View.GONE);

        listView = findViewById(R.id.expandableList);

        txtBookmarks = findViewById(R.id.txtBookmarks);

        txtBookmarks.setTypeface(App.typeFaceAvenir);

        txtBookmarks.setText(R.string.search_results);

        Intent intent = getIntent();

        // Each flag is read only when its extra is present. A missing extra leaves the field at
        // Java's default false, so an absent isWholeWord gives plain substring matching rather
        // than the true fallback passed here.
        if (intent.hasExtra("isCurrentSurah"))
            isCurrentSurrah = intent.getBooleanExtra("isCurrentSurah", true);

        if (intent.hasExtra("isWholeWord"))
            isWholeWord = intent.getBooleanExtra("isWholeWord", true);

        if (intent.hasExtra("keyword"))
            keyword = intent.getStringExtra("keyword");

        // The search runs off the UI thread; the list has no adapter until onPostExecute sets one.
        new SearchTask().execute();

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.txtVerse) {

            // tag is "<surah> - <verse>"
            String tag = (String) view.getTag();

            // Splitting "2 - 255" on the hyphen gives "2 " and " 255", which trim and parse to
            // surah 2 and verse 255.
            String[] arr = tag.split("-");

            int surah = Integer.parseInt(arr[0].trim());

            int verse = Integer.parseInt(arr[1].trim());

            Intent intent = new Intent(this, SurahActivity.class);

            intent.putExtra("EXTRA_SURAH_ID", surah);

            intent.putExtra("EXTRA_VERSE_NO", verse);

            startActivity(intent);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_expandable, menu);

        // Hides whichever item menu_expandable declares last.
        menu.getItem(menu.size() - 1).setVisible(false);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.expandAll:
                expandAll();
                break;

            case R.id.collapseAll:
                collapseAll();
                break;

        }

        // Returns true for every item, including ones not handled above, so the selection is
        // treated as consumed.
        return true;

    }

    private void expandAll() {

        // adapter is assigned only in onPostExecute, so before the search finishes this does
        // nothing.
        if (adapter != null) {

            int count = adapter.getGroupCount();

            for (int i = 0; i < count; i++) {

                listView.expandGroup(i);

            }

        }

    }

    private void collapseAll() {

        if (adapter != null) {

            int count = adapter.getGroupCount();

            for (int i = 0; i < count; i++) {

                listView.collapseGroup(i);

            }

        }

    }

    /**
     * Case-insensitive test of one verse against keyword. Without whole-word mode any substring
     * hit counts. With it, the quoted keyword must not be preceded or followed by a letter or
     * digit in any script: "god" matches "God's mercy" because the apostrophe is neither, but not
     * "godly". Pattern.quote makes characters such as "." or "?" in the keyword literal.
     */
    private boolean matches(String verse) {

        String v = verse.toLowerCase();

        String k = keyword.toLowerCase();

        if (!isWholeWord)
            return v.contains(k);

        return Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(k) + "(?![\\p{L}\\p{N}])").matcher(v).find();

    }

    /**
     * Shows a cancelable spinner while the search runs, writes the activity's surahs and verses
     * fields in the background, and reads them back on the UI thread.
     */
    class SearchTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog mProgressDialog = null;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            mProgressDialog = new ProgressDialog(SearchResultsActivity.this);

            mProgressDialog.setCancelable(true);

            mProgressDialog.setCanceledOnTouchOutside(false);

            mProgressDialog.setIcon(R.mipmap.ic_launcher);

            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            mProgressDialog.setTitle(getString(R.string.searching));

            mProgressDialog.setMessage(getString(R.string.please_wait_while_searching));

            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialogInterface) {

                    // Cancelling the dialog cancels the task, so onCancelled runs in place of
                    // onPostExecute and no results are shown.
                    cancel(true);

                }

            });

            mProgressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            TranslationUtil util = new TranslationUtil();

            if (isCurrentSurrah) {

                // A single group labelled for Util.SELECTED_SURAH; verses[0] will hold its
                // matching entries.
                surahs = new String[]{Util.SELECTED_SURAH + " - " + Util.getSurahName(Util.SELECTED_SURAH)};

                verses = new String[1][];

                String[] verses1 = util.getTranslation(Util.SELECTED_SURAH);

                String[] verses2 = util.getTranslation2(Util.SELECTED_SURAH);

                // If neither translation has verses, verses[0] stays null while surahs[0] keeps
                // its label.
                if ((verses1 != null && verses1.length > 0) || (verses2 != null && verses2.length > 0)) {

                    ArrayList<String> resultArr = new ArrayList<>();

                    // Entries are filled for both modes. isWholeWord decides whether a match must
                    // be a whole word.
                    {

                        if (verses1 != null && verses1.length > 0) {

                            for (int i = 0; i < verses1.length; i++) {

                                String verse = verses1[i];

                                if (verse != null) {

                                    // Lower-casing both sides makes the match
                                    // case-insensitive.
                                    if (matches(verse)) {

                                        // Entries read "<verse number> - <text> (<translation
                                        // name>)", the number being the 1-based array index; index
                                        // 4 gives "5 - ...".
                                        resultArr.add((i + 1) + " - " + verse + " (" + Util.getTranslationName(Util.SELECTED_TRANSLATION) + ")");

                                    }

                                }

                            }

                        }

                        // The second translation is scanned after the first, so its hits follow
                        // all hits of the first, and one verse can appear twice, once per
                        // translation.
                        if (verses2 != null && verses2.length > 0) {

                            for (int i = 0; i < verses2.length; i++) {

                                String verse = verses2[i];

                                if (verse != null) {

                                    if (matches(verse)) {

                                        resultArr.add((i + 1) + " - " + verse + " (" + Util.getTranslationName(Util.SELECTED_TRANSLATION2) + ")");

                                    }

                                }

                            }

                        }

                        String[] al = null;

                        if (resultArr.size() > 0) {

                            // toArray fills the freshly sized array. With no hits al stays null
                            // and the group label is cleared to null too.
                            resultArr.toArray(al = new String[resultArr.size()]);

                        } else
                            surahs[0] = null;

                        verses[0] = al;

                    }

                }

            } else {

                // Whole-Quran mode allocates 114 groups while the loop bound comes from the
                // R.array.surahs resource. Each looped group gets its label even when verses[i]
                // ends up null.
                surahs = new String[114];

                verses = new String[114][];

                String[] arr = getResources().getStringArray(R.array.surahs);

                for (int i = 0; i < arr.length; i++) {

                    surahs[i] = (i + 1) + " - " + Util.getSurahName(i + 1);

                    String[] verses1 = util.getTranslation(i + 1);

                    String[] verses2 = util.getTranslation2(i + 1);

                    if ((verses1 != null && verses1.length > 0) || (verses2 != null && verses2.length > 0)) {

                        ArrayList<String> resultArr = new ArrayList<>();

                        {

                            if (verses1 != null && verses1.length > 0) {

                                for (int j = 0; j < verses1.length; j++) {

                                    String verse = verses1[j];

                                    if (verse != null) {

                                        if (matches(verse)) {

                                            resultArr.add((j + 1) + " - " + verse + " (" + Util.getTranslationName(Util.SELECTED_TRANSLATION) + ")");

                                        }

                                    }

                                }

                            }

                            if (verses2 != null && verses2.length > 0) {

                                for (int j = 0; j < verses2.length; j++) {

                                    String verse = verses2[j];

                                    if (verse != null) {

                                        if (matches(verse)) {

                                            resultArr.add((j + 1) + " - " + verse + " (" + Util.getTranslationName(Util.SELECTED_TRANSLATION2) + ")");

                                        }

                                    }

                                }

                            }

                            String[] al = null;

                            if (resultArr.size() > 0) {

                                resultArr.toArray(al = new String[resultArr.size()]);

                            }

                            verses[i] = al;

                        }

                    }

                }

            }

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);

            if (mProgressDialog != null) {

                mProgressDialog.dismiss();

                mProgressDialog = null;

            }

            // In whole-Quran mode surahs always has 114 slots, so this passes even when nothing
            // matched.
            if (surahs != null && surahs.length > 0) {

                adapter = new SearchAdapter(SearchResultsActivity.this, surahs, verses, true);

                listView.setAdapter(adapter);

                // Appends the total hit count to the existing title text, with the singular word
                // unless the count exceeds 1 (so 0 and 1 both use record), then the selected
                // translation name and the searched scope.
                txtBookmarks.setText(Html.fromHtml(txtBookmarks.getText() + " (<strong> " + adapter.getTotalCount()
                        + (adapter.getTotalCount() > 1 ? getString(R.string.records) : getString(R.string.record)) + " </strong>)<br/>"
                        + getString(R.string.translation) + ": <strong>" + Util.getSelectedTranslationName() + "</strong><br/>"
                        + getString(R.string.searched) + ": <strong>" + (isCurrentSurrah ? getString(R.string.surah) + Util.getSurahName(Util.SELECTED_SURAH) : getString(R.string.whole_quran) + "</strong>")));

            }

            // -1 in both translation slots means none is selected, so the user is told to select
            // one.
            if (Util.SELECTED_TRANSLATION == -1 && Util.SELECTED_TRANSLATION2 == -1) {

                Toast.makeText(App.getContext(), R.string.no_translation_selected_select_one, Toast.LENGTH_LONG).show();

            }

        }

        @Override
        protected void onCancelled() {

            super.onCancelled();

            if (mProgressDialog != null) {

                mProgressDialog.dismiss();

                mProgressDialog = null;

            }

        }

    }

}
