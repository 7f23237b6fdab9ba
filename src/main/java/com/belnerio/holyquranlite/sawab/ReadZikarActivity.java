/*
 * Shows one zikar from the Sawab passed in the intent extra "data" and lets the user count
 * readings toward its shared target, reporting each change to the server. The Read button adds one
 * to the session counter and to the shown shared count while the target is still above the count,
 * and it ignores taps closer than 400 ms apart. The UnRead button needs two taps within 400 ms to
 * take one reading back. Both buttons go through updateSawabStats, which sends the change and then
 * overwrites the shown count with the server's value. The click handlers parse the count and
 * target TextViews back to integers, so those views must always hold plain integers.
 */
package com.belnerio.holyquranlite.sawab;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.models.Sawab;
import com.belnerio.holyquranlite.models.SawabStats;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

public class ReadZikarActivity extends BaseActivity {

    private final String TAG = "ReadZikarActivity";
    private Sawab sawab;
    /**
     * Readings made on this screen since it was created, starting at 0. Undo works only while this
     * is above 0, so a user can take back only readings added here.
     */
    private int counter;
    /**
     * Time of the first tap of a pending undo pair. Only that first tap sets it, so an undo does
     * not reset it.
     */
    private long lastTap;
    /**
     * Time of the last accepted reading; 0 means no reading has been accepted yet.
     */
    private long lastTapRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme();
        title = getString(R.string.zikar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_zikar);

        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Any one of the three paid flags hides the banner container.
        if(isFullVersion || isMonthly || isYearly){
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        // Without this extra, sawab stays null and the value fields keep their layout text.
        if (intent != null && intent.hasExtra("data")) {
            sawab = (Sawab) intent.getSerializableExtra("data");
        }

        final TextView txtZikar = (TextView) findViewById(R.id.txtZikar);
        txtZikar.setTypeface(App.typeFaceAvenir);

        final ImageView imgZikar = findViewById(R.id.imgZikar);

        final TextView txtCurrentCount = findViewById(R.id.txtCurrentCount);
        txtCurrentCount.setTypeface(App.typeFaceAvenir);

        TextView txtCount = findViewById(R.id.txtCount);
        txtCount.setTypeface(App.typeFaceAvenirLight);

        final TextView txtCountValue = findViewById(R.id.txtCountValue);
        txtCountValue.setTypeface(App.typeFaceAvenir);

        TextView txtUsers = findViewById(R.id.txtUsers);
        txtUsers.setTypeface(App.typeFaceAvenirLight);

        final TextView txtUsersValue = findViewById(R.id.txtUsersValue);
        txtUsersValue.setTypeface(App.typeFaceAvenir);

        TextView txtTarget = findViewById(R.id.txtTarget);
        txtTarget.setTypeface(App.typeFaceAvenirLight);

        final TextView txtTargetValue = findViewById(R.id.txtTargetValue);
        txtTargetValue.setTypeface(App.typeFaceAvenir);

        // The counter is still 0 at this point, so this always shows 0.
        txtCurrentCount.setText("" + counter);

        if (sawab != null) {
            Zikar zikar = sawab.getZikar();
            if (zikar != null) {
                txtZikar.setText(zikar.getEnglish());

                if (imgZikar != null) {
                    // Glide loads the URL in the background, showing the empty drawable while it
                    // loads and the error drawable if the load fails.
                    Glide.with(App.getContext()).load(zikar.getUrl()).placeholder(R.drawable.empty).error(R.drawable.error).into(imgZikar);
                } else {
                    imgZikar.setImageDrawable(getResources().getDrawable(R.drawable.error));
                }
            }

            // These values are written as bare integers because the click handlers read them back
            // with Integer.parseInt.
            txtCountValue.setText("" + sawab.getCountValue());
            txtTargetValue.setText("" + sawab.getTargetValue());
            txtUsersValue.setText("" + sawab.getUserValue());
        }

        Button btnRead = findViewById(R.id.btnRead);
        Button btnUnRead = findViewById(R.id.btnUnRead);

        btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a reading is accepted at 1000 ms and the next tap comes at 1300 ms.
                // That is only 300 ms, so the "too fast" toast shows and lastTapRead stays at
                // 1000. A tap at 1450 ms is then accepted.
                if (lastTapRead == 0l || (System.currentTimeMillis() - lastTapRead) > 400) {
                    lastTapRead = System.currentTimeMillis();

                    int countVal = Integer.parseInt(txtCountValue.getText().toString());
                    int targetVal = Integer.parseInt(txtTargetValue.getText().toString());

                    // Example: with target 33 and count 32, a tap shows 33 at once, before the
                    // server answers. The next tap finds 33 not above 33 and shows the
                    // target-achieved toast.
                    if (targetVal > countVal) {
                        counter++;
                        txtCurrentCount.setText("" + counter);
                        txtCountValue.setText("" + (countVal + 1));

                        updateSawabStats(txtCountValue, 1);
                    } else {
                        Toast.makeText(ReadZikarActivity.this, R.string.target_achieved_join_another, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ReadZikarActivity.this, R.string.reading_too_fast, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnUnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(counter >0) {
                    // a second tap within 400 ms undoes one reading
                    if (System.currentTimeMillis() - lastTap < 400) {
                        counter--;
                        txtCurrentCount.setText("" + counter);

                        // The shown count drops by one right away; the server's answer replaces it
                        // later.
                        int countVal = Integer.parseInt(txtCountValue.getText().toString());
                        txtCountValue.setText("" + (countVal - 1));

                        updateSawabStats(txtCountValue, -1);

                    } else {
                        // Example: a first tap at 0 ms sets this value, and a second tap at 200 ms
                        // undoes one reading. Because an undo leaves this value unchanged, a third
                        // tap at 350 ms is still under 400 ms and undoes another reading.
                        lastTap = System.currentTimeMillis();
                    }
                }
            }
        });
    }

