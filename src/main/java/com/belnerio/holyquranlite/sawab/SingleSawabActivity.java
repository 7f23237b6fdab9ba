/*
 * Shows one sawab request fetched from the web service by the id at the end of the URI the
 * activity was opened with. onCreate starts that request, then looks up and styles the views. The
 * listener's onSuccess stores the result in the sawab field and fills the title, subtitle, counts,
 * text, zikar label and images. The pray and share buttons read that same field and do nothing
 * while it is null, so they stay inert until a fetch succeeds. Pressing back finishes this screen
 * and opens the home screen.
 */
package com.belnerio.holyquranlite.sawab;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.HomeActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Sawab;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.io.File;

public class SingleSawabActivity extends BaseActivity {

    public TextView txtTitle;
    public ImageView imgIcon;
    /**
     * Null until onSuccess receives a Sawab; both click handlers check it before use.
     */
    private Sawab sawab;
    public TextView txtSubTitle;
    public ImageView imgZikar;
    public TextView txtZikar;
    public TextView txtZikarValue;
    public TextView txtTarget;
    public TextView txtTargetValue;
    public TextView txtText;
    public TextView txtCount;
    public TextView txtCountValue;
    public TextView txtUsers;
    public TextView txtUserValue;
    private TextView btnPray;
    private TextView btnShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        // The title is assigned before super.onCreate, so it is already set when the base class's
        // onCreate runs.
        title = getString(R.string.esal_e_sawab_ummah);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sawab_item);

        Intent intent = getIntent();
        if (intent != null) {
            intent.getAction();
            Uri uri = intent.getData();

            if (uri != null) {
                // The sawab id is the last path segment of the opened link
                String replaymentUrl = uri.toString();
                // Takes everything after the last "/" (File.separator on Android), so a link
                // ending in "/sawab/42" gives "42"; with no separator, lastIndexOf returns -1 and
                // the whole string becomes the id.
                String id = replaymentUrl.substring(replaymentUrl.lastIndexOf(File.separator) + 1);

                if (id != null) {
                     // onSuccess writes to view fields that are only looked up further down in
                     // onCreate, so those fields must be set before it runs.
                     new WebService(getApplicationContext(), new WebServiceListener() {
                        @Override
                        public void onSuccess(Object data) {
                            // The instanceof check also rejects null, so any other result leaves
                            // sawab null and the screen unfilled.
                            if (data != null && data instanceof Sawab) {
                                sawab = (Sawab) data;

                                // This visibility is provisional: the isShowPic check further down
                                // sets it again and decides what is finally shown.
                                if (sawab.getProfilePic() != null && sawab.getProfilePic().length() > 0) {
                                    imgIcon.setVisibility(View.VISIBLE);
                                    Glide.with(imgIcon.getContext())
                                            .load(sawab.getProfilePic())
                                            .dontAnimate()
                                            .into(imgIcon);
                                } else {
                                    imgIcon.setVisibility(View.GONE);

                                }

                                if (sawab.getText() != null && sawab.getText().length() > 0) {
                                    txtText.setVisibility(View.VISIBLE);
                                    txtText.setText(sawab.getText());
                                } else {
                                    txtText.setVisibility(View.GONE);
                                    txtText.setText("");
                                }

                                txtTitle.setText(sawab.getName());


                                // date stays empty when the sawab has no creation date.
                                String date = "";
                                if (sawab.getDateCreated() != null) {
                                    long now = System.currentTimeMillis();
                                    // Gives an abbreviated relative time, measured from the
                                    // current clock, to the second.
                                    date = DateUtils.getRelativeTimeSpanString(sawab.getDateCreated().getTime(), now, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
                                }


                                // With showCity, the subtitle gets " | city, country", or just " |
                                // city" if the country is empty, and nothing if the city is empty,
                                // even when a country exists. Without showCity, only " | country"
                                // is added. For example, "2 hours ago" with city A and country B
                                // gives "2 hours ago | A, B". With no date, the text starts with "
                                // | ".
                                if (sawab.isShowCity()) {
                                    if (sawab.getCity() != null && sawab.getCity().length() > 0) {
                                        date += " | " + sawab.getCity();
                                        if (sawab.getCountry() != null && sawab.getCountry().length() > 0) {
                                            date += ", " + sawab.getCountry();
                                        }
                                    }
                                } else {
                                    if (sawab.getCountry() != null && sawab.getCountry().length() > 0) {
                                        date += " | " + sawab.getCountry();
                                    }
                                }
                                txtSubTitle.setText(date);



                                if (sawab.isShowPic()) {
                                    imgIcon.setVisibility(View.VISIBLE);
                                } else {
                                    imgIcon.setVisibility(View.GONE);
                                }




                                // Appending "" turns the int into text; passing the bare int to
                                // setText would be read as a string resource id.
                                txtCountValue.setText(sawab.getCountValue() + "");
                                txtTargetValue.setText(sawab.getTargetValue() + "");

                                txtUserValue.setText(sawab.getUserValue() + "");

                                Zikar zikar = sawab.getZikar();
                                if(zikar != null) {
                                    if(zikar.getEnglish() != null) {
                                        txtZikarValue.setText(zikar.getEnglish());
                                    } else {
                                        txtZikarValue.setText("");
                                    }

                                    // Without a URL the zikar image keeps whatever the layout gave
                                    // it.
                                    if(zikar.getUrl() != null && zikar.getUrl().length() > 0) {
                                        Glide.with(imgZikar.getContext())
                                                .load(zikar.getUrl())
                                                .dontAnimate()
                                                .into(imgZikar);
                                    }
                                } else {
                                    txtZikarValue.setText("");
                                }

                            }

                        }

                        @Override
                        public void onError(Object data) {

                        }
                    }).getSawab(id);

                }
            }
        }

         txtTitle = findViewById(R.id.txtTitle);
         txtSubTitle = findViewById(R.id.txtSubTitle);
         imgIcon = findViewById(R.id.imgIcon);
         imgZikar = findViewById(R.id.imgZikar);
         txtZikar = findViewById(R.id.txtZikar);
         txtZikarValue = findViewById(R.id.txtZikarValue);
         txtTarget = findViewById(R.id.txtTarget);
         txtTargetValue = findViewById(R.id.txtTargetValue);
         txtText = findViewById(R.id.txtText);
         txtCount = findViewById(R.id.txtCount);
         txtCountValue = findViewById(R.id.txtCountValue);
         txtUsers = findViewById(R.id.txtUsers);
         txtUserValue = findViewById(R.id.txtUserValue);
         btnPray = findViewById(R.id.btnPrayer);
         btnShare = findViewById(R.id.btnShare);


        txtTitle.setTextColor(getResources().getColor(R.color.colorWhite));
        txtTitle.setTypeface(App.typeFaceAvenir);

        txtSubTitle.setTextColor(Color.BLACK);
        txtSubTitle.setTypeface(App.typeFaceAvenir);

        txtText.setTextColor(Color.BLACK);
        txtText.setTypeface(App.typeFaceAvenir);

        txtUserValue.setTypeface(App.typeFaceAvenirLight);
        txtCountValue.setTypeface(App.typeFaceAvenirLight);


        btnPray.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
        btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

        txtTarget.setTypeface(App.typeFaceAvenirLight);
        txtZikar.setTypeface(App.typeFaceAvenirLight);
        txtUsers.setTypeface(App.typeFaceAvenirLight);
        txtCount.setTypeface(App.typeFaceAvenirLight);


        // These come after the light typefaces set above, so txtUserValue and txtCountValue end up
        // in the regular face.
        txtTargetValue.setTypeface(App.typeFaceAvenir);
        txtZikarValue.setTypeface(App.typeFaceAvenir);
        txtUserValue.setTypeface(App.typeFaceAvenir);
        txtCountValue.setTypeface(App.typeFaceAvenir);

        txtText.setTypeface(App.typeFaceAvenir);


        // These locals are the same views as the fields; the click listeners are attached through
        // them.
        TextView btnPray = findViewById(R.id.btnPrayer);
        TextView btnShare = findViewById(R.id.btnShare);




        btnPray.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (sawab != null) {

                    // Reading is only allowed while the count is still below the target; for
                    // example, a target of 100 with a count of 100 shows the toast instead.
                    if(sawab.getTargetValue() > sawab.getCountValue()) {
                        Intent intent = new Intent(v.getContext(), ReadZikarActivity.class);
                        // putExtra with an object requires Sawab to be Parcelable or Serializable;
                        // ReadZikarActivity reads it back under the key "data".
                        intent.putExtra("data", sawab);
                        v.getContext().startActivity(intent);
                    } else {
                        Toast.makeText(SingleSawabActivity.this, R.string.target_achieved_join_another, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sawab != null) {

                    // The formatted message gets the name, or an empty string when it is null, and
                    // the sawab id, so the id can be carried by the shared text.
                    String shortDynamicUrl = getString(R.string.just_found_sawab_request_lets_join, (sawab.getName() != null ? sawab.getName() : ""), sawab.getId());

                    Util.share(getString(R.string.esal_e_sawab_request), shortDynamicUrl, v.getContext());

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP removes activities above an existing home screen, and NEW_TASK lets the start
        // work when this screen was opened from an outside link.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
