/*
 * Shows the available themes in a grid and, after the user confirms, saves the chosen theme's id
 * and goes back to HomeActivity. ThemesAdapter supplies the Theme objects. The click listener
 * takes the theme at the tapped position and opens a yes/no dialog whose positive button stores
 * the id through PreferenceUtil. It then starts Home with clear-top and new-task flags and
 * finishes this screen. As on the other screens, the banner container is hidden when a purchase
 * flag is set.
 */
package com.belnerio.holyquranlite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.adapters.ThemesAdapter;
import com.belnerio.holyquranlite.models.Theme;
import com.belnerio.holyquranlite.util.PreferenceUtil;

public class ThemesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.themes);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);

        // The AdMob view is always hidden; only the banner container's visibility follows the
        // purchase flags inherited from BaseActivity.
        adViewAdmob = findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = findViewById(R.id.banner_container);
        if (isFullVersion || isMonthly || isYearly) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        GridView gridView = findViewById(R.id.gridView);
        final ThemesAdapter themesAdapter = new ThemesAdapter(getApplicationContext());
        gridView.setAdapter(themesAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final Theme theme = themesAdapter.getItem(i);
                // A null item at the tapped position is ignored, so no dialog opens.
                if (theme != null) {

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // The id is saved before Home is started, so it is already
                                    // stored when Home and any later screens are created.
                                    PreferenceUtil.saveSelectedTheme(theme.getId());
                                    dialog.dismiss();

                                    Intent intent = new Intent(ThemesActivity.this, HomeActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                                    // HomeActivity in the task, and finish() removes this screen,
                                    // so Back does not return to the theme grid.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(ThemesActivity.this);
                    builder
                            .setMessage(R.string.do_you_want_to_apply_theme)
                            .setPositiveButton(R.string.yes, dialogClickListener)
                            .setNegativeButton(R.string.no, dialogClickListener).show();
                }
            }
        });
    }
}
