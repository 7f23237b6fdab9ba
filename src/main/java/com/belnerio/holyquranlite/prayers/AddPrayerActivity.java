package com.belnerio.holyquranlite.prayers;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.databinding.ActivityAddPrayerBinding;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Form for a new prayer request. The prayer goes out with the signed-in user's ID token, the
 * stored location and the two show choices; on success the prayer lists reload when they resume.
 */
public class AddPrayerActivity extends BaseActivity {

    /**
     * Longest prayer accepted, in characters.
     */
    static final int TEXT_LIMIT = 300;

    /**
     * Sent for a city or country the stored location does not know. The lists treat "NA" as
     * missing, and it keeps the URL path segment from being empty.
     */
    static final String NOT_AVAILABLE = "NA";

    private ActivityAddPrayerBinding binding;
    private boolean posting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title = getString(R.string.request_a_prayer);
        super.onCreate(savedInstanceState);
        binding = ActivityAddPrayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.progressBar.setVisibility(View.GONE);
        binding.txtAddress.setText(Util.getAddress());

        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LIMIT)});
        showLimit(0);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showLimit(s.length());
            }
        });

        // CheckedTextView does not toggle itself.
        binding.chkShowCity.setChecked(true);
        binding.chkShowCity.setOnClickListener(v -> binding.chkShowCity.toggle());
        binding.chkShowPic.setChecked(true);
        binding.chkShowPic.setOnClickListener(v -> binding.chkShowPic.toggle());
    }

    private void showLimit(int length) {
        binding.txtLimit.setText(length + "/" + TEXT_LIMIT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_prayer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_post) {
            post();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A blank prayer, a missing user or a post already on its way sends nothing. The ID token is
     * the userId the server keys the prayer to.
     */
    private void post() {
        final String text = binding.editText.getText().toString().trim();
        if (text.length() == 0) {
            Toast.makeText(this, R.string.please_type_a_prayer_first, Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Toast.makeText(this, R.string.you_must_login_first, Toast.LENGTH_SHORT).show();
            return;
        }
        if (posting) {
            return;
        }
        posting = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        user.getIdToken(false).addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().getToken() != null) {
                submit(task.getResult().getToken(), text);
            } else {
                String error = "";
                if (task.getException() != null && task.getException().getMessage() != null) {
                    error = task.getException().getMessage();
                }
                failed(error);
            }
        });
    }

    /**
     * WebService puts every value into the URL path, so each text value is percent-encoded here;
     * a "/" in the prayer would otherwise split it into two segments.
     */
    private void submit(String idToken, String text) {
        double lat = 0;
        double lon = 0;
        String city = NOT_AVAILABLE;
        String country = NOT_AVAILABLE;
        Location location = PreferenceUtil.getLocation();
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
            if (location.getCityName() != null && location.getCityName().length() > 0) {
                city = location.getCityName();
            }
            if (location.getCountryName() != null && location.getCountryName().length() > 0) {
                country = location.getCountryName();
            }
        }
        new WebService(getApplicationContext(), new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                posting = false;
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.prayer_submitted, Toast.LENGTH_SHORT).show();
                Util.RELOAD_DATA = true;
                finish();
            }

            @Override
            public void onError(Object object) {
                failed(getString(R.string.prayer_not_submitted));
            }
        }).submitPrayer(Uri.encode(idToken), Uri.encode(text), lat, lon, Uri.encode(city),
                Uri.encode(country), binding.chkShowCity.isChecked(), binding.chkShowPic.isChecked());
    }

    private void failed(String message) {
        posting = false;
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
