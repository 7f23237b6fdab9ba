/*
 * Shows nine prayer-time settings as a list, each row pairing a title from settingList with a
 * current value from settingDesc at the same index, both read by MyCustomAdapter. onCreate sets up
 * the ad banner, the list and a location callback, and onResume refills the value slots from
 * PreferenceUtil each time the screen returns. A tap is routed by row position to another
 * activity, a location lookup or a single-choice dialog. Each dialog saves the choice, rewrites
 * its settingDesc slot and notifies the adapter; three of the five also reschedule all alarms.
 */
package com.belnerio.holyquranlite.prayertimes;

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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseLocationActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.SettingsActivity;
import com.belnerio.holyquranlite.prayertimes.models.CalcMethod;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;

public class PrayerTimeSettingsActivity extends BaseLocationActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Row titles resolved from the application context when the activity instance is created;
	 * their order is the position order used by onItemClick and by the settingDesc slots.
	 */
	private String[] settingList = {
            App.getContext().getString(R.string.location), App.getContext().getString(R.string.adhan_notifications), App.getContext().getString(R.string.prayer_times_calculation_method),
            App.getContext().getString(R.string.asr_calculation_juristic_method), App.getContext().getString(R.string.high_latitude_adjustment),
            App.getContext().getString(R.string.manual_corrections),
            App.getContext().getString(R.string.daylight_saving_time), App.getContext().getString(R.string.imsak),
            App.getContext().getString(R.string.hijri_date_correction) };

	/**
	 * Default row values shown until replaced: slot 0 by the address, slots 2 to 8 by onResume and
	 * the dialogs, while slot 1 keeps this text.
	 */
	private String[] settingDesc = {
            App.getContext().getString(R.string.detect_your_location), App.getContext().getString(R.string.select_different_adhans_and_options), App.getContext().getString(R.string.select_calculation_method),
            App.getContext().getString(R.string.standard_shafi_maliki_hanbali), App.getContext().getString(R.string.angle_based_method),
            "0, 0, 0, 0, 0, 0",
            App.getContext().getString(R.string.auto), App.getContext().getString(R.string.minutes_before_fajr, "0"),
            App.getContext().getString(R.string.day_adjust, "0") };
	/**
	 * Stays null until onCreate builds it, which is why the dialog callbacks check it before
	 * notifying.
	 */
	private MyCustomAdapter mAdapter = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme();
		
		// title and rootLayout are assigned before super.onCreate, so they are already set when
		// the base class's onCreate runs.
		this.title = getString(R.string.prayer_times_settings);
		this.rootLayout = R.id.root;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
			
		adViewAdmob = (AdView) findViewById(R.id.adView);
		adViewAdmob.setVisibility(View.GONE);
		adContainer = (LinearLayout) findViewById(R.id.banner_container);
				
		// Any one of the three paid flags hides the banner container; only when all are false is
		// it shown.
		if(isFullVersion || isMonthly || isYearly)
		    adContainer.setVisibility(View.GONE);
		else
		    adContainer.setVisibility(View.VISIBLE);
		
		
		mAdapter = new MyCustomAdapter();
		ListView lv = (ListView) this.findViewById(R.id.listView);
		lv.setOnItemClickListener(this);

		lv.setAdapter(mAdapter);
		// set current address
		String currentAddress = Util.getCurrentAddress();
		// Without a stored address the row keeps its default prompt text.
		if (currentAddress != null)
			settingDesc[0] = currentAddress;
		
		// Receives the outcome of getLocation, which is started from the first row in onItemClick.
		locationListener = new BaseLocationActivity.LocationListener() {
			
			@Override
			public void locationStatus(String currentAddress, int status) {
				// Only status 1 with a non-null address counts as success; other statuses leave
				// the row and show no toast.
				if (status == 1 && currentAddress != null) {
					settingDesc[0] = currentAddress;
					mAdapter.notifyDataSetChanged();
					
					Toast toast = Toast.makeText(PrayerTimeSettingsActivity.this,
							currentAddress, Toast.LENGTH_SHORT);
					toast.show();
				}

			}
		};
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// settingDesc is only assigned at its declaration, with nine entries, so this check passes
		// on every resume.
		if (settingDesc != null && settingDesc.length > 0) {
			
			CalcMethod cm = com.belnerio.holyquranlite.prayertimes.util.Util.getPrayerMethodName(PreferenceUtil.getPrayerCalcMethod());
			// An unknown stored method gives a null CalcMethod, and the row then shows an empty
			// string.
			settingDesc[2] = cm != null ? cm.getName() : "";
			settingDesc[3] = com.belnerio.holyquranlite.prayertimes.util.Util.getAsrCalMethodName(PreferenceUtil.getAsarCalcMethod());
			settingDesc[4] = com.belnerio.holyquranlite.prayertimes.util.Util.getHighLatAdjustmentName(PreferenceUtil.getFajarAdjustmentMethod());
			
			// Indexes 0 to 6 are read in the order fajr, sunrise, dhuhr, asr, maghrib, isha,
			// midnight; stored values 2,0,0,0,0,-1,0 give the text "2, 0, 0, 0, 0, -1, 0".
			int fajr = PreferenceUtil.getManualCorrection(0);
			int sunrise = PreferenceUtil.getManualCorrection(1);
			int dhuhr = PreferenceUtil.getManualCorrection(2);
			int asar = PreferenceUtil.getManualCorrection(3);
			int maghrib = PreferenceUtil.getManualCorrection(4);
			int isha = PreferenceUtil.getManualCorrection(5);
			int midnight = PreferenceUtil.getManualCorrection(6);
			settingDesc[5] = fajr + ", " + sunrise + ", " + dhuhr + ", " + asar + ", " + maghrib + ", " + isha + ", " + midnight;
			
			int daySaving = PreferenceUtil.getDayLightSaving();
			String sDay = getString(R.string.auto);
			// Stored 0 shows the auto text and -1 or 1 shows a signed hour adjustment; any other
			// value keeps the auto text set above.
			switch (daySaving) {
				case 0:
					sDay = getString(R.string.auto);
					break;
		
				case -1:
					sDay = getString(R.string.hour_adjust, "-1");
					break;
		
				case 1:
					sDay = getString(R.string.hour_adjust, "+1");
					break;
				default:
					break;
			}
			settingDesc[6] = sDay;
			// The stored imsak value is shown as a count of minutes before fajr.
			settingDesc[7] = getString(R.string.minutes_before_fajr, PreferenceUtil.getImsakTime() + "");
			
			int hijriDays = PreferenceUtil.getHijriDays();
			String hDays = getString(R.string.day_adjust, "0");	
			// Stored values -2, -1, 1 and 2 get signed labels; 0 and any value outside that range
			// keep the "0" label.
			switch (hijriDays) {
				case -2:					
					hDays = getString(R.string.day_adjust, "-2");
					break;
					
				case -1:					
					hDays = getString(R.string.day_adjust, "-1");
					break;
				
				case 1:
					hDays = getString(R.string.day_adjust, "+1");
					break;

				case 2:					
					hDays = getString(R.string.day_adjust, "+2");
					break;
					
			}
			settingDesc[8] = hDays;
			
			if(mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}
		
		
	}
	
	public static class ViewHolder {
		public TextView txtName;
		public TextView txtDesc;
	}

	public class MyCustomAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		private MyCustomAdapter() {
			mInflater = (LayoutInflater) PrayerTimeSettingsActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The row count comes from settingList, so settingDesc needs at least as many entries
			// or getView would go past its end.
			return settingList.length;
		}

		@Override
		public Object getItem(int position) {
			// The position itself serves as the item; the row text is read straight from the two
			// arrays in getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SettingsActivity.ViewHolder holder;

			// A new row view is inflated only when there is none to reuse; its fonts are set once
			// here, and reused rows keep them through the tag holder.
			if (convertView == null) {
				holder = new SettingsActivity.ViewHolder();
				convertView = mInflater.inflate(R.layout.setting_listitem, null);
				holder.txtName = (TextView) convertView
						.findViewById(R.id.txtName);
				holder.txtDesc = (TextView) convertView
						.findViewById(R.id.txtDesc);
				
				holder.txtName.setTypeface(App.typeFaceAvenir);
				holder.txtDesc.setTypeface(App.typeFaceAvenirLight);
				
				convertView.setTag(holder);
				
			} else {
				holder = (SettingsActivity.ViewHolder) convertView.getTag();
			}

			// Reused rows are always rebound, so a notifyDataSetChanged after a settingDesc change
			// shows the new value.
			holder.txtName.setText(settingList[position]);
			holder.txtDesc.setText(settingDesc[position]);

			
			return convertView;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every menu item, so no selection reaches the superclass handler.
		item.getItemId();
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions follow the settingList order, 0 being location and 8 the hijri correction.
		switch (position) {
		case 0: // location
			// The result arrives later through locationListener, not as a return value here.
			getLocation(true);
			break;
			
		case 1: // notifications
			startActivity(new Intent(this, NotificationsActivity.class));
			break;
			
		case 2: //prayer calc method
			startActivity(new Intent(this, PrayerCalcMethodActivity.class));
			break;
			
		case 3: //asr calc method
			showAsrCalDialog();
			break;
			
		case 4: //high lat adj
			showHighLatitudeAdjustmentDialog();
			break;
			
		case 5: //manual corrections
			startActivity(new Intent(this, ManualCorrectionsActivity.class));
			break;
			
		case 6: //day time saving
			showDayTimeSavingDialog();
			break;
			
		case 7: //imsak
			showImsakDialog();
			break;
			
		case 8: //hijri correction
			showHijriCorrectionDialog();
			break;
		default:
			break;
		}

	}
	
	private void showAsrCalDialog() {
		// The stored asr value is used directly as the checked index in this array.
		final String[] items = getResources().getStringArray(R.array.asar_calc_methods);
		
		final AlertDialog.Builder builder = new AlertDialog.Builder( this )
		    .setTitle( R.string.asr_calculation_juristic_method )
		    .setSingleChoiceItems( items, PreferenceUtil.getAsarCalcMethod(), new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	// The choice is saved and then read back from preferences to build the row
		        	// label, so the label matches what was stored.
		        	PreferenceUtil.saveAsarCalcMethod(item);
		        	settingDesc[3] = com.belnerio.holyquranlite.prayertimes.util.Util.getAsrCalMethodName(PreferenceUtil.getAsarCalcMethod());
					if (mAdapter != null)
						mAdapter.notifyDataSetChanged();
					// Asr timing changes prayer times, so every alarm is scheduled again with the
					// new setting.
					com.belnerio.holyquranlite.prayertimes.util.Util.scheduleAllAlarms(true);
					dialog.dismiss();
				}
		    } )
		    .setNegativeButton( R.string.cancel, null );

		builder.show();
	}
	
	private void showHighLatitudeAdjustmentDialog() {
		final String[] items = getResources().getStringArray(R.array.high_lat_adjustment_fajar_isha);
		
		final AlertDialog.Builder builder = new AlertDialog.Builder( this )
		    .setTitle( R.string.high_latitude_adjustment )
		    .setSingleChoiceItems( items, PreferenceUtil.getFajarAdjustmentMethod(), new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int item) {
		        	PreferenceUtil.saveFajarAdjustmentMethod(item);
		        	settingDesc[4] = com.belnerio.holyquranlite.prayertimes.util.Util.getHighLatAdjustmentName(PreferenceUtil.getFajarAdjustmentMethod());
					if (mAdapter != null)
						mAdapter.notifyDataSetChanged();
					com.belnerio.holyquranlite.prayertimes.util.Util.scheduleAllAlarms(true);
					dialog.dismiss();
				}
		    } )
		    .setNegativeButton( R.string.cancel, null );

		builder.show();
	}
	
	private void showDayTimeSavingDialog() {
		final String[] items = getResources().getStringArray(R.array.day_time_saving);
		// saved value -1 is shown at index 2
		int daySavingPref = PreferenceUtil.getDayLightSaving();
		// The dialog order is auto, +1, -1, so a stored -1 maps to index 2 while 0 and 1 map to
		// themselves.
		int selIndex = daySavingPref == -1 ? 2 : daySavingPref;
		
		final AlertDialog.Builder builder = new AlertDialog.Builder( this )
		    .setTitle( R.string.daylight_saving_time )
		    .setSingleChoiceItems( items, selIndex, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	String sDay = getString(R.string.auto);
		        	int daySaving = 0;
		    		// Reverses that mapping: index 2 is stored as -1, so a -1 preference reopens
		    		// at index 2.
		    		switch (which) {
		    			case 0:
		    				sDay = getString(R.string.auto);
		    				daySaving  = 0;
		    				break;
		    	
		    			case 1:
		    				sDay = getString(R.string.hour_adjust, "+1");
		    				daySaving  = 1;
		    				break;
		    	
		    			case 2:
		    				sDay = getString(R.string.hour_adjust, "-1");
		    				daySaving  = -1;
		    				break;
		    		}
		    		
		    		PreferenceUtil.saveDayLightSaving(daySaving);
		        	settingDesc[6] = sDay;
		        	if(mAdapter != null)
						mAdapter.notifyDataSetChanged();
					com.belnerio.holyquranlite.prayertimes.util.Util.scheduleAllAlarms(true);
					dialog.dismiss();
				}
		    } )
		    .setNegativeButton( R.string.cancel, null );

		builder.show();
	}
	
	private void showHijriCorrectionDialog() {
		final String[] items = getResources().getStringArray(R.array.hijri_days);
		int selIndex = 0;
		int day = PreferenceUtil.getHijriDays();
		// The selected index equals the day offset plus 2, so -1 gives index 1 and +2 gives index
		// 4; a value outside -2 to 2 leaves index 0.
		switch (day) {
		
		case -2:
			selIndex = 0;
			break;
			
		case -1:
			selIndex = 1;
			break;
			
		case 0:
			selIndex = 2;
			break;
			
		case 1:
			selIndex = 3;
			break;
			
		case 2:
			selIndex = 4;
			break;
		}
		
		final AlertDialog.Builder builder = new AlertDialog.Builder( this )
		    .setTitle( R.string.hijri_date_correction )
		    .setSingleChoiceItems( items, selIndex, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	String hDays = getString(R.string.day_adjust, "0");
		        	int day = 0;
		    		
		    		// Reverses the index mapping: index 0 saves -2 and index 4 saves +2. Unlike
		    		// the other time dialogs, no alarms are rescheduled after this change.
		    		switch (which) {
		    			case 0:
		    				day = -2;
		    				hDays = getString(R.string.day_adjust, "-2");
		    				break;
		    				
		    			case 1:
		    				day = -1;
		    				hDays = getString(R.string.day_adjust, "-1");
		    				break;
		    				
		    			case 2:
		    				day = 0;
		    				hDays = getString(R.string.day_adjust, "0");
		    				break;
		    				
		    			case 3:
		    				day = 1;
		    				hDays = getString(R.string.day_adjust, "+1");
		    				break;
		
		    			case 4:
		    				day = 2;
		    				hDays = getString(R.string.day_adjust, "+2");
		    				break;
		    		}
		    		
		    		PreferenceUtil.saveHijriDays(day);
		    		settingDesc[8] = hDays;
		    		if(mAdapter != null)
						mAdapter.notifyDataSetChanged();
					
					dialog.dismiss();
				}
		    } )
		    .setNegativeButton( R.string.cancel, null );

		builder.show();
	}
	
	private void showImsakDialog() {
		// Builds 31 entries for 0 to 30 minutes, so each index equals its minute count and can be
		// saved and preselected as is.
		final String[] items = new String[31];
		for (int i = 0; i < items.length; i++) {
			items[i] = getString(R.string.minutes_before_fajr, i + "");
		} 
		
		final AlertDialog.Builder builder = new AlertDialog.Builder( this )
		    .setTitle( R.string.imsak )
		    .setSingleChoiceItems( items, PreferenceUtil.getImsakTime(), new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	PreferenceUtil.saveImsakTime(which);
		        	// The row reuses the chosen entry's label, which matches the text onResume
		        	// builds from the same stored value.
		        	settingDesc[7] = items[which];
		        	if(mAdapter != null)
						mAdapter.notifyDataSetChanged();
					dialog.dismiss();
				}
		    } )
		    .setNegativeButton( R.string.cancel, null );

		builder.show();
	}
}
