/*
 * Lists the two custom twilight angles, for Fajr and Isha, read through PreferenceUtil, and lets
 * the user pick each one from a fixed string array in a single-choice dialog. A tap on row 0 or 1
 * maps to prayer index 0 or 6. The dialog saves the parsed angle, and refresh then rewrites the
 * shared settingDesc array that the adapter reads before the list is told to redraw. Every change
 * also reschedules all alarms, so the stored times follow the new angle.
 */
package com.belnerio.holyquranlite.prayertimes;

import android.content.Context;
import android.content.DialogInterface;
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
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

public class CustomAnglesActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Row labels; their order must match the position switch in onItemClick and the two slots that
     * refresh writes.
     */
    private String[] settingList = {"Fajr", "Isha"};
    /**
     * Filled once when the activity is built, then rewritten by refresh on every resume and after
     * each pick, so the adapter always shows the stored angle with a degree sign.
     */
    private String[] settingDesc = {PreferenceUtil.getCustomAngle(0) + "°", PreferenceUtil.getCustomAngle(6) + "°"};

    private MyCustomAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.custom_angles);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The banner container is shown only when none of the three purchase flags is set; the
        // AdView itself stays hidden either way.
        if (!isFullVersion && !isMonthly && !isYearly) {
            adContainer.setVisibility(View.VISIBLE);
        } else
            adContainer.setVisibility(View.GONE);

        mAdapter = new MyCustomAdapter();

        ListView lv = (ListView) findViewById(R.id.listView);

        lv.setOnItemClickListener(this);
        lv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored angles each time the screen returns, so values changed elsewhere
        // appear.
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No menu item is handled here; every selection is reported as consumed.
        switch (item.getItemId()) {
        }

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions other than 0 and 1 do nothing; the argument is the prayer index used by
        // PreferenceUtil and SalahUtil, so the second row passes 6.
        switch (position) {
            case 0:
                showAsrCalDialog(0);
                break;
            case 1:
                showAsrCalDialog(6);
                break;
        }
    }

    private void refresh() {
        settingDesc[0] = PreferenceUtil.getCustomAngle(0) + "°";
        settingDesc[1] = PreferenceUtil.getCustomAngle(6) + "°";
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the dialog title from the salah name at the given index and preselects the entry that
     * matches the stored angle.
     */
    private void showAsrCalDialog(final int prayer) {
        final String[] customAngles = getResources().getStringArray(R.array.custom_angles);
        SalahUtil salahUtil = new SalahUtil();
        new AlertDialog.Builder(this)
                .setTitle("Custom Angles " + salahUtil.getSalahs().get(prayer).getSalahName())
                .setSingleChoiceItems(customAngles, getIndex(prayer, customAngles), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen entry is parsed as a float, so each string in the array must
                        // be numeric or parseFloat throws here.
                        float angle = Float.parseFloat(customAngles[which]);
                        PreferenceUtil.saveCustomAngle(prayer, angle);
                        refresh();
                        // Saving and refreshing come before rescheduling so the alarms are built
                        // from the new angle; the dialog closes right after a pick, with no
                        // confirm button.
                        Util.scheduleAllAlarms(true);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Matches by text: the stored angle is turned into a string and compared with each entry, so
     * an entry matches only if it is written exactly as the stored value prints. With no match,
     * index 0 is checked.
     */
    private int getIndex(int prayer, String[] array) {
        for (int i = 0; i < array.length; i++) {
            String item = array[i];
            if (item != null && item.equals(PreferenceUtil.getCustomAngle(prayer) + ""))
                return i;
        }
        return 0;
    }

    /**
     * Shows one row per label, pairing settingList and settingDesc by position.
     */
    private class MyCustomAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public MyCustomAdapter() {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return settingList.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View row = convertView;

            // Rows are inflated once and then reused; the holder saved in the tag avoids repeated
            // findViewById calls on recycled rows.
            if (convertView == null) {

                holder = new ViewHolder();
                row = mInflater.inflate(R.layout.setting_listitem, null);

                holder.txtName = (TextView) row.findViewById(R.id.txtName);
                holder.txtDesc = (TextView) row.findViewById(R.id.txtDesc);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.txtName.setText(settingList[position]);
            holder.txtDesc.setText(settingDesc[position]);
            return row;
        }

    }

    private static class ViewHolder {
        private TextView txtName;

        private TextView txtDesc;
    }

}
