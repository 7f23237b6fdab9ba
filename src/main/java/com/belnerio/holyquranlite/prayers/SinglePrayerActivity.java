/*
 * Displays a single prayer request opened through a link, reusing the prayer_item row layout as a
 * full screen. onCreate takes the id from the last path segment of the intent's data URI and asks
 * WebService for it, and the success callback stores the result in prayer and fills the views.
 * Both buttons read prayer and return early until that callback has run. The pray button sends a
 * stats update, signed with a Firebase ID token when a user is signed in, then copies the returned
 * counts back into prayer and the views.
 */
package com.belnerio.holyquranlite.prayers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Prayer;
import com.belnerio.holyquranlite.models.PrayerStats;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.io.File;
import java.util.Calendar;

public class SinglePrayerActivity extends BaseActivity {

    private TextView txtTitle;
    private TextView txtSubTitle;
    private ImageView imgIcon;
    private TextView txtText;
    private TextView txtCountValue;
    private TextView txtUserValue;

    private TextView btnPray;
    private TextView btnShare;

    /**
     * Null until getPrayer succeeds. After that the pray callback updates it in place, so the
     * model and the visible counts stay in step.
     */
    public Prayer prayer;

    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme();

        title = getString(R.string.request_ummah_community);

        super.onCreate(savedInstanceState);


        setContentView(R.layout.prayer_item);

        txtTitle = findViewById(R.id.txtTitle);
        txtSubTitle = findViewById(R.id.txtSubTitle);
        imgIcon = findViewById(R.id.imgIcon);
        txtText = findViewById(R.id.txtText);
        txtCountValue = findViewById(R.id.txtCountValue);
        txtUserValue = findViewById(R.id.txtUserValue);
        btnPray = findViewById(R.id.btnPrayer);
        btnShare = findViewById(R.id.btnShare);
        loading = findViewById(R.id.loading);
        // Hidden from the start, and shown only if a loaded prayer reports isLoading.
        loading.setVisibility(View.GONE);

        btnPray.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

        txtTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        txtTitle.setTypeface(App.typeFaceAvenir);
        txtSubTitle.setTextColor(Color.BLACK);
        txtSubTitle.setTypeface(App.typeFaceAvenir);
        txtText.setTextColor(Color.BLACK);
        txtText.setTypeface(App.typeFaceAvenir);
        txtUserValue.setTypeface(App.typeFaceAvenirLight);
        txtCountValue.setTypeface(App.typeFaceAvenirLight);


        Intent intent = getIntent();

        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();