    /**
     * Sends a change of the shared count, 1 for a reading and -1 for an undo. The answer carries
     * the server's count, which replaces the shown one.
     */
    private void updateSawabStats(final TextView txtCountValue, final int value) {
        final WebService webService = new WebService(getApplicationContext(), new WebServiceListener() {
            @Override
            public void onSuccess(Object data) {
                // Any other result leaves the locally changed count on screen.
                if (data != null && data instanceof SawabStats) {
                    sawab.setCountValue(((SawabStats) data).getCountValue());
                    txtCountValue.setText("" +sawab.getCountValue());
                }
            }

            @Override
            public void onError(Object data) {
                // An error only shows a toast. The session counter and the shown count keep the
                // local change.
                Toast.makeText(getApplicationContext(), R.string.esal_e_sawab_request_not_submitted, Toast.LENGTH_SHORT).show();
            }
        });
        // A signed-in user sends the Firebase ID token, fetched without forcing a refresh; a guest
        // sends null. If the token fetch fails, nothing is sent, but the local counters have
        // already changed.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if(currentUser != null) {
            //Get Firebase ID token
            currentUser.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(Task<GetTokenResult> task) {
                    if (task.isSuccessful()) {
                        // The ID token is passed in the userId parameter of the request.
                        String userId = task.getResult().getToken();
                        if (userId != null) {
                            webService.updateSawabStats(userId, sawab.getId(), value);
                        }
                    } else {
                        String error = "";
                        // The toast shows the exception message, or an empty string if there is
                        // none.
                        if(task.getException() != null && task.getException().getMessage() != null) error += task.getException().getMessage();
                        Toast.makeText(ReadZikarActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // A guest sends the same change with a null token.
            webService.updateSawabStats(null, sawab.getId(), value);
        }
    }

    // share the sawab request
    private void share(Sawab sawab) {
        if (sawab != null) {
            // The share text is filled with the request's name, or an empty string if the name is
            // null, and the request id.
            String myShareSubject = getString(R.string.just_found_sawab_request_lets_join,(sawab.getName() != null ? sawab.getName() : ""),sawab.getId());
            Util.share(getString(R.string.esal_e_sawab_request), myShareSubject, this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_zikar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the share item is handled here; any other item goes to the base class.
        if (id == R.id.action_share) {
            share(sawab);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
