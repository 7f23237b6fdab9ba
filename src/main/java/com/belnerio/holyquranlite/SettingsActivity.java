/*
 * Shows a list of six settings rows, each a title with a one-line description, and opens the
 * matching screen when a row is tapped. The titles and descriptions live in two parallel arrays
 * that the inner adapter reads, so a row's index selects its title, its description and its target
 * screen in onItemClick. onResume rewrites the account description from the signed-in Firebase
 * user and asks the adapter to redraw, so coming back from the profile screen shows the current
 * sign-in state. The ad banner container is shown only when none of the purchase flags is set.
 */
package com.belnerio.holyquranlite;

import android.content.Context;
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

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.belnerio.holyquranlite.prayertimes.PrayerTimeSettingsActivity;
import com.belnerio.holyquranlite.quran.QuranSettingsActivity;

public class SettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private MyCustomAdapter mAdapter;

    /**
     * Row titles, whose order must match settingDesc and the position cases in onItemClick. The
     * strings are resolved from the application context when the activity object is constructed,
     * so each instance keeps the language in effect at that moment.
     */
    private String[] settingList = {
            App.getContext().getResources().getString(R.string.account),
            App.getContext().getResources().getString(R.string.quran),
            App.getContext().getResources().getString(R.string.prayer_times),
            App.getContext().getResources().getString(R.string.themes),
            App.getContext().getResources().getString(R.string.app_language),
            App.getContext().getResources().getString(R.string.about_us),
    };
    /**
     * Row descriptions, parallel to settingList. Entry 0 is only a starting value, because
     * onResume replaces it on every resume.
     */
    private String[] settingDesc = {
            App.getContext().getResources().getString(R.string.logged_in_as),
            App.getContext().getResources().getString(R.string.tap_to_change_quran_related_settings),
            App.getContext().getResources().getString(R.string.tap_to_change_prayer_times_settings),
            App.getContext().getResources().getString(R.string.tap_to_change_theme),
            App.getContext().getResources().getString(R.string.tap_to_change_app_language),
            App.getContext().getResources().getString(R.string.get_to_know_us),
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the theme is in place before any view is inflated; title
        // is likewise assigned before the base class's onCreate runs.
        setTheme();
        title = getString(R.string.settings);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // The AdMob view in the layout is always hidden; only the banner container's visibility
        // depends on the purchase flags inherited from BaseActivity.
        adViewAdmob = findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);

        adContainer = findViewById(R.id.banner_container);
        if (isFullVersion || isMonthly || isYearly) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        mAdapter = new MyCustomAdapter();
        ListView mListView = findViewById(R.id.listView);

        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Labels the account row with the first non-null of display name, email and phone number,
        // falling back to the literal "user"; with no signed-in user the row shows the sign-in
        // text instead. For example, a user with no display name but an email shows the logged-in
        // text followed by that email.
        FirebaseUser currentuser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentuser != null) {
            if (currentuser.getDisplayName() != null) {
                settingDesc[0] = getString(R.string.logged_in_as) + " " + currentuser.getDisplayName();
            } else if (currentuser.getEmail() != null) {
                settingDesc[0] = getString(R.string.logged_in_as) + " " + currentuser.getEmail();
            } else if (currentuser.getPhoneNumber() != null) {
                settingDesc[0] = getString(R.string.logged_in_as) + " " + currentuser.getPhoneNumber();
            } else {
                settingDesc[0] = getString(R.string.logged_in_as) + " user";
            }
        } else {
            settingDesc[0] = getString(R.string.sign_in_or_sign_up);
        }

        // Redraws the rows so the new account text appears; the null check covers a resume before
        // the adapter exists.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions follow the array order: 0 account, 1 Quran, 2 prayer times, 3 themes, 4
        // language, 5 about. A new row needs a case here at the same index.
        switch (i) {
            case 0:
                startActivity(new Intent(this, UserProfileActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, QuranSettingsActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, PrayerTimeSettingsActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, ThemesActivity.class));
                break;
            case 4:
                startActivity(new Intent(getApplicationContext(), AppLanguageActivity.class));
                break;
            case 5:
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            default:
                break;
        }
    }

    public static class ViewHolder {
        public TextView txtName, txtDesc;
    }

    /**
     * The row count comes from settingList, so settingDesc must have at least as many entries or
     * getView indexes past its end.
     */
    public class MyCustomAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        private MyCustomAdapter() {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return settingList.length;
        }

        @Override
        public Object getItem(int position) {
            // Items are identified only by position; getView reads the row text straight from the
            // two arrays.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated once, and its text views, with fonts applied, are cached in a
            // ViewHolder tag; a recycled row reuses that holder and only has its text replaced.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.setting_listitem, null);
                holder.txtName = convertView.findViewById(R.id.txtName);
                holder.txtDesc = convertView.findViewById(R.id.txtDesc);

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
}
