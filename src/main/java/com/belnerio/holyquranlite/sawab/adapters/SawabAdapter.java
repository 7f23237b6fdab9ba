/*
 * Feeds a RecyclerView of Sawab requests, choosing per position between a full card, a spinner row
 * for a null entry and a placeholder shown only while no list exists. A scroll listener set up in
 * the constructor calls the OnLoadMoreListener when the last visible row nears the end, then
 * blocks further calls until setLoaded is invoked, so the caller's cycle is: load a page, addData,
 * setLoaded. Each card binds one Sawab's picture, text, relative date with place, counters and
 * zikar. Its buttons open ReadZikarActivity, share the request, or, depending on sectionNo, ask to
 * report or delete it, the delete going through a Firebase ID token to WebService.
 */
package com.belnerio.holyquranlite.sawab.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.interfaces.OnLoadMoreListener;
import com.belnerio.holyquranlite.models.Sawab;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.sawab.ReadZikarActivity;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.util.ArrayList;
import java.util.List;

public class SawabAdapter extends RecyclerView.Adapter {

    /**
     * Created lazily by addData and never set back to null; null and empty give different row
     * counts (see getItemCount).
     */
    private List<Sawab> sawabs;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than ITEM and PROG inflates the empty layout.
     */
    private final int VIEW_ITEM = 2;
    private final int VIEW_PROG = 1;
    private final int VIEW_EMPTY = 0;
    /**
     * True from the moment the scroll trigger fires until the caller calls setLoaded; while true,
     * further scrolling cannot request another page.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Number of rows past the last visible one at which the next page is requested.
     */
    private int visibleThreshold = 3;
    private int lastVisibleItem, totalItemCount;
    private int sectionNo;

