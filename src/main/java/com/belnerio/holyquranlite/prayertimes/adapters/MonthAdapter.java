/*
 * Shows one row of prayer times per day for a run of days starting today, all computed once when
 * the adapter is built. getTime reads the saved location and calculation preferences and asks
 * SalahTimeUtil for each day's times. It wraps those times, with a formatted date, in SalahUtil
 * objects. onBindViewHolder then reads seven time slots from each object by index. Without a saved
 * location the list is empty, and since nothing recomputes later, new settings or a new day need a
 * new adapter.
 */
package com.belnerio.holyquranlite.prayertimes.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.prayertimes.util.SalahTimeUtil;
import com.belnerio.holyquranlite.prayertimes.util.SalahUtil;
import com.belnerio.holyquranlite.prayertimes.util.Util;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MonthAdapter extends RecyclerView.Adapter {

    /**
     * Filled in the constructor and never changed afterwards; it holds one entry per row.
     */
    private  ArrayList<SalahUtil> prayerTimeArray;

    /**
     * Reassigned on every bind to the entry of the row being bound.
     */
    private  SalahUtil prayerTime;

    public MonthAdapter() {
        super();
        prayerTimeArray = getTime();
        prayerTime = new SalahUtil();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item30days, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            // Slots 0 to 6 fill Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib and Isha in that order,
            // so the array from getMonthPrayerTimes must keep that order.
            prayerTime = prayerTimeArray.get(position);
            ViewHolder vh = ((ViewHolder)holder);
            vh.textHeading.setText(prayerTime.getDate());
            vh.textFajarTime.setText(prayerTime.getTime(0));
            vh.textSunriseTime.setText(prayerTime.getTime(1));
            vh.textDhuhrTime.setText(prayerTime.getTime(2));
            vh.textAsrTime.setText(prayerTime.getTime(3));
            vh.textSunsetTime.setText(prayerTime.getTime(4));
            vh.textMaghribTime.setText(prayerTime.getTime(5));
            vh.textIshaTime.setText(prayerTime.getTime(6));
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when getTime found no saved location.
        if (prayerTimeArray != null && prayerTimeArray.size() > 0)
            return prayerTimeArray.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Label views get the light font, their matching time views the regular font, and the heading
     * the regular font in bold.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textHeading;
        private TextView textFajar;
        private TextView textSunrise;
        private TextView textDhuhr;
        private TextView textAsr;
        private TextView textSunset;
        private TextView textMaghrib;
        private TextView textIsha;
        private TextView textFajarTime;
        private TextView textSunriseTime;
        private TextView textDhuhrTime;
        private TextView textAsrTime;
        private TextView textSunsetTime;
        private TextView textMaghribTime;
        private TextView textIshaTime;


        public ViewHolder(View itemView) {
            super(itemView);
            textHeading = (TextView)itemView.findViewById(R.id.textHeading);
            textFajar= (TextView)itemView.findViewById(R.id.textFajar);
            textSunrise= (TextView)itemView.findViewById(R.id.textSunrise);
            textDhuhr= (TextView)itemView.findViewById(R.id.textDhuhr);
            textAsr= (TextView)itemView.findViewById(R.id.textAsr);
            textSunset= (TextView)itemView.findViewById(R.id.textSunset);
            textMaghrib= (TextView)itemView.findViewById(R.id.textMaghrib);
            textIsha= (TextView)itemView.findViewById(R.id.textIsha);
            textFajarTime = (TextView)itemView.findViewById(R.id.textFajarTime);
            textSunriseTime= (TextView)itemView.findViewById(R.id.textSunriseTime);
            textDhuhrTime = (TextView)itemView.findViewById(R.id.textDhuhrTime);
            textAsrTime = (TextView)itemView.findViewById(R.id.textAsrTime);
            textSunsetTime= (TextView)itemView.findViewById(R.id.textSunsetTime);
            textMaghribTime = (TextView)itemView.findViewById(R.id.textMaghribTime);
            textIshaTime = (TextView)itemView.findViewById(R.id.textIshaTime);
            textHeading.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            textFajar.setTypeface(App.typeFaceAvenirLight);
            textFajarTime.setTypeface(App.typeFaceAvenir);
            textSunrise.setTypeface(App.typeFaceAvenirLight);
            textSunriseTime.setTypeface(App.typeFaceAvenir);
            textDhuhr.setTypeface(App.typeFaceAvenirLight);
            textDhuhrTime.setTypeface(App.typeFaceAvenir);
            textAsr.setTypeface(App.typeFaceAvenirLight);
            textAsrTime.setTypeface(App.typeFaceAvenir);
            textSunset.setTypeface(App.typeFaceAvenirLight);
            textSunsetTime.setTypeface(App.typeFaceAvenir);
            textMaghrib.setTypeface(App.typeFaceAvenirLight);
            textMaghribTime.setTypeface(App.typeFaceAvenir);
            textIsha.setTypeface(App.typeFaceAvenirLight);
            textIshaTime.setTypeface(App.typeFaceAvenir);
        }
    }


    /**
     * Returns an empty list when no location is saved, which leaves the month view with no rows.
     */
    public ArrayList<SalahUtil> getTime() {
        ArrayList<SalahUtil> salahUtilArrayList = new ArrayList<>();

        Location currentLocation = PreferenceUtil.getLocation();
        if (currentLocation != null) {
            double timezone, mlat, mlng;
            mlat = currentLocation.getLatitude();
            // Latitude and longitude each pass through Util.roundDouble with 2 before any
            // calculation, and every row uses the same resulting pair.
            mlat = Util.roundDouble(mlat, 2);
            mlng = currentLocation.getLongitude();
            mlng = Util.roundDouble(mlng, 2);

            // Offset in hours, fractional for half-hour zones
            TimeZone tz = Calendar.getInstance().getTimeZone();
            // getOffset returns milliseconds and includes any daylight saving in effect at the
            // given instant. Dividing by 3,600,000 gives hours, so 19,800,000 becomes 5.5. The
            // offset is taken at each day's instant for that day's row.

            SalahTimeUtil pTime = new SalahTimeUtil();
            pTime.setTimeFormat(0);
            // Calculation method, Asr rule and high-latitude adjustment are read from preferences
            // once, so every row in the list uses the same settings.
            pTime.setCalcMethod(PreferenceUtil.getPrayerCalcMethod());
            pTime.setAsrJuristic(PreferenceUtil.getAsarCalcMethod());
            pTime.setAdjustHighLats(PreferenceUtil.getFajarAdjustmentMethod());
            int[] offsets = {0, 0, 0, 0, 0, 0, 0};
            // tune receives seven zeros, the same count as the time slots bound per row.
            pTime.tune(offsets);

            String[] setPrTime;
            String dateValue;
            Date now = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            // The row count is the length of the current month, but the loop starts from now, not
            // from the first of the month. On day 20 of a 30-day month, the 30 rows run from the
            // 20th to the 19th of the next month.
            int last = cal.getActualMaximum(Calendar.DATE);
            for (int i = 1; i <= last; i++) {

                // Computed inside the loop so a daylight-saving change partway through the run
                // alters only the days after it; a zone moving from +1 to +2 gives 1.0 before the
                // change and 2.0 after.
                timezone = tz.getOffset(cal.getTimeInMillis()) / (3600.0 * 1000);
                setPrTime = pTime.getMonthPrayerTimes(cal, mlat, mlng, timezone);
                SalahUtil salahUtil = new SalahUtil();
                salahUtil.setSalahTimes(setPrTime);
                // The date is formatted from cal before cal advances, so each row's label matches
                // the day its times were computed for.
                dateValue = getFormattedDate(cal);
                salahUtil.setDate(dateValue);
                salahUtilArrayList.add(salahUtil);
                // Calendar.add rolls into the next month and year when the run crosses a month
                // end.
                cal.add(Calendar.DATE, 1);
            }
        }

        return salahUtilArrayList;
    }

    /**
     * Formats as day/month/year with two-digit day and month, so day 5 of month 3 begins "05/03/".
     * It returns null if formatting throws.
     */
    private String getFormattedDate(Calendar cal) {

        cal.get(Calendar.YEAR);
        cal.get(Calendar.MONTH);
        cal.get(Calendar.DATE);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

// Using DateFormat format method we can create a string
// representation of a date with the defined format.
        String reportDate = null;
        try {
            reportDate = df.format(cal.getTime());
        } catch (Exception e) {

        }
        return reportDate;
    }

}
