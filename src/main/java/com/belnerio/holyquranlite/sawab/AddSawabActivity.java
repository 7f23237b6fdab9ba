/*
 * Two server calls drive the form. loadZikar fills the ZikarAdapter page by page, starting as soon
 * as the screen is built. The Post menu item runs post, which validates the form and then asks
 * Firebase for an ID token without blocking; submit then sends the request through WebService. The
 * posting flag and the progress bar are shared by these steps: post sets them, and a successful
 * submit or failed clears them.
 */
package com.belnerio.holyquranlite.sawab;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.databinding.ActivityAddSawabBinding;
import com.belnerio.holyquranlite.models.Location;
import com.belnerio.holyquranlite.models.Page;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.sawab.adapters.ZikarAdapter;
import com.belnerio.holyquranlite.util.PreferenceUtil;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

/**
 * Form for a new sawab request: pick a zikar from the server's list, set a target count and post
 * it with the signed-in user's ID token and the stored location. On success the sawab lists reload
 * when they resume.
 */
public class AddSawabActivity extends BaseActivity {

    /**
     * Inclusive bounds for the target, checked in post: 1 and 1000000 pass, 0 and 1000001 do not.
     */
    static final int MIN_TARGET = 1;
    static final int MAX_TARGET = 1000000;
    /**
     * The most characters the text box takes, enforced by the LengthFilter and shown by the
     * counter.
     */
    static final int TEXT_LIMIT = 300;

    /**
     * Zikar are fetched this many per page; further pages follow until the server's page count.
     */
    private static final int ZIKAR_PAGE_SIZE = 50;

    /**
     * Sent for a city or country the stored location does not know, so no URL segment is empty.
     */
    private static final String NOT_AVAILABLE = "NA";

    private ActivityAddSawabBinding binding;
    private ZikarAdapter zikarAdapter;
    /**
     * True from the token request until the post succeeds or fails, so a second tap on Post
     * meanwhile sends nothing.
     */
    private boolean posting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and title are set before super.onCreate, in the same order as
        // SupplicationCategoryActivity.
        setTheme();
        title = getString(R.string.esal_e_sawab_request);
        super.onCreate(savedInstanceState);
        binding = ActivityAddSawabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The progress bar shows only while a post is running.
        binding.progressBar.setVisibility(View.GONE);
        binding.txtAddress.setText(Util.getAddress());

        zikarAdapter = new ZikarAdapter();
        binding.recZikar.setLayoutManager(new LinearLayoutManager(this));
        binding.recZikar.setAdapter(zikarAdapter);

        // The filter cuts typed or pasted text at TEXT_LIMIT, so the counter stops at 300/300.
        binding.edtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LIMIT)});
        // Shows 0/300 before the first edit, because the watcher fires only on a change.
        showLimit(0);
        binding.edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the filter, so a 12-character text shows "12/300".
                showLimit(s.length());
            }
        });

        // CheckedTextView does not toggle itself.
        binding.chkShowCity.setChecked(true);
        binding.chkShowCity.setOnClickListener(v -> binding.chkShowCity.toggle());
        // Both boxes start checked; submit reads their state after the token arrives, not when
        // Post is tapped.
        binding.chkShowPic.setChecked(true);
        binding.chkShowPic.setOnClickListener(v -> binding.chkShowPic.toggle());

        // Pages are numbered from 1.
        loadZikar(1);
    }

    private void showLimit(int length) {
        binding.txtLimit.setText(length + "/" + TEXT_LIMIT);
    }

    /**
     * The zikar list reports its total as a page count, so the next page is asked for while the
     * page just received is below it.
     */
    private void loadZikar(int pageNo) {
        new WebService(getApplicationContext(), new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                // Any reply that is not a Page is ignored.
                if (object instanceof Page) {
                    Page page = (Page) object;
                    if (page.getContent() != null) {
                        // addData appends, so the list grows by one page at a time.
                        zikarAdapter.addData((ArrayList<Zikar>) page.getContent());
                    }
                    // With a total of 3, pages 1, 2 and 3 are asked for in turn, each after the
                    // one before has arrived, so the list keeps server order.
                    if (page.getPageNo() < page.getTotal()) {
                        loadZikar(page.getPageNo() + 1);
                    }
                }
            }

            @Override
            public void onError(Object object) {
                // A failed page stops the paging; the pages already loaded stay in the list.
                Toast.makeText(getApplicationContext(), R.string.something_went_wrong_try_again_later, Toast.LENGTH_SHORT).show();
            }
        }).getZikar(pageNo, ZIKAR_PAGE_SIZE);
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
     * Checks run in the order the form reads: zikar, target, then the signed-in user. A post
     * already on its way sends nothing.
     */
    private void post() {
        // Null when no zikar has been picked.
        final Zikar zikar = zikarAdapter.getSelectedItem();
        if (zikar == null || zikar.getId() == null) {
            Toast.makeText(this, R.string.select_zikar_first, Toast.LENGTH_SHORT).show();
            return;
        }
        long target;
        try {
            // Surrounding spaces are trimmed, so " 250 " reads as 250.
            target = Long.parseLong(binding.edtTarget.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty, non-numeric or too-large text becomes -1, which the range check below
            // rejects.
            target = -1;
        }
        if (target < MIN_TARGET || target > MAX_TARGET) {
            Toast.makeText(this, getString(R.string.target_should_be_between, MIN_TARGET, MAX_TARGET), Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Toast.makeText(this, R.string.you_must_login_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // The check comes after validation, so a wrong form still shows its message while a post
        // is running.
        if (posting) {
            return;
        }
        posting = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        final long targetValue = target;
        // With false, Firebase may return its cached token rather than fetching a new one.
        user.getIdToken(false).addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().getToken() != null) {
                submit(task.getResult().getToken(), zikar.getId(), targetValue);
            } else {
                // The toast is empty when the exception carries no message.
                String error = "";
                if (task.getException() != null && task.getException().getMessage() != null) {
                    error = task.getException().getMessage();
                }
                failed(error);
            }
        });
    }

    /**
     * WebService puts every value into the URL path, so text values are percent-encoded here. A new
     * request starts with a count of 0.
     */
    private void submit(String idToken, String zikarId, long targetValue) {
        // With no stored location, 0, 0 and NA are sent; an empty city or country name is also
        // sent as NA.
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
                Toast.makeText(getApplicationContext(), R.string.esal_e_sawab_request_submitted, Toast.LENGTH_SHORT).show();
                // The flag is set before finish, so it is already true when the sawab lists
                // resume.
                Util.RELOAD_DATA = true;
                finish();
            }

            @Override
            public void onError(Object object) {
                // The server's reply is not shown; the user gets a fixed message.
                failed(getString(R.string.esal_e_sawab_request_not_submitted));
            }
        }).submitSawab(Uri.encode(idToken), Uri.encode(zikarId), String.valueOf(targetValue), 0,
                lat, lon, Uri.encode(city), Uri.encode(country),
                binding.chkShowCity.isChecked(), binding.chkShowPic.isChecked());
    }

    /**
     * Clears the posting flag so the user can correct the form and post again.
     */
    private void failed(String message) {
        posting = false;
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
