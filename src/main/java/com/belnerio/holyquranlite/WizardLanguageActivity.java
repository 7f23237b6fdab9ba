/*
 * Lets the user pick the app language from a two-row list and then restarts into HomeActivity.
 * MyCustomAdapter builds rows from the parallel settingList and settingDesc arrays. onItemClick
 * maps the tapped position to a locale, saves extra reading preferences for the second language,
 * swaps the context held by App and clears the task.
 */
package com.belnerio.holyquranlite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belnerio.holyquranlite.util.LocaleManager;
import com.belnerio.holyquranlite.util.PreferenceUtil;

public class WizardLanguageActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wizard_language);

		TextView txtHeading = (TextView) findViewById(R.id.txtHeading);
		TextView txtSkip = (TextView) findViewById(R.id.txtSkip);
		// Skip is hidden, so choosing a row is the only way forward from this screen.
		txtSkip.setVisibility(View.GONE);

		txtHeading.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
		txtSkip.setTypeface(App.typeFaceAvenir);

		MyCustomAdapter adapter = new MyCustomAdapter();
		ListView lstLanguage = (ListView) findViewById(R.id.lstLanguage);
		lstLanguage.setOnItemClickListener(this);
		lstLanguage.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return true;
	}

	/**
	 * Index-aligned with settingDesc and with the switch in onItemClick: position 0 is English and
	 * position 1 the second entry, so adding a row needs a matching case there.
	 */
	private String[] settingList = { "English", "اردو" };
	private String[] settingDesc = { "English", "اردو" };

	public class MyCustomAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		private MyCustomAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// The count comes from settingList alone, so settingDesc must have at least as many
			// entries or getView throws ArrayIndexOutOfBoundsException.
			return settingList.length;
		}

		@Override
		public Object getItem(int position) {
			// The position itself, boxed to an Integer, serves as the item; nothing else
			// identifies a row.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			SettingsActivity.ViewHolder holder;
			View rowView = convertView;
			// When convertView is not null, we can reuse it directly, there is
			// no need
			// to reinflate it. We only inflate a new View when the convertView
			// supplied
			// by ListView is null.
			if (convertView == null) {
				holder = new SettingsActivity.ViewHolder();
				rowView = mInflater.inflate(R.layout.setting_listitem, null);
				holder.txtName = (TextView) rowView
						.findViewById(R.id.txtName);
				holder.txtDesc = (TextView) rowView
						.findViewById(R.id.txtDesc);

				holder.txtName.setTypeface(App.typeFaceAvenir);
				holder.txtDesc.setTypeface(App.typeFaceAvenirLight);
				rowView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (SettingsActivity.ViewHolder) convertView.getTag();
			}
			// Text is set on every call, reused rows included, so a recycled view never keeps the
			// label of its earlier position.
			holder.txtName.setText(settingList[position]);
			holder.txtDesc.setText(settingDesc[position]);

			return rowView;
		}
	}

	public static class ViewHolder {
		public TextView txtName;
		public TextView txtDesc;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		Context context = null;
		// Any position other than 0 or 1 leaves context null, so App keeps its current context,
		// but the user still goes on to HomeActivity.
		switch (position) {
		case 0:
			context = LocaleManager.setNewLocale(getApplicationContext(), "en");
			break;
		case 1:
			context = LocaleManager.setNewLocale(getApplicationContext(), "ur");
			// Only the second language also stores fixed script, translation, second translation
			// and translation reciter choices; the English case leaves whatever was saved before.
			PreferenceUtil.saveSelectedScript(2);
			PreferenceUtil.saveSelectedTranslation2(8);
			PreferenceUtil.saveSelectedTranslation(105);
			PreferenceUtil.saveSelectedReciterTrans(15);
			break;
		}

		if (context != null) {
			// The context returned by LocaleManager for the chosen language code is stored in App
			// in place of the previous one.
			App.setContext(context);
		}

		Intent gotoIntent = new Intent(WizardLanguageActivity.this,
				HomeActivity.class);
		// Clearing the task and starting a new one makes HomeActivity the only activity, so back
		// cannot return to the wizard and screens created under the old locale are gone.
		gotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(gotoIntent);
		finish();

	}

}
