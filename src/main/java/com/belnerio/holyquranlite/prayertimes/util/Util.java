/*
 * Static helpers that turn the saved location and preferences into prayer times and pick the
 * current or next prayer. getPrayerTimes truncates the coordinates, takes the device's present UTC
 * offset, configures a SalahTimeUtil with the method, Asr rule, high-latitude rule and per-prayer
 * minute corrections, and returns one day of time strings. getPrayerTime, getCurrentPrayer and
 * getPrayerTimeTodayOrTomorow build on it and split those strings with parseTime. Other helpers
 * map ids to calculation methods or resource labels and reschedule prayer and Quran alarms from
 * preference flags. Most methods read App.getContext(), so they need an application context.
 */
package com.belnerio.holyquranlite.prayertimes.util;

import android.util.Log;
import android.widget.Toast;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.prayertimes.alarms.PrayerAlarmScheduler;
import com.belnerio.holyquranlite.prayertimes.models.CalcMethod;
import com.belnerio.holyquranlite.quran.alarms.AlarmScheduler;
import com.belnerio.holyquranlite.util.PreferenceUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Util {

    /**
     * Positions in the two-element arrays returned by parseTime and getParsedPrayerTime.
     */
    public static final int HOUR = 0;
    public static final int MINUTE = 1;
    public static final String ACTION_CALCULATE_PRAYER_TIMES = "com.belnerio.holyquranlite.ACTION_CALCULATE_PRAYER_TIMES";
    public static final String EXTRA_LOCATION = "com.belnerio.holyquranlite.EXTRA_LOCATION";
    private static final String TAG = Util.class.getSimpleName();

    /**
     * Builds the full method list on each call and returns the entry whose id field equals the
     * argument, not the one at that position; for example, id 7 returns the first entry. Returns
     * null when there is no context or no id matches.
     */
    public static CalcMethod getPrayerMethodName(int id) {
        if (null != App.getContext()) {
            final ArrayList<CalcMethod> methods = getPrayerCalcuationMethods();
            if (null != methods && methods.size() > 0) {
                for (CalcMethod method : methods) {
                    if (null != method) {
                        try {
                            if (method.getId() == id) {
                                return method;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } // methods != null && methods.size() > 0
        } // context != null

        return null;
    }

    /**
     * Indexes the resource array by position: an id at or past its length gives null, and a
     * negative id throws ArrayIndexOutOfBoundsException.
     */
    public static String getAsrCalMethodName(int id) {
        if (null != App.getContext()) {
            final String[] stringArray = App.getContext().getResources().getStringArray(R.array.asar_calc_methods);
            if (null != stringArray && stringArray.length > id) {
                return stringArray[id];
            }
        } // context != null
        return null;
    }

    /**
     * Same positional lookup as getAsrCalMethodName, against the high-latitude adjustment labels.
     */
    public static String getHighLatAdjustmentName(int id) {
        if (null != App.getContext()) {
            final String[] stringArray = App.getContext().getResources().getStringArray(R.array.high_lat_adjustment_fajar_isha);
            if (null != stringArray && stringArray.length > id) {
                return stringArray[id];
            }
        } // context != null
        return null;
    }

    /**
     * Only the exact five-dash string is rejected; a null argument throws NullPointerException
     * because equals is called on it.
     */
    public static boolean isTimeValid(String time) {
        if (time.equals("-----")) {
            return false;
        }
        return true;
    }

    /**
     * For example, "05:42 am" gives {5, 42}. Non-numeric parts throw NumberFormatException, and
     * null or empty input throws NullPointerException because parseTime then returns null.
     */
    public static int[] getParsedPrayerTime(String time) {
        final int[] hourMin = new int[2];
        final String[] parsedTime = parseTime(time);
        hourMin[HOUR] = Integer.parseInt(parsedTime[HOUR]);
        hourMin[MINUTE] = Integer.parseInt(parsedTime[MINUTE]);

        return hourMin;
    }

    /**
     * Takes the text before the first ':' as the hour and the text after it, up to the first
     * space, as the minute, so "13:05" gives {"13","05"} and "1:05 pm" gives {"1","05"}. Returns
     * null for null or empty input; text without ':' throws ArrayIndexOutOfBoundsException.
     */
    public static String[] parseTime(String hrTime) {
        String[] time = null;
        if (null != hrTime && hrTime.length() > 0) {
            final String[] hrSplit = hrTime.split(":");
            time = new String[2];
            time[HOUR] = hrSplit[HOUR];

            String minPart = hrSplit[MINUTE];
            if (null != minPart && minPart.length() > 0) {
                final String[] minSplit = minPart.split(" ");
                // Falls back to the whole minute part if splitting on a space leaves no pieces.
                if (minSplit.length > 0) {
                    time[MINUTE] = minSplit[HOUR];
                } else {
                    time[MINUTE] = minPart;
                }
            } // null!=minPart && minPart.length() > 0
        } // null!=hrTime && hrTime.length() > 0
        return time;
    }

    /**
     * Walks the per-prayer alarm flags and uses each array index as the prayer index given to the
     * scheduler; only entries equal to 1 get an alarm. With isPreviousCancel, that index's
     * existing alarm is cancelled before it is set again.
     */
    public static void scheduleAllAlarms(boolean isPreviousCancel) {
        final PrayerAlarmScheduler alarmScheduler = new PrayerAlarmScheduler();
        final int[] prayersAlarmStatus = PreferenceUtil.getPrayersAlarmStatus();
        for (int i = 0, n = prayersAlarmStatus.length; i < n; i++) {
            if (prayersAlarmStatus[i] == 1) {
                if (isPreviousCancel) {
                    alarmScheduler.cancelAlarm(App.getContext(), i);
                }
                alarmScheduler.setAlarm(App.getContext(), i);
            } // prayersAlarmStatus[i] == 1
        } // for ( int i = 0, n = prayersAlarmStatus.length; i < n; i++ )
    }

    /**
     * Same cancel-then-set pattern for three Quran reminders, each gated by its own preference
     * flag and identified to AlarmScheduler by the codes 31, 32 and 33.
     */
    public static void scheduleAllQuranAlarms(boolean isPreviousCancel) {
        final AlarmScheduler alarmScheduler = new AlarmScheduler();
        if (PreferenceUtil.isWaqiaNotification()) {
            if (isPreviousCancel) {
                alarmScheduler.cancelAlarm(App.getContext(), 31);
            }
            alarmScheduler.setAlarm(App.getContext(), 31);
        } // isWaqiaNotification
        if (PreferenceUtil.isKahfNotification()) {
            if (isPreviousCancel) {
                alarmScheduler.cancelAlarm(App.getContext(), 32);
            }
            alarmScheduler.setAlarm(App.getContext(), 32);
        } // isKahfNotification
        if (PreferenceUtil.isDailyVerseNotification()) {
            if (isPreviousCancel) {
                alarmScheduler.cancelAlarm(App.getContext(), 33);
            }
            alarmScheduler.setAlarm(App.getContext(), 33);
        } // isDailyVerseNotification
    }

    /**
     * Truncates toward zero instead of rounding, working on the printed decimal form from
     * Double.toString rather than the exact binary value; 24.8699 becomes 24.86 and -73.987
     * becomes -73.98.
     */
    public static double roundDouble(double value, int places) {
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.DOWN);
        return bd.doubleValue();
    }

    /**
     * Uses the current moment in the default locale as the date.
     */
    public static ArrayList<String> getPrayerTimes(Location location) {
        return getPrayerTimes(location, Calendar.getInstance(Locale.getDefault()));
    }

    public static ArrayList<String> getPrayerTimes(Location location, Calendar cal) {
        ArrayList<String> times = null;
        if (null != location) {
            // Cutting coordinates to two decimals means small location changes give identical
            // inputs.
            double latitude = roundDouble(location.getLatitude(), 2);
            double longitude = roundDouble(location.getLongitude(), 2);

            // Offset in hours of the default time zone at the current instant, daylight saving
            // included; for example, 19800000 ms gives 5.5. It is read for now, not for cal's
            // date.
            double timezone = Calendar.getInstance().getTimeZone()
                    .getOffset(Calendar.getInstance().getTimeInMillis()) / (1000.0 * 60 * 60);
            SalahTimeUtil prayers = new SalahTimeUtil();
            prayers.setTimeFormat(0);
            prayers.setCalcMethod(PreferenceUtil.getPrayerCalcMethod());
            prayers.setAsrJuristic(PreferenceUtil.getAsarCalcMethod());
            prayers.setAdjustHighLats(PreferenceUtil.getFajarAdjustmentMethod());

            // One minute correction per prayer, in SalahUtil constant order, handed to tune.
            final int[] offsets = {PreferenceUtil.getManualCorrection(SalahUtil.FAJAR),
                    PreferenceUtil.getManualCorrection(SalahUtil.SUNRISE),
                    PreferenceUtil.getManualCorrection(SalahUtil.DHUHR),
                    PreferenceUtil.getManualCorrection(SalahUtil.ASR),
                    PreferenceUtil.getManualCorrection(SalahUtil.SUNSET),
                    PreferenceUtil.getManualCorrection(SalahUtil.MAGHRIB),
                    PreferenceUtil.getManualCorrection(SalahUtil.ISHA)};
            prayers.tune(offsets);

            times = prayers.getPrayerTimes(cal, latitude, longitude, timezone);
        } // null != location
        return times;
    }

    /**
     * Computes the whole day's list and picks one entry by prayer index; returns null for a null
     * location or an index past the end of the list.
     */
    public static String getPrayerTime(Location location, Calendar cal, int prayer) {
        ArrayList<String> timeCals = getPrayerTimes(location, cal);
        if (null != timeCals && timeCals.size() > prayer) {
            return timeCals.get(prayer);
        }
        return null;
    }

    /**
     * Returns the index of the last valid time today that is not after now. For example, at 14:00
     * with Fajr 05:00, Sunrise 06:20, Dhuhr 12:30 and Asr 15:45, the loop records 0, 1 and 2 and
     * stops at Asr, giving 2. Returns -1 before the first valid time or for a null location.
     */
    public static int getCurrentPrayer(Location location) {
        final Calendar cal = Calendar.getInstance();
        final ArrayList<String> timeCals = getPrayerTimes(location, cal);
        int prayer = -1;
        if (null != timeCals && timeCals.size() > 0) {
            final int size = timeCals.size();
            for (int i = 0; i < size; i++) {
                final String time = timeCals.get(i);
                // A time the sun does not reach that day ("-----") has no hour to compare.
                if (!isTimeValid(time)) {
                    continue;
                }
                final int[] hourMin = getParsedPrayerTime(time);
                if (null == hourMin || hourMin.length != 2) {
                    continue;
                }
                // A fresh calendar carries today's date and the current milliseconds; only the
                // hour, minute and second are replaced.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourMin[HOUR]);
                calendar.set(Calendar.MINUTE, hourMin[MINUTE]);
                calendar.set(Calendar.SECOND, 0);
                // Stops at the first time later than now, so the list must be in chronological
                // order for the result to be right.
                if (calendar.after(cal)) {
                    break;
                } else {
                    prayer = i;
                }
            } // for ( int i = 0; i < size; i++ )
        } // timeCals != null && timeCals.size() > 0
        return prayer;
    }

    /**
     * Returns when a prayer's alarm should fire: the prayer's next occurrence, today or tomorrow,
     * minus the pre-alert minutes, or null after a toast if no valid time exists. The reference
     * moment is first moved forward by the pre-alert, so a prayer fewer than preAlert minutes away
     * counts as passed. For example, with preAlert 10 at 12:25 and Dhuhr at 12:30, the reference
     * is 12:35, Dhuhr moves to tomorrow, and the result is 10 minutes before tomorrow's Dhuhr.
     */
    public static Calendar getPrayerTimeTodayOrTomorow(int prayer) {

        final int preAlert = PreferenceUtil.getPreAlertTime();
        Calendar aprayCal = Calendar.getInstance();
        if (preAlert > 0) // pre-alert is selected
        {
            aprayCal.add(Calendar.MINUTE, preAlert);
        }
        // The shifted calendar serves as the date, so near midnight the pre-alert can make this
        // look up the next day's times.
        String time = getPrayerTime(PreferenceUtil.getLocation(), aprayCal, prayer);
        if (null != time && isTimeValid(time)) {
            final int[] hourMin = getParsedPrayerTime(time);
            if (null != hourMin && hourMin.length > 0) {
                Log.i(TAG, "Parsed Time = " + hourMin[HOUR] + ":" + hourMin[MINUTE]);
                // Today's date with the parsed hour and minute; seconds and milliseconds are
                // zeroed so the result falls exactly on the minute.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, hourMin[HOUR]);
                cal.set(Calendar.MINUTE, hourMin[MINUTE]);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);

                if (cal.after(aprayCal)) // got valid time, is greater than
                // today's time
                {
                    aprayCal = cal;
                } else {
                    // Tomorrow's time is computed again for tomorrow's date instead of reusing
                    // today's hour and minute.
                    aprayCal = cal; // get tomorrow(next day) time, because time
                    // is passed
                    aprayCal.add(Calendar.DAY_OF_MONTH, 1); // get tomorrow
                    // date based on today's date
                    aprayCal.set(Calendar.HOUR_OF_DAY, 0); // set hour for midnight curve
                    aprayCal.set(Calendar.SECOND, 0); // set second to zero

                    time = getPrayerTime(PreferenceUtil.getLocation(), aprayCal, prayer);
                    if (time != null && Util.isTimeValid(time)) {
                        final int[] parsedTime = getParsedPrayerTime(time);
                        // Only the hour, minute and second come from tomorrow's string;
                        // milliseconds were already zeroed on cal.
                        aprayCal.set(Calendar.HOUR_OF_DAY, parsedTime[Util.HOUR]);
                        aprayCal.set(Calendar.MINUTE, parsedTime[Util.MINUTE]);
                        aprayCal.set(Calendar.SECOND, 0);
                    } else {
                        Toast.makeText(App.getContext(), "No valid tomorrow time", Toast.LENGTH_SHORT).show();
                        return null;
                    }
                } // time is passed

                // Undoes the forward shift applied to the reference, so the returned moment is
                // preAlert minutes before the prayer.
                if (preAlert > 0) // pre-alert is selected
                {
                    aprayCal.add(Calendar.MINUTE, -preAlert);
                }
                return aprayCal;
            } else {
                Toast.makeText(App.getContext(), "Not valid time for prayer", Toast.LENGTH_SHORT).show();
            }
        } // time is valid
        else {
            Toast.makeText(App.getContext(), "No prayer time found for prayer " + prayer, Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Builds a new list on each call. List order differs from id order: id 7 comes first and id 16
     * is absent, so callers must look methods up by id, as getPrayerMethodName does.
     */
    public static ArrayList<CalcMethod> getPrayerCalcuationMethods() {
        final ArrayList<CalcMethod> methods = new ArrayList<>();
        methods.add(new CalcMethod(7, App.getContext().getString(R.string.custom_angles), 18, 18));
        methods.add(new CalcMethod(1, App.getContext().getString(R.string.university_of_islamic_sciences_karachi), 18, 18));
        methods.add(new CalcMethod(0, App.getContext().getString(R.string.shia_ithna_ashari_jafari), 16, 14)); // Ja'fari
        methods.add(new CalcMethod(2, App.getContext().getString(R.string.islamic_society_of_north_america), 15, 15));
        methods.add(new CalcMethod(3, App.getContext().getString(R.string.muslim_world_league), 18, 17));
        methods.add(new CalcMethod(4, App.getContext().getString(R.string.umm_al_qura_makkah), 18.5, 90));
        methods.add(new CalcMethod(5, App.getContext().getString(R.string.egyptian_general_authority_survey), 19.5, 17.5));
        methods.add(new CalcMethod(6, App.getContext().getString(R.string.institute_geophysics_university_tehran), 17.7, 15));
        methods.add(new CalcMethod(8, App.getContext().getString(R.string.algerian_minister_religious_affairs_wakf), 18, 17));
        methods.add(new CalcMethod(9, App.getContext().getString(R.string.diyanet_isleri_baskanligi), 18, 17));
        methods.add(new CalcMethod(10, App.getContext().getString(R.string.egyptian_general_authority), 20, 18));
        methods.add(new CalcMethod(11, App.getContext().getString(R.string.fixed_isha_angle_interval), 19.5, 90));
        methods.add(new CalcMethod(12, App.getContext().getString(R.string.franch_uoif_angle_12), 12, 12));
        methods.add(new CalcMethod(13, App.getContext().getString(R.string.france_angle_15), 15, 15));
        methods.add(new CalcMethod(14, App.getContext().getString(R.string.france_angle_18), 18, 18));
        methods.add(new CalcMethod(15, App.getContext().getString(R.string.jakim), 20, 18));
        methods.add(new CalcMethod(17, App.getContext().getString(R.string.muis), 20, 18));
        methods.add(new CalcMethod(18, App.getContext().getString(R.string.sihat_kemenag), 20, 18));
        methods.add(new CalcMethod(19, App.getContext().getString(R.string.tunisian_ministry_religious_affairs), 18, 18));
        methods.add(new CalcMethod(20, App.getContext().getString(R.string.uae_general_authority), 19.5, 90));

        return methods;
    }
}