    @Override
    public int getItemViewType(int position) {
        // Checked in order: no data at all gives the empty layout; an in-range non-null entry
        // gives a card; anything else, such as a null element appended to mark loading, gives the
        // spinner. Example: list [a, b, null] maps positions 0 and 1 to cards and 2 to the
        // spinner.
        return sawabs == null || sawabs.size() == 0 ? VIEW_EMPTY : sawabs != null && sawabs.size() > position && sawabs.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    /**
     * sectionNo decides what the flag button does: 1 shows a report prompt, 3 (the user's own
     * requests) sends a delete request. The scroll trigger is attached only for a
     * LinearLayoutManager, so other layout managers never get load-more.
     */
    public SawabAdapter(RecyclerView recyclerView, int sectionNo) {
        this.sectionNo = sectionNo;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: 20 items with row 17 the last visible gives 17 + 3 = 20, which
                    // meets 20 and fires; with row 16 last visible, 19 is below 20 and nothing
                    // happens.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so without a later setLoaded
                        // call the trigger stays off for the life of the adapter.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class.
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sawab_item, parent, false);
            vh = new ViewHolder(v);
        } else if (viewType == VIEW_PROG) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.prayer_empty, parent, false);
            vh = new EmptyViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only cards are filled; the empty row keeps its inflated layout as is, and the spinner is
        // just kept indeterminate.
        if (holder instanceof ViewHolder) {

            if (sawabs != null && sawabs.size() > position) {
                final Sawab sawab = sawabs.get(position);

                // The icon and the two spacer views dummy1 and dummy2 are shown or hidden
                // together, so hiding the picture also removes its spacing. Each branch sets
                // visibility explicitly because holders are recycled and may still carry the
                // previous Sawab's state.
                if (sawab.isShowPic() == true && sawab.getProfilePic() != null && sawab.getProfilePic().length() > 0) {
                    ((ViewHolder) holder).imgIcon.setVisibility(View.VISIBLE);
                    Glide.with(((ViewHolder) holder).imgIcon.getContext())
                            .load(sawab.getProfilePic())
                            .dontAnimate()
                            .into(((ViewHolder) holder).imgIcon);

                    ((ViewHolder) holder).imgIcon.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).dummy1.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).dummy2.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).imgIcon.setVisibility(View.GONE);
                    ((ViewHolder) holder).dummy1.setVisibility(View.GONE);
                    ((ViewHolder) holder).dummy2.setVisibility(View.GONE);
                }

                // Hidden rather than left blank when there is no text, so an empty body takes no
                // space.
                if (sawab.getText() != null && sawab.getText().length() > 0) {
                    ((ViewHolder) holder).txtText.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).txtText.setText(sawab.getText());
                } else {
                    ((ViewHolder) holder).txtText.setVisibility(View.GONE);
                    ((ViewHolder) holder).txtText.setText("");
                }


                ((ViewHolder) holder).txtTitle.setText(sawab.getName());
                // Stays empty when the Sawab has no creation date.
                String date = "";
                if (sawab.getDateCreated() != null) {
                    long now = System.currentTimeMillis();
                    // Relative to now with a minimum resolution of 1000 ms and abbreviated units;
                    // it is computed at bind time and only changes when the row is rebound.
                    date = DateUtils
                            .getRelativeTimeSpanString(sawab.getDateCreated().getTime(),
                                    now,
                                    1000,
                                    DateUtils.FORMAT_ABBREV_ALL)
                            .toString();
                }


                // The place goes after the date behind a bar. With showCity set, the country is
                // added only after a non-empty city, so a missing city drops the place entirely;
                // without it, only the country appears. Example: date D, city X and country Y give
                // "D | X, Y", or "D | Y" when showCity is false. An empty date leaves a leading "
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
                ((ViewHolder) holder).txtSubTitle.setText(date);


                ((ViewHolder) holder).txtCountValue.setText(sawab.getCountValue() + "");
                ((ViewHolder) holder).txtTargetValue.setText(sawab.getTargetValue() + "");
                ((ViewHolder) holder).txtUserValue.setText(sawab.getUserValue() + "");

                // With no zikar or no URL the image is cleared explicitly, so a recycled row does
                // not keep the previous Sawab's zikar picture.
                Zikar zikar = sawab.getZikar();

                if (zikar != null){
                    if (zikar.getEnglish() != null) {
                        ((ViewHolder) holder).txtZikarValue.setText(zikar.getEnglish());
                    } else {
                        ((ViewHolder) holder).txtZikarValue.setText("");
                    }

                    if (zikar.getUrl() != null && zikar.getUrl().length() > 0) {
                        Glide.with(((ViewHolder) holder).imgZikar.getContext())
                                .load(zikar.getUrl())
                                .dontAnimate()
                                .into(((ViewHolder) holder).imgZikar);
                    } else {
                        ((ViewHolder) holder).imgZikar.setImageDrawable(null);
                    }
                } else {
                    ((ViewHolder) holder).txtZikarValue.setText("");
                    ((ViewHolder) holder).imgZikar.setImageDrawable(null);
                }
            }


        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    /**
     * Holder for the loading row that a null list entry produces; its layout must contain
     * progressBar1.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Holder for the placeholder shown while the list is null; nothing is bound to it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        private EmptyViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Appends a page. The list is created even when data is null or empty, which switches
     * getItemCount from the single placeholder row to zero rows. A non-empty page goes after
     * existing entries and redraws everything. It does not reset loading, so setLoaded is still
     * needed.
     */
    public void addData(ArrayList<Sawab> data) {
        if (sawabs == null) {
            sawabs = new ArrayList<>();
        }
        if (data != null && data.size() > 0) {
            sawabs.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list in place but keeps it non-null, so afterwards the adapter shows zero rows
     * rather than the placeholder; it notifies even when there was nothing to clear.
     */
    public void clear() {
        if (sawabs != null && sawabs.size() > 0) {
            sawabs.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row for the placeholder while no list exists; otherwise exactly the list size, so an
        // empty list shows nothing and a null entry still counts as a row.
        return sawabs != null ? sawabs.size() : 1;
    }


    /**
     * Re-arms the scroll trigger; call it once a requested page has been handled, otherwise no
     * further loads are requested.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener ol) {
        this.onLoadMoreListener = ol;
    }

    /**
     * Inner rather than static so its click handlers can read sawabs and sectionNo and notify the
     * adapter. Listeners are set once per holder and look the Sawab up by getAdapterPosition at
     * click time, so they follow whatever the row is currently bound to.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtSubTitle,
                txtZikar, txtZikarValue,
                txtTarget, txtTargetValue, txtCount, txtCountValue,
                txtUsers, txtUserValue, btnPray, btnShare, txtText;
        private ImageView imgIcon, imgZikar, imgFlag;
        private View dummy1, dummy2;

        public ViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            txtSubTitle = (TextView) v.findViewById(R.id.txtSubTitle);
            imgIcon = (ImageView) v.findViewById(R.id.imgIcon);
            imgZikar = (ImageView) v.findViewById(R.id.imgZikar);

            imgFlag = (ImageView) v.findViewById(R.id.imgFlag);
            // The flag is shown in every section; what tapping it does depends on sectionNo.
            imgFlag.setVisibility(View.VISIBLE);
            dummy1 = (View) v.findViewById(R.id.dummy1);
            dummy2 = (View) v.findViewById(R.id.dummy2);

            txtZikar = (TextView) v.findViewById(R.id.txtZikar);
            txtZikarValue = (TextView) v.findViewById(R.id.txtZikarValue);

            txtTarget = (TextView) v.findViewById(R.id.txtTarget);
            txtTargetValue = (TextView) v.findViewById(R.id.txtTargetValue);
            txtText = (TextView) v.findViewById(R.id.txtText);

            txtCount = (TextView) v.findViewById(R.id.txtCount);
            txtCountValue = (TextView) v.findViewById(R.id.txtCountValue);

            txtUsers = (TextView) v.findViewById(R.id.txtUsers);
            txtUserValue = (TextView) v.findViewById(R.id.txtUserValue);

            btnPray = (TextView) v.findViewById(R.id.btnPrayer);
            btnShare = (TextView) v.findViewById(R.id.btnShare);


            // Fonts and colours are fixed once per holder, not per bind, using the shared
            // typefaces held by App.
            txtTitle.setTextColor(v.getContext().getResources().getColor(R.color.colorWhite));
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

            txtTargetValue.setTypeface(App.typeFaceAvenir);
            txtZikarValue.setTypeface(App.typeFaceAvenir);

            txtUserValue.setTypeface(App.typeFaceAvenir);

            txtCountValue.setTypeface(App.typeFaceAvenir);
            txtText.setTypeface(App.typeFaceAvenir);

            // Opens the reading screen only while the target exceeds the count. Example: target
            // 100 with count 99 opens ReadZikarActivity with the Sawab as the "data" extra; target
            // 100 with count 100 shows the toast instead. The position check skips clicks on a row
            // being removed or out of range.
            btnPray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sawabs != null && getAdapterPosition() >= 0 && sawabs.size() > getAdapterPosition()) {
                        Sawab sawab = sawabs.get(getAdapterPosition());

                        if (sawab != null) {
                            if (sawab.getTargetValue() > sawab.getCountValue()) {
                                Intent intent = new Intent(v.getContext(), ReadZikarActivity.class);
                                intent.putExtra("data", sawab);
                                v.getContext().startActivity(intent);
                            } else {
                                Toast.makeText(v.getContext(), R.string.target_achieved_join_another, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            });


            // The dialog text depends on sectionNo. Yes performs an action only in section 3. In
            // every other section both buttons just close the dialog.
            imgFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (sawabs != null && getAdapterPosition() >= 0 && sawabs.size() > getAdapterPosition()) {
                        final Sawab sawab = sawabs.get(getAdapterPosition());

                        // Shared by both dialog buttons; which identifies the button pressed.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        if (sectionNo == 3) {
                                            // Built before the token is fetched so the token
                                            // callback can call deleteSawab on it. On success the
                                            // captured Sawab is removed by object, not by
                                            // position, so the right entry goes even if rows moved
                                            // meanwhile; if it is already gone, remove returns
                                            // false and no redraw happens.
                                            final WebService webService = new WebService(App.getContext(), new WebServiceListener() {
                                                @Override
                                                public void onSuccess(Object data) {
                                                    if (sawabs.remove(sawab)) {
                                                        notifyDataSetChanged();
                                                    }
                                                }

                                                @Override
                                                public void onError(Object error) {
                                                    Toast.makeText(v.getContext(), R.string.something_went_wrong_try_again_later, Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                                            if (user != null) {
                                                // false lets Firebase return the cached ID token
                                                // unless it has expired; the delete is sent only
                                                // once a non-null token arrives.
                                                user.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                                                        if (task.isSuccessful()) {
                                                            String idToken = task.getResult().getToken();
                                                            if (idToken != null) {
                                                                webService.deleteSawab(sawab.getId(), idToken);
                                                            }
                                                        } else {
                                                            // A failed token request sends no delete and shows
                                                            // the exception message, or an empty toast when
                                                            // there is none.
                                                            String errStr = "";
                                                            if (task.getException() != null && task.getException().getMessage() != null) {
                                                                errStr += task.getException().getMessage();
                                                            }
                                                            Toast.makeText(v.getContext(), errStr, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(view.getContext(), R.string.you_must_login_first, Toast.LENGTH_SHORT).show();
                                            }

                                            // This toast appears as soon as the token request
                                            // starts, before any delete result.
                                            if (user != null) {
                                                Toast.makeText(view.getContext(), R.string.thanks_for_your_feedback, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        };
                        // Only section 1 gets the report wording; every other section, including
                        // 3, asks about deletion.
                        String message;
                        if (sectionNo == 1) {
                            message = App.getContext().getString(R.string.report_sawab_as_inapropriate);
                        } else {
                            message = App.getContext().getString(R.string.delete_this_sawab_request);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                        builder.setMessage(message).setPositiveButton(R.string.yes, dialogClickListener)
                                .setNegativeButton(R.string.no, dialogClickListener).show();
                    }
                }
            });

            // Shares a text built from the Sawab's name, empty when null, and its id, under the
            // request title, through Util.share.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sawabs != null && getAdapterPosition() >= 0 && sawabs.size() > getAdapterPosition()) {
                        Sawab sawab = sawabs.get(getAdapterPosition());

                        if (sawab != null) {
                            String desc = App.getContext().getString(R.string.just_found_sawab_request_lets_join, sawab.getName() != null ? sawab.getName() : "", sawab.getId());
                            Util.share(App.getContext().getString(R.string.esal_e_sawab_request), desc, v.getContext());
                        }
                    }
                }
            });

            // Tapping anywhere on the card behaves the same as the pray button.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sawabs != null && getAdapterPosition() >= 0 && sawabs.size() > getAdapterPosition()) {
                        Sawab sawab = sawabs.get(getAdapterPosition());
                        if (sawab != null) {
                            if (sawab.getTargetValue() > sawab.getCountValue()) {
                                Intent intent = new Intent(v.getContext(), ReadZikarActivity.class);
                                intent.putExtra("data", sawab);
                                v.getContext().startActivity(intent);
                            } else {
                                Toast.makeText(v.getContext(), R.string.target_achieved_join_another, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }
    }
}
