/*
 * Shows the manual minute correction stored for each of seven prayer slots and opens a number
 * picker dialog when a row is tapped. Row names come from the first seven SalahUtil entries, and
 * refresh turns each stored correction into a label with a singular or plural unit. The picker
 * reports back through onValueChange, which saves the value, relabels the rows and reschedules
 * every alarm, so the list and the alarms stay in step with the preferences.
 */
package com.belnerio.holyquranlite.prayertimes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.fragments.NumberPickerDialog;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

public class ManualCorrectionsActivity extends BaseActivity implements AdapterView.OnItemClickListener, NumberPicker.OnValueChangeListener {


    private SalahUtil salahUtil = new SalahUtil();
    /**
     * Seven fixed labels, one per index 0 to 6; the list length comes from this array, so
     * SalahUtil must return at least seven entries.
     */
    private String[] settingList = {salahUtil.getSalahs().get(0).getSalahName(), salahUtil.getSalahs().get(1).getSalahName(), salahUtil.getSalahs().get(2).getSalahName(), salahUtil.getSalahs().get(3).getSalahName(), salahUtil.getSalahs().get(4).getSalahName(), salahUtil.getSalahs().get(5).getSalahName(), salahUtil.getSalahs().get(6).getSalahName()};
    /**
     * Placeholder text of zero minutes, shown only until the first refresh in onResume replaces it
     * with the stored values.
     */
    private String[] settingDesc = {"0 " + App.getContext().getString(R.string.minutes), "0 " + App.getContext().getString(R.string.minutes), "0 " + App.getContext().getString(R.string.minutes), "0 " + App.getContext().getString(R.string.minutes), "0 " + App.getContext().getString(R.string.minutes), "0 " + App.getContext().getString(R.string.minutes), "0 " + App.getContext().getString(R.string.minutes)};
    private MyCustomAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.manual_corrections);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The banner container appears only when no purchase flag is set; the AdView stays hidden.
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
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
        }

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped list position is handed on to the picker, so the row order must follow the
        // correction indices 0 to 6.
        showNumberPicker(position);
    }

    /**
     * Each slot uses the plural unit only when the magnitude exceeds one: -5 gives "-5 " plus the
     * minutes string, while 1, -1 and 0 take the singular minute string.
     */
    private void refresh() {
        int fajr = PreferenceUtil.getManualCorrection(0);
        settingDesc[0] = fajr > 1 || fajr < -1 ? fajr + " " + App.getContext().getString(R.string.minutes) : fajr + " " + App.getContext().getString(R.string.minute);

        int sunrise = PreferenceUtil.getManualCorrection(1);
        settingDesc[1] = sunrise > 1 || sunrise < -1 ? sunrise + " " + App.getContext().getString(R.string.minutes) : sunrise + " " + App.getContext().getString(R.string.minute);

        int dhuhr = PreferenceUtil.getManualCorrection(2);
        settingDesc[2] = dhuhr > 1 || dhuhr < -1 ? dhuhr + " " + App.getContext().getString(R.string.minutes) : dhuhr + " " + App.getContext().getString(R.string.minute);

        int asr = PreferenceUtil.getManualCorrection(3);
        settingDesc[3] = asr > 1 || asr < -1 ? asr + " " + App.getContext().getString(R.string.minutes) : asr + " " + App.getContext().getString(R.string.minute);

        int sunset = PreferenceUtil.getManualCorrection(4);
        settingDesc[4] = sunset > 1 || sunset < -1 ? sunset + " " + App.getContext().getString(R.string.minutes) : sunset + " " + App.getContext().getString(R.string.minute);

        int maghrib = PreferenceUtil.getManualCorrection(5);
        settingDesc[5] = maghrib > 1 || maghrib < -1 ? maghrib + " " + App.getContext().getString(R.string.minutes) : maghrib + " " + App.getContext().getString(R.string.minute);

        int isha = PreferenceUtil.getManualCorrection(6);
        settingDesc[6] = isha > 1 || isha < -1 ? isha + " " + App.getContext().getString(R.string.minutes) : isha + " " + App.getContext().getString(R.string.minute);

        // The adapter is null if refresh runs before onCreate has built it; this guard skips the
        // redraw in that case.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The picker value is read with an offset of 60, so a picker value of 65 saves +5 minutes
        // and a value of 55 saves -5.
        PreferenceUtil.saveManualCorrection(newVal, picker.getValue() - 60);
        refresh();
        // Rescheduling follows the save so the alarms pick up the new correction at once.
        Util.scheduleAllAlarms(true);
    }

    int index = 0;

    /**
     * The dialog is shown through the platform fragment manager, and this activity receives its
     * value change callbacks.
     */
    public void showNumberPicker(int value) {
        NumberPickerDialog picker = NumberPickerDialog.newInstance(value);
        picker.setValueChangeListener(this);
        picker.show(getFragmentManager(), "time picker");
    }

    /**
     * Adapter that reads the two parallel label arrays by position; getItem and getItemId both
     * just return the position.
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

            if (convertView == null) {

                holder = new ViewHolder();
                row = mInflater.inflate(R.layout.setting_listitem, null);

                holder.txtName = (TextView) row.findViewById(R.id.txtName);
                holder.txtDesc = (TextView) row.findViewById(R.id.txtDesc);

                // Fonts are set only when a row is first inflated; recycled rows keep them, so
                // only the text is reset below.
                holder.txtName.setTypeface(App.typeFaceAvenir);
                holder.txtDesc.setTypeface(App.typeFaceAvenirLight);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.txtName.setText(settingList[position]);
            holder.txtDesc.setText(settingDesc[position]);
            return row;
        }

    }

    public static class ViewHolder {
        private TextView txtName;

        private TextView txtDesc;
    }

}
