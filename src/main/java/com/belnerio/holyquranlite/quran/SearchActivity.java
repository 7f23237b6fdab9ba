/*
 * Collects a search keyword, a scope (current surah or whole Quran) and a whole-word option in a
 * dialog-styled screen, then hands them to SearchResultsActivity as intent extras. The caller's
 * isCurrentSurah extra decides which scope is preselected and whether the current-surah option can
 * be chosen at all. Either the keyboard's search action or the button runs the same search(),
 * which refuses blank input and otherwise starts the results screen and finishes this one.
 */
package com.belnerio.holyquranlite.quran;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Theme;
import com.belnerio.holyquranlite.util.PreferenceUtil;

public class SearchActivity extends BaseActivity {

    private EditText editSearch;
    private RadioGroup rdgScope;
    private CheckBox chkWholeWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The overridden setTheme below must run before super.onCreate so the dialog style applies
        // to the window.
        setTheme();
        title = getString(R.string.search);

        super.onCreate(savedInstanceState);
	        
        setContentView(R.layout.activity_search);

        editSearch = (EditText)findViewById(R.id.editSearch);
        editSearch.setTypeface(App.typeFaceAvenir);

        rdgScope = (RadioGroup)findViewById(R.id.rdgScope);
        chkWholeWord = (CheckBox)findViewById(R.id.chkWholeWord);

        Button btnSearch = findViewById(R.id.btnSearch);
        btnSearch.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

        RadioButton rdCurrentSurah = (RadioButton) findViewById(R.id.rdCurrentSurah);
        RadioButton rdWholeQuran  = (RadioButton) findViewById(R.id.rdWholeQuran);

        rdCurrentSurah.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        rdWholeQuran.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

        Intent intent = getIntent();
        // Defaults to true when the caller passes no extra. With false, the current-surah option
        // is disabled and the whole Quran is checked instead.
        boolean isCurrentSurah = intent.getBooleanExtra("isCurrentSurah", true);
        if(isCurrentSurah) {
            rdCurrentSurah.setEnabled(true);
            rdCurrentSurah.setChecked(true);
        } else {
            rdCurrentSurah.setEnabled(false);
            rdWholeQuran.setChecked(true);
        }

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other editor actions return false
                // and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

    }

    private void search() {
        String keyword = editSearch.getText().toString();
        // A keyword made only of whitespace shows the toast; a non-blank keyword is passed on
        // untrimmed.
        if(keyword.trim().length() > 0) {
            Intent intent = new Intent(SearchActivity.this, SearchResultsActivity.class);
            if(rdgScope.getCheckedRadioButtonId() == R.id.rdCurrentSurah) {
                intent.putExtra("isCurrentSurah", true);
            } else if(rdgScope.getCheckedRadioButtonId() == R.id.rdCurrentSurah) {
                intent.putExtra("isCurrentSurah", false);
            }
            intent.putExtra("isWholeWord", chkWholeWord.isChecked());
            intent.putExtra("keyword", keyword);
            startActivity(intent);
            // Finishing removes this form from the back stack, so going back from the results
            // skips it.
            finish();

        } else {
            Toast.makeText(getApplicationContext(), R.string.please_enter_search_word_first, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void setTheme() {

        int theme = PreferenceUtil.getSelectedTheme();
        switch (theme) {
            case Theme.THEME_LIGHT_GREEN:
                this.setTheme(R.style.AppThemeLightGreenDialog);
                break;

            case Theme.THEME_GREY:
                this.setTheme(R.style.AppThemeGreyDialog);
                break;

            case Theme.THEME_BROWN:
                this.setTheme(R.style.AppthemeBrownDialog);
                break;

            case Theme.THEME_DEEP_ORANGE:
                this.setTheme(R.style.AppthemeDeepOrangeDialog);
                break;

            case Theme.THEME_BLUE_GREY:
                this.setTheme(R.style.AppThemeBlueGreyDialog);
                break;

            case Theme.THEME_CYAN:
                this.setTheme(R.style.AppThemeCyanDialog);
                break;

            case Theme.THEME_PURPLE:
                this.setTheme(R.style.AppThemePurpleDialog);
                break;

            case Theme.THEME_GREEN:
                this.setTheme(R.style.AppThemeGreen);
                break;

            case Theme.THEME_AMBER:
                this.setTheme(R.style.AppthemeAmberDialog);
                break;

            case Theme.THEME_YELLOW:
                this.setTheme(R.style.AppthemeYellowDialog);
                break;

            case Theme.THEME_LIME:
                this.setTheme(R.style.AppthemeLimeDialog);
                break;

            case Theme.THEME_TEAL:
                this.setTheme(R.style.AppthemeTealDialog);
                break;

            case Theme.THEME_ORANGE:
                this.setTheme(R.style.AppthemeOrangeDialog);
                break;

            case Theme.THEME_INDIGO:
                this.setTheme(R.style.AppthemeIndigoDialog);
                break;

            case Theme.THEME_DEEP_PURPLE:
                this.setTheme(R.style.AppthemeDeepPurpleDialog);
                break;

            case Theme.THEME_BLUE:
                this.setTheme(R.style.AppthemeBlueDialog);
                break;

            case Theme.THEME_LIGHT_BLUE:
                this.setTheme(R.style.AppthemeLightBlueDialog);
                break;

            case Theme.THEME_PINK:
                this.setTheme(R.style.AppthemePinkDialog);
                break;

            case Theme.THEME_RED:
                this.setTheme(R.style.AppthemeRedDialog);
                break;

            case Theme.THEME_GOLDEN:
                this.setTheme(R.style.AppthemeGoldenDialog);
                break;

            case Theme.THEME_BLACK:
                this.setTheme(R.style.AppThemeBlackDialog);
                break;

            default:
                this.setTheme(R.style.AppThemeLightGreenDialog);
                break;
        }
    }

}