            if (data != null) {
                // the prayer id is the last path segment of the link
                String id = data.toString().substring(data.toString().lastIndexOf(File.separator) + 1);
                if (id != null) {

                    // The request completes later on its listener, so every view lookup above has
                    // already happened by the time onSuccess touches them.
                    new WebService(getApplicationContext(), new WebServiceListener() {
                        @Override
                        public void onSuccess(Object response) {
                            // A null or non-Prayer response leaves the screen blank and prayer
                            // null, which keeps both buttons inert.
                            if (response != null && response instanceof Prayer) {
                                prayer = (Prayer) response;

                                if (prayer.getProfilePic() != null && prayer.getProfilePic().length() > 0) {
                                    Glide.with(imgIcon.getContext())
                                            .load(prayer.getProfilePic())
                                            .dontAnimate()
                                            .into(imgIcon);
                                }

                                txtText.setText(prayer.getText());
                                txtTitle.setText(prayer.getName());

                                // The subtitle is relative time followed by location. With
                                // showCity on, city A and country B give something like 5 mins.
                                // ago | A, B, and the country is dropped along with an empty city.
                                // With showCity off only the country is appended. A missing
                                // creation date leaves the string starting with the separator.
                                String name = "";
                                if (prayer.getDateCreated() != null) {
                                    Calendar now = Calendar.getInstance();
                                    long nowDate = now.getTimeInMillis();
                                    // SECOND_IN_MILLIS lets spans under a minute show as seconds
                                    // rather than as zero minutes, and FORMAT_ABBREV_ALL shortens
                                    // the unit words.
                                    name = DateUtils.getRelativeTimeSpanString(prayer.getDateCreated().getTime(),
                                            nowDate,
                                            DateUtils.SECOND_IN_MILLIS,
                                            DateUtils.FORMAT_ABBREV_ALL).toString();
                                }

                                if (prayer.isShowCity()) {
                                    if (prayer.getCity() != null && prayer.getCity().length() > 0) {
                                        name += " | " + prayer.getCity();

                                        if (prayer.getCountry() != null && prayer.getCountry().length() > 0) {
                                            name += ", " + prayer.getCountry();
                                        }
                                    }
                                } else {
                                    if (prayer.getCountry() != null && prayer.getCountry().length() > 0) {
                                        name += " | " + prayer.getCountry();
                                    }
                                }

                                txtSubTitle.setText(name);
                                txtCountValue.setText(prayer.getCountValue() + " " + getString(R.string.ameen));

                                // Counts above one read People, while one and zero both read
                                // Person, so 0 shows as from 0 Person.
                                if (prayer.getUserValue() > 1) {
                                    txtUserValue.setText(" from " + prayer.getUserValue() + " People");
                                } else {
                                    txtUserValue.setText(" from " + prayer.getUserValue() + " Person");
                                }

                                if (prayer.isShowPic()) {
                                    imgIcon.setVisibility(View.VISIBLE);
                                } else {
                                    imgIcon.setVisibility(View.GONE);
                                }

                                // The spinner replaces the pray button while the model is flagged
                                // as loading. This screen only ever clears that flag, so the flag
                                // reflects what the loaded Prayer carried.
                                if (prayer.isLoading()) {
                                    btnPray.setVisibility(View.GONE);
                                    loading.setVisibility(View.VISIBLE);
                                } else {
                                    btnPray.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                }

                            }
                        }

                        @Override
                        public void onError(Object object) {
                            // On failure prayer stays null, so the pray and share buttons keep
                            // doing nothing.
                            Toast.makeText(getApplicationContext(), "Could not load the prayer", Toast.LENGTH_SHORT).show();
                        }
                    }).getPrayer(id);

                }
            }
        }

        btnPray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // nothing to pray for until the prayer has been loaded
                if (prayer == null) {
                    return;
                }

                // One listener serves both the signed-in and the anonymous paths below, so the
                // response is handled in one place.
                WebService webService = new WebService(App.getContext(), new WebServiceListener() {
                    @Override
                    public void onSuccess(Object response) {

                        // The response replaces the local counts rather than incrementing them, so
                        // the screen shows the server's totals after the vote.
                        if (response != null && response instanceof PrayerStats && prayer != null) {
                            prayer.setLoading(false);
                            prayer.setCountValue(((PrayerStats) response).getCountValue());
                            prayer.setUserValue(((PrayerStats) response).getUserValue());
                            txtCountValue.setText(((PrayerStats) response).getCountValue() + " "
                                    + getString(R.string.ameen));

                            if (prayer.getUserValue() > 1) {
                                txtUserValue.setText(" from " + ((PrayerStats) response).getUserValue() + " People");
                            } else {
                                txtUserValue.setText(" from " + ((PrayerStats) response).getUserValue() + " Person");
                            }

                            Toast.makeText(getApplicationContext(), getString(R.string.thank_you), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Object object) {
                        Toast.makeText(getApplicationContext(), getString(R.string.prayer_not_submitted), Toast.LENGTH_SHORT).show();
                    }
                });

                // When a user is signed in, the cached ID token is requested, since false does not
                // force a refresh. The update is sent only if that call succeeds with a non-null
                // token, and a failed call shows the exception message, possibly empty, and sends
                // nothing. Without a user the update goes out with a null token.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    user.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(@NonNull Task<GetTokenResult> task) {

                            if (task.isSuccessful()) {
                                String idToken = task.getResult().getToken();
                                if (idToken != null) {
                                    webService.updatePrayerStats(idToken, prayer.getId(), false);
                                }
                            } else {

                                String uiError = "";

                                if (task.getException() != null && task.getException().getMessage() != null) {
                                    uiError = uiError.concat(task.getException().getMessage());
                                }

                                Toast.makeText(v.getContext(), uiError, Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

                } else {

                    webService.updatePrayerStats(null, prayer.getId(), false);
                }

            }
        });


        // share Prayer
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prayer == null) {
                    return;
                }

                // The share text is formatted from a resource with the prayer's name, or empty
                // text when the name is null, and its id.
                String text = getString(R.string.just_found_prayer_request_let_make_dua, (prayer.getName() != null ? prayer.getName() : ""), prayer.getId());

                share(text, v.getContext());

            }
        });

    }


    /**
     * Builds a plain-text ACTION_SEND intent and opens it through a chooser, started from the
     * clicked view's context.
     */
    private void share(String body, Context context) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, getString(R.string.request_a_prayer)));

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and then HomeActivity is started with
        // CLEAR_TOP and NEW_TASK. If the task already holds HomeActivity, the activities above it
        // are cleared; otherwise a new one is started, which also covers arriving straight from a
        // link.
        super.onBackPressed();

        Intent intent = new Intent(SinglePrayerActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
}
