/*
 * Shows either the available translations or the reciters in a RecyclerView, depending on the
 * "isTranslation" Intent extra. In reciter mode the adapter reports taps to itemClicked. It
 * updates the chosen reciter or translation reciter in Util's static fields and saves each change
 * through PreferenceUtil. While the activity is resumed, a local REFRESH_UI broadcast makes
 * whichever adapter exists redraw.
 */
package com.belnerio.holyquranlite.quran;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Item;
import com.belnerio.holyquranlite.quran.adapters.ReciterAdapter;
import com.belnerio.holyquranlite.quran.adapters.TranslationAdapter;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

public class TranslationActivity extends BaseActivity implements ReciterAdapter.ClickListener {
    private TranslationAdapter translationAdapter;
    private ReciterAdapter reciterAdapter;
    /**
     * Stays false when the extra is absent, so the reciter list is the default screen.
     */
    boolean isTranslation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme();

        if (getIntent() != null) {

            Intent intent = getIntent();

            if (intent.hasExtra("isTranslation"))
                isTranslation = intent.getBooleanExtra("isTranslation", false);

        }

        title = getString(isTranslation ? R.string.translations : R.string.reciter);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_translation);

        adViewAdmob = findViewById(R.id.adView);

        adViewAdmob.setVisibility(View.GONE);

        adContainer = findViewById(R.id.banner_container);

        if (!isFullVersion && !isMonthly && !isYearly)
            adContainer.setVisibility(View.VISIBLE);
        else
            adContainer.setVisibility(View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recTranslations);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only one adapter is created and the other field stays null; onReceive relies on this to
        // pick what to refresh.
        if (isTranslation) {
            translationAdapter = new TranslationAdapter();
            recyclerView.setAdapter(translationAdapter);
        } else {
            reciterAdapter = new ReciterAdapter(this);
            recyclerView.setAdapter(reciterAdapter);
        }

    }

    @Override
    public void itemClicked(int adapterPosition, boolean selected) {

        Item item = null;

        // Only reciter mode looks up the item; in translation mode item stays null and a tap
        // changes nothing here. An id of 0 is ignored as well.
        if (!isTranslation)
            item = reciterAdapter.getItem(adapterPosition);

        if (item != null && item.getId() != 0) {

            switch (item.getId()) {

                // translation reciters, each tied to its own translation
                case 15:
                case 16:

                    // When selected is false the translation reciter is stored; when true the
                    // choice is reset to -1.
                    if (!selected) {

                        Util.SELECTED_RECITER_TRANSLATION = item.getId();

                        PreferenceUtil.saveSelectedReciterTrans(Util.SELECTED_RECITER_TRANSLATION);

                        // Each translation reciter pulls its paired translation (16 with 2, 15
                        // with 105) into a slot unless either slot already holds it. The primary
                        // slot is overwritten unless it holds 8, in which case the second slot
                        // takes it. With primary 8 and second -1, tapping 16 sets the second slot
                        // to 2.
                        if (Util.SELECTED_RECITER_TRANSLATION == 16) {

                            if (Util.SELECTED_TRANSLATION != 2 && Util.SELECTED_TRANSLATION2 != 2) {

                                if (Util.SELECTED_TRANSLATION != 8) {

                                    Util.SELECTED_TRANSLATION = 2;

                                    PreferenceUtil.saveSelectedTranslation(Util.SELECTED_TRANSLATION);

                                } else {

                                    Util.SELECTED_TRANSLATION2 = 2;

                                    PreferenceUtil.saveSelectedTranslation2(Util.SELECTED_TRANSLATION2);

                                }

                            }

                        } else if (Util.SELECTED_RECITER_TRANSLATION == 15) {

                            if (Util.SELECTED_TRANSLATION != 105 && Util.SELECTED_TRANSLATION2 != 105) {

                                if (Util.SELECTED_TRANSLATION != 8) {

                                    Util.SELECTED_TRANSLATION = 105;

                                    PreferenceUtil.saveSelectedTranslation(Util.SELECTED_TRANSLATION);

                                } else {

                                    Util.SELECTED_TRANSLATION2 = 105;

                                    PreferenceUtil.saveSelectedTranslation2(Util.SELECTED_TRANSLATION2);

                                }

                            }

                        }

                    } else {

                        Util.SELECTED_RECITER_TRANSLATION = -1;

                        PreferenceUtil.saveSelectedReciterTrans(Util.SELECTED_RECITER_TRANSLATION);

                    }

                    break;

                default:

                    // Any other nonzero id becomes the main reciter, whatever selected is.
                    Util.SELECTED_RECITER = item.getId();

                    PreferenceUtil.saveSelectedReciter(Util.SELECTED_RECITER);

                    break;

            }

        }

    }

    /**
     * Redraws the reciter adapter if it exists, otherwise the translation adapter.
     */
    BroadcastReceiver refreshUIReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (reciterAdapter != null) {

                reciterAdapter.notifyDataSetChanged();

            } else if (translationAdapter != null) {

                translationAdapter.notifyDataSetChanged();

            }

        }
    };

    @Override
    protected void onResume() {

        super.onResume();

        // Registering here and unregistering in onPause pairs each registration with its removal
        // and limits refreshes to the time the activity is in the foreground.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(refreshUIReceiver, new IntentFilter("com.belnerio.holyquranlite.action.REFRESH_UI"));

    }

    @Override
    protected void onPause() {

        super.onPause();

        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(refreshUIReceiver);

    }

}
