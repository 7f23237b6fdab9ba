/*
 * Lists the prayer time calculation methods from Util as a single-choice list and stores the one
 * the user taps. Each row shows the method name, its Fajr and Isha values, and a radio button. The
 * button is checked by comparing the row's id with the saved method, so the preference, not the
 * ListView choice state, decides the mark. Choosing the custom method also opens
 * CustomAnglesActivity, and every choice reschedules all alarms.
 */
package com.belnerio.holyquranlite.prayertimes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.prayertimes.models.CalcMethod;
import com.belnerio.holyquranlite.prayertimes.util.SalahTimeUtil;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.util.ArrayList;

public class PrayerCalcMethodActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Supplies the Fajr and Isha names, at indices 0 and 6, for each row's subtitle.
     */
    SalahUtil salahUtil = new SalahUtil();

    private SingleChoiceAdapter singleChoiceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.prayer_times_calculation_method);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigle_choice_list);

        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // The banner container is shown only when none of the purchase flags is set.
        if (!isFullVersion && !isMonthly && !isYearly) {
            adContainer.setVisibility(View.VISIBLE);
        } else
            adContainer.setVisibility(View.GONE);

        ListView lv = (ListView) findViewById(R.id.listView);
        // Single choice mode is set, but the checked mark that is drawn comes from the saved
        // preference in getView.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        singleChoiceAdapter = new SingleChoiceAdapter();
        lv.setAdapter(singleChoiceAdapter);

        lv.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on resume refreshes the custom row's subtitle after the user returns from
        // CustomAnglesActivity with new angles.
        if (singleChoiceAdapter != null)
            singleChoiceAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem returns null when the method list is empty, and then a tap does nothing.
        CalcMethod calcMethod = singleChoiceAdapter.getItem(position);
        if (calcMethod != null) {
            // The method is saved before the list is redrawn, so getView checks the radio button
            // on the newly chosen row.
            PreferenceUtil.savePrayerCalcMethod(calcMethod.getId());
            if (singleChoiceAdapter != null)
                singleChoiceAdapter.notifyDataSetChanged();

            // 7 is the custom-angles method
            if (calcMethod.getId() == SalahTimeUtil.METHOD_CUSTOM)
                startActivity(new Intent(PrayerCalcMethodActivity.this, CustomAnglesActivity.class));
            // Runs for every choice, custom included, using the angles already stored; angles
            // picked later on the custom screen trigger their own reschedule there.
            Util.scheduleAllAlarms(true);
        }

    }

    /**
     * Holds the method list, fetched once when the adapter is built; on resume the list is only
     * redrawn, not reloaded.
     */
    private class SingleChoiceAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private ArrayList<CalcMethod> calcMethods;

        public SingleChoiceAdapter() {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            calcMethods = Util.getPrayerCalcuationMethods();

        }

        @Override
        public int getCount() {
            // A null or empty list yields zero rows.
            if (calcMethods != null && calcMethods.size() > 0)
                return calcMethods.size();
            return 0;
        }

        @Override
        public CalcMethod getItem(int position) {
            if (calcMethods != null && calcMethods.size() > 0)
                return calcMethods.get(position);
            return null;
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
                // Inflated rows are reused through the holder in the tag, and fonts are set only
                // at inflation.
                row = mInflater.inflate(R.layout.single_choice_list_item, null);

                holder.radioButton = (RadioButton) row.findViewById(R.id.radioButton);
                holder.txtHeading = (TextView) row.findViewById(R.id.txtHeading);
                holder.txtSubHeading = (TextView) row.findViewById(R.id.txtSubHeading);

                holder.txtHeading.setTypeface(App.typeFaceAvenir);
                holder.txtSubHeading.setTypeface(App.typeFaceAvenirLight);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CalcMethod calcMethod = getItem(position);
            if (calcMethod != null) {
                holder.txtHeading.setText(calcMethod.getName());
                // An Isha value of 90 or more is shown in minutes rather than degrees; for
                // example, 90 shows "90 " plus the minutes string. For id 7 the stored custom
                // angles are shown, and the unit follows the stored custom Isha value.
                if (calcMethod.getId() != SalahTimeUtil.METHOD_CUSTOM)
                    holder.txtSubHeading.setText(salahUtil.getSalahs().get(0).getSalahName() + ": " + calcMethod.getAngleFajr() + "°, " + salahUtil.getSalahs().get(6).getSalahName() + ": " + calcMethod.getAngleIsha() + (calcMethod.getAngleIsha() < 90 ? "°" : " " + getString(R.string.minutes)));
                else
                    holder.txtSubHeading.setText(salahUtil.getSalahs().get(0).getSalahName() + ": " + PreferenceUtil.getCustomAngle(0) + "°, " + salahUtil.getSalahs().get(6).getSalahName() + ": " + PreferenceUtil.getCustomAngle(6) + (PreferenceUtil.getCustomAngle(6) < 90 ? "°" : " " + getString(R.string.minutes)));

            }

            // The checked state is recomputed on every bind because rows are recycled, so a reused
            // row must be cleared as well as set.
            holder.radioButton.setChecked(PreferenceUtil.getPrayerCalcMethod() == calcMethod.getId());

            return row;
        }

    }

    private static class ViewHolder {
        private RadioButton radioButton;
        private TextView txtHeading;
        private TextView txtSubHeading;
    }

}
