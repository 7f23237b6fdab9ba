/*
 * Shows the Quran settings as a six-row list whose rows open sub-screens or a script picker, and
 * keeps each row's description text current. The parallel arrays settingList and settingDesc feed
 * MyCustomAdapter by position, and onItemClick uses the same positions to pick an action. Choosing
 * a script saves it through PreferenceUtil, resets the Arabic font, sets the static
 * Util.RELOAD_DATA flag and calls refresh(). refresh() rewrites several settingDesc entries from
 * stored preferences and redraws the list; onResume also calls it, so the text matches whatever
 * changed on a sub-screen.
 */
package com.belnerio.holyquranlite.quran;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.ArabicUtilities;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

public class QuranSettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Row titles, built at field initialisation through the application context because the
     * activity's own resources are not usable yet; the index order must match the cases in
     * onItemClick.
     */
    private String[] settingList = { App.getContext().getResources().getString(R.string.general),
            App.getContext().getResources().getString(R.string.script),
            App.getContext().getResources().getString(R.string.font_size),
            App.getContext().getResources().getString(R.string.translation),
            App.getContext().getResources().getString(R.string.reciter),
            App.getContext().getResources().getString(R.string.notifications)};

    /**
     * Row subtitles, indexed like settingList; entries 1 to 4 are overwritten by refresh(), so
     * their initial strings only show until the first refresh.
     */
    private String[] settingDesc = { App.getContext().getResources().getString(R.string.general),
                                     App.getContext().getResources().getString(R.string.tap_for_arabic_script),  App.getContext().getResources().getString(R.string.change_font_size),
            App.getContext().getResources().getString(R.string.select_translation),  App.getContext().getResources().getString(R.string.select_reciter),
            App.getContext().getResources().getString(R.string.set_daily_weekly_notifications)};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Theme and title are set before super.onCreate so they take effect before any view is
        // inflated.
        setTheme();
        title = getString(R.string.quran_settings);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // The AdMob view is always hidden; only the banner container's visibility depends on
        // purchase state.
        adViewAdmob = (AdView)findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Subscribers or full-version owners (any of the three flags) get no banner container;
        // everyone else sees it.
        if(isFullVersion || isMonthly || isYearly) {
            adContainer.setVisibility(LinearLayout.GONE);
        } else {
            adContainer.setVisibility(LinearLayout.VISIBLE);
        }

        // The inflater must exist before the adapter draws any row, because getView inflates with
        // it.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mAdapter = new MyCustomAdapter();

        ListView listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already created mAdapter, so refresh() can notify it; running here also
        // picks up changes made on the screens this activity launches.
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The switch has no cases, so every menu item is reported as handled and none reaches the
        // superclass.
        switch (item.getItemId()) {


            default:
        }
        return true;
    }


    private LayoutInflater mInflater;

    private MyCustomAdapter mAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch(position){

            // Positions 0 to 5 follow the order of settingList.
            case 0:
                Intent intent = new Intent(this, GeneralSettingsActivity.class);
                startActivity(intent);
                break;

            case 1:
                showScriptDialog();
                break;

            case 2:
                Intent itemFontSize = new Intent(this, FontSettingsActivity.class);
                startActivity(itemFontSize);
                break;

            case 3:
                Intent itemTranslation = new Intent(this, TranslationActivity.class);
                // TranslationActivity serves both the translation row and the reciter row, told
                // apart by the isTranslation extra.
                itemTranslation.putExtra("isTranslation", true);
                startActivity(itemTranslation);
                break;

            case 4:
                Intent itemAudio = new Intent(this, TranslationActivity.class);
                itemAudio.putExtra("isTranslation", false);
                startActivity(itemAudio);
                break;

            case 5:
                Intent itemSync = new Intent(this, QuranNotificationsActivity.class);
                startActivity(itemSync);
                break;
        }

    }

    /**
     * Stored script values 1 to 4 map to dialog rows 0 to 3 (value 3 preselects row 2). If the
     * value is outside that range, index keeps its previous value, starting at 0.
     */
    private void showScriptDialog() {

        scripts = getResources().getStringArray(R.array.script);

        Integer selectedScript = PreferenceUtil.getSelectedScript();

        switch(selectedScript){
            case 1:
                index = 0;
                break;
            case 2:
                index = 1;
                break;
            case 3:
                index = 2;
                break;
            case 4:
                index = 3;
                break;
        }

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(scripts, index, new DialogInterface.OnClickListener() {
                    // Tapping the row that is already selected does nothing and leaves the dialog
                    // open; any other row applies the change and closes the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                        if(index != which) {
                            changeScript(which);
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();

    }

    /**
     * Dialog selection index, kept as a field so the click listener can compare against it and so
     * it persists between dialog openings.
     */
    int index = 0;
    private String[] scripts;

    /**
     * Translates a dialog row back to a stored script value and applies it only if it differs from
     * the saved one. Rows 0, 2 and 3 save 1, 3 and 4 immediately. Row 1 first asks for
     * confirmation, and any unexpected row falls through to default, which saves script 3. Each
     * change resets the font, flags data for reload and refreshes the descriptions.
     */
    private void changeScript(int itemIndex) {

        // Guards against the script array never having been loaded by showScriptDialog.
        if(scripts != null && scripts.length > 0) {

            Integer selectedScript = PreferenceUtil.getSelectedScript();

            switch (itemIndex) {
                case 0:
                    if (selectedScript != 1) {
                        PreferenceUtil.saveSelectedScript(1);
                        ArabicUtilities.resetFont();
                        Util.RELOAD_DATA = true;
                        refresh();
                    }
                    break;
                case 1: // IndoPak
                    if (selectedScript != 2) {
                        // IndoPak is not saved here; the confirmation alert saves it only if the
                        // user agrees.
                        showIndoPakBetaAlert(2);
                    }
                    break;
                case 2:
                default:
                    if (selectedScript != 3) {
                        PreferenceUtil.saveSelectedScript(3);
                        ArabicUtilities.resetFont();
                        Util.RELOAD_DATA = true;
                        refresh();
                    }
                    break;
                case 3:
                    if (selectedScript != 4) {
                        PreferenceUtil.saveSelectedScript(4);
                        ArabicUtilities.resetFont();
                        Util.RELOAD_DATA = true;
                        refresh();
                    }
                    break;
            }

        }
    }

    /**
     * The script dialog has already been dismissed by its listener, so declining here leaves the
     * old script in place with no further UI.
     */
    private void showIndoPakBetaAlert(final int newScript){
        new AlertDialog.Builder(this,
                android.R.style.Theme_Material_Light_Dialog_Alert)
                .setTitle(R.string.indo_pak_asian)
                .setMessage(R.string.message_indo_pak_beta)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same save, font reset, reload flag and refresh sequence as the direct
                        // cases in changeScript.
                        PreferenceUtil.saveSelectedScript(newScript);
                        ArabicUtilities.resetFont();
                        Util.RELOAD_DATA = true;
                        refresh();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private class MyCustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return settingList.length;
        }

        @Override
        public Object getItem(int position) {
            // Items are identified only by position; the row text comes straight from the arrays
            // in getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // Typefaces and view lookups are done once per inflated row; recycled rows reuse the
            // ViewHolder stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the root layout's parameters come from the
                // ListView when it attaches the row.
                convertView = mInflater.inflate(R.layout.setting_listitem, null);
                holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
                holder.txtDesc = (TextView) convertView.findViewById(R.id.txtDesc);

                holder.txtName.setTypeface(App.typeFaceAvenir);
                holder.txtDesc.setTypeface(App.typeFaceAvenirLight);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.txtName.setText(settingList[position]);
            holder.txtDesc.setText(settingDesc[position]);

            return convertView;
        }
    }

    // Inner Helper Class for the adapter
    public static class ViewHolder
    {
        public TextView txtName;
        public TextView txtDesc;
    }

    /**
     * Rebuilds the description lines from current preferences and redraws the list.
     */
    private void refresh() {

        settingDesc[1] = Util.getSelectedScriptName();
        // With a script size of 24 and a translation size of 16 this gives "<script_size>: 24:
        // <translation_size>16", with no separator before the second number.
        settingDesc[2] = getString(R.string.script_size) + ": " + PreferenceUtil.getScriptFontSize()+": " + getString(R.string.translation_size)+ PreferenceUtil.getTranslationFontSize();

        // Each translation slot counts as selected when its value is not -1; two selections are
        // joined with a newline.
        String translation = null;
        if(PreferenceUtil.getSelectedTranslation() != -1) {
            translation = Util.getSelectedTranslationName() + "\n";
        }

        if(PreferenceUtil.getSelectedTranslation2() != -1) {
            if(translation != null) {
                translation = translation + Util.getSelectedTranslation2Name();
            } else {
                translation = Util.getSelectedTranslation2Name();
            }
        }

        // If no translation is selected, settingDesc[3] keeps whatever text it held before.
        if(translation != null) {
            settingDesc[3] = translation;
        }

        String reciter = null;
        if(PreferenceUtil.getSelectedReciter() != -1) {
            reciter = getString(R.string.reciter)+": "+  Util.getReciterName(PreferenceUtil.getSelectedReciter()) + "\n";
        }
        if(PreferenceUtil.getSelectedReciterTrans() != -1) {
            String reciterTrans = getString(R.string.reciter)+" "+ getString(R.string.translation)+": " + Util.getReciterName(PreferenceUtil.getSelectedReciterTrans());
            if(reciter != null) {
                reciter = reciter + reciterTrans;
            } else {
                reciter = reciterTrans;
            }
        }
        // Assigned even when neither reciter is selected, in which case the entry becomes null.
        settingDesc[4] = reciter;

        mAdapter.notifyDataSetChanged();
    }

}
