package com.belnerio.holyquranlite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.belnerio.holyquranlite.databinding.ActivityAppLanguageBinding;
import com.belnerio.holyquranlite.util.LocaleManager;
import com.belnerio.holyquranlite.util.PreferenceUtil;

/**
 * Lets the user pick the app language from the ones the app offers, with the saved one checked.
 * A new choice is saved and the app restarts at Home in that language; the same choice or a
 * cancel just closes the screen.
 */
public class AppLanguageActivity extends BaseActivity {

    /** Language codes, parallel to LANGUAGE_NAMES. */
    static final String[] LANGUAGES = {"en", "ur"};
    /** Each language in its own script, as WizardLanguageActivity shows them. */
    static final String[] LANGUAGE_NAMES = {"English", "اردو"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.app_language);
        super.onCreate(savedInstanceState);
        setContentView(ActivityAppLanguageBinding.inflate(getLayoutInflater()).getRoot());

        String current = PreferenceUtil.getLocale(getApplicationContext());
        int checked = -1;
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(current)) {
                checked = i;
            }
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.select_app_language)
                .setSingleChoiceItems(LANGUAGE_NAMES, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        choose(LANGUAGES[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    private void choose(String language) {
        if (language.equals(PreferenceUtil.getLocale(getApplicationContext()))) {
            finish();
            return;
        }
        Context context = LocaleManager.setNewLocale(getApplicationContext(), language);
        App.setContext(context);

        // Clearing the task rebuilds every screen in the new language.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
