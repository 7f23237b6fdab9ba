/*
 * Binds a paged list of prayers to a RecyclerView and asks for the next page as the user scrolls
 * near the end. The list can be replaced with setDate, appended to, upserted one prayer at a time
 * or cleared, and each of these refreshes the whole list with notifyDataSetChanged. A scroll
 * listener added in the constructor calls onLoadMoreListener once, then stays quiet until the
 * owner calls setLoaded. Null entries render as a spinner row and a null list as an empty-state
 * row, while buttons in prayer rows report their adapter position to ClickListener.
 */
package com.belnerio.holyquranlite.prayers.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.interfaces.OnLoadMoreListener;
import com.belnerio.holyquranlite.models.Prayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrayerAdapter extends RecyclerView.Adapter {

    /**
     * Row types returned by getItemViewType and mapped to layouts in onCreateViewHolder.
     */
    private final int VIEW_ITEM = 2;
    private final int VIEW_PROG = 1;
    private final int VIEW_EMPTY = 0;

    private List<Prayer> prayers;

    /**
     * True from the moment a page is requested until setLoaded is called. If the owner never calls
     * setLoaded, no further pages are requested.
     */
    private boolean loading;

    private OnLoadMoreListener onLoadMoreListener;

    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Rows left below the last visible one before the next page is requested. With 20 items, last
     * visible position 17 gives 20 <= 20 and fires, while 16 gives 20 <= 19 and does not.
     */
    private int visibleThreshold = 3;

    private ClickListener clickListener;

    public PrayerAdapter(RecyclerView recyclerView, ClickListener listener) {

        clickListener = listener;

        // Paging works only if a LinearLayoutManager, or a subclass such as GridLayoutManager, is
        // set on the RecyclerView before this constructor runs. Otherwise no scroll listener is
        // added and onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is raised even when no listener is set, so a listener attached
                        // later gets no call until setLoaded runs.
                        loading = true;
                    }

                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {

        // A null or empty list reports the empty type. Otherwise a null element reports the
        // progress type, which lets the owner append null to show a spinner at the end. Because
        // getItemCount is 0 for an empty non-null list, the empty row only appears while the list
        // is null.
        if (prayers == null || prayers.size() == 0) {
            return VIEW_EMPTY;
        } else {
            return prayers != null && prayers.size() > position && prayers.get(position) != null ? VIEW_ITEM : VIEW_PROG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;

        // Item rows reuse prayer_item, the layout SinglePrayerActivity inflates, and any unmatched
        // type falls through to the empty layout.
        if (viewType == VIEW_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.prayer_item, parent, false);

            vh = new ViewHolder(itemView);

        } else if (viewType == VIEW_PROG) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);

            vh = new ProgressViewHolder(itemView);

        } else {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.prayer_empty, parent, false);

            vh = new EmptyViewHolder(itemView);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {

            if (prayers != null && prayers.size() > position) {

                Prayer prayer = prayers.get(position);

                // The picture shows only when isShowPic is on and a URL is present, and dummy1 and
                // dummy2 follow imgIcon. Both branches set visibility explicitly because a
                // recycled holder keeps the state of the row it last showed.
                if (prayer.isShowPic() && prayer.getProfilePic() != null && prayer.getProfilePic().length() > 0) {
                    Glide.with(((ViewHolder) holder).imgIcon.getContext())
                            .load(prayer.getProfilePic())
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

                ((ViewHolder) holder).txtText.setText(prayer.getText());
                ((ViewHolder) holder).txtTitle.setText(prayer.getName());

                // show time
                String date = "";
                // Built like the subtitle in SinglePrayerActivity, relative time then location,
                // except that the literal NA is skipped. With showCity on and city NA nothing is
                // appended, so the row reads just the relative time.
                if (prayer.getDateCreated() != null) {
                    Calendar now = Calendar.getInstance();
                    long nowDate = now.getTimeInMillis();

                    date = DateUtils.getRelativeTimeSpanString(prayer.getDateCreated().getTime(),
                            nowDate,
                            DateUtils.SECOND_IN_MILLIS,
                            DateUtils.FORMAT_ABBREV_ALL).toString();

                }

                if (prayer.isShowCity()) {
                    if (prayer.getCity() != null && !prayer.getCity().equals("NA") && prayer.getCity().length() > 0) {
                        date += " | " + prayer.getCity();

                        if (prayer.getCountry() != null && prayer.getCountry().length() > 0) {
                            date += ", " + prayer.getCountry();
                        }
                    }
                } else {
                    if (prayer.getCountry() != null && !prayer.getCountry().equals("NA") && prayer.getCountry().length() > 0) {
                        date += " | " + prayer.getCountry();
                    }
                }

                ((ViewHolder) holder).txtSubTitle.setText(date);
                ((ViewHolder) holder).txtCountValue.setText(prayer.getCountValue() + " " + App.getContext().getString(R.string.ameen));

                // One or zero users read Person, and anything above one reads People.
                if (prayer.getUserValue() > 1) {
                    ((ViewHolder) holder).txtUserValue.setText(" from " + prayer.getUserValue() + " People");
                } else {
                    ((ViewHolder) holder).txtUserValue.setText(" from " + prayer.getUserValue() + " Person");
                }

                // The spinner stands in for the pray button while a prayer's isLoading is set, so
                // the owner can flag a vote in flight and rebind the row.
                if (prayer.isLoading()) {
                    ((ViewHolder) holder).btnPray.setVisibility(View.GONE);
                    ((ViewHolder) holder).loading.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).btnPray.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).loading.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    /**
     * Applies margins in pixels and requests a new layout, but only when the view's layout params
     * carry margins. Other views are left unchanged.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    /**
     * Keeps the caller's list object itself, so later addData and clear calls change that same
     * list. Passing null returns the adapter to the single empty row.
     */
    public void setDate(ArrayList<Prayer> prayers) {
        this.prayers = prayers;
        notifyDataSetChanged();
    }

    /**
     * Appends a page, and a null or empty page changes nothing but still refreshes. Creating the
     * list when it is null ends the empty-row state, even when the page is empty.
     */
    public void addData(ArrayList<Prayer> prayers) {
        if (this.prayers == null) {
            this.prayers = new ArrayList<>();
        }
        if (prayers != null && prayers.size() > 0) {
            this.prayers.addAll(prayers);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the first entry equal to prayer, as judged by Prayer.equals, in place, or appends
     * it when none matches, so refreshing a row after a vote keeps its position.
     */
    public void addData(Prayer prayer) {
        if (this.prayers == null) {
            this.prayers = new ArrayList<>();
        }
        if (prayer != null) {
            int pos = this.prayers.indexOf(prayer);
            if (pos != -1) {
                this.prayers.set(pos, prayer);
            } else {
                this.prayers.add(prayer);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Empties the list but keeps the object, so the count drops to zero rather than showing the
     * empty row. The loading flag is left as it was.
     */
    public void clear() {
        if (this.prayers != null && this.prayers.size() > 0)
            this.prayers.clear();
        notifyDataSetChanged();
    }


    /**
     * A null list counts as one row, which getItemViewType reports as the empty-state row.
     */
    @Override
    public int getItemCount() {
        if (this.prayers != null) {
            return this.prayers.size();
        } else {
            return 1;
        }
    }


    /**
     * Returns the live list. Changes made through it are not shown until one of the methods above
     * refreshes.
     */
    public List<Prayer> getPrayers() {
        return prayers;
    }

    /**
     * Re-arms the scroll listener so the next approach to the end requests another page.
     */
    public void setLoaded() {
        this.loading = false;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }


    /**
     * Row holding an indeterminate spinner, set in onBindViewHolder.
     */
    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Empty-state row that onBindViewHolder binds nothing to.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        private EmptyViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Not static so its click handlers can reach the adapter's clickListener. Views are looked up
     * and styled once per holder rather than on every bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtSubTitle;
        private ImageView imgIcon;
        private ImageView imgFlag;
        private TextView txtText;
        private TextView txtCountValue;
        private TextView txtUserValue;

        private TextView btnPray;
        private TextView btnShare;

        private ProgressBar loading;

        private View dummy1;
        private View dummy2;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSubTitle = itemView.findViewById(R.id.txtSubTitle);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            imgFlag = itemView.findViewById(R.id.imgFlag);
            // The flag button is shown in every list row, and its taps go to flagClicked.
            imgFlag.setVisibility(View.VISIBLE);
            txtText = itemView.findViewById(R.id.txtText);
            txtCountValue = itemView.findViewById(R.id.txtCountValue);
            txtUserValue = itemView.findViewById(R.id.txtUserValue);
            btnPray = itemView.findViewById(R.id.btnPrayer);
            btnShare = itemView.findViewById(R.id.btnShare);
            loading = itemView.findViewById(R.id.loading);

            dummy1 = itemView.findViewById(R.id.dummy1);
            dummy2 = itemView.findViewById(R.id.dummy2);

            txtTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.colorWhite));
            txtTitle.setTypeface(App.typeFaceAvenir);
            txtSubTitle.setTextColor(Color.BLACK);
            txtSubTitle.setTypeface(App.typeFaceAvenir);
            txtText.setTextColor(Color.BLACK);
            txtText.setTypeface(App.typeFaceAvenir);
            txtUserValue.setTypeface(App.typeFaceAvenirLight);
            txtCountValue.setTypeface(App.typeFaceAvenirLight);

            btnPray.setTypeface(App.typeFaceAvenir, Typeface.BOLD);
            btnShare.setTypeface(App.typeFaceAvenir, Typeface.BOLD);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the data is being
            // refreshed, so a listener can receive -1 and must range-check it before reading
            // getPrayers().
            btnPray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.prayClicked(getAdapterPosition());
                    }
                }
            });

            imgFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.flagClicked(getAdapterPosition());
                    }
                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (clickListener != null) {
                        clickListener.shareClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Callbacks for the row buttons, each receiving the adapter position, which indexes into
     * getPrayers().
     */
    public interface ClickListener {
        void prayClicked(int position);

        void flagClicked(int position);

        void shareClicked(int position);
    }
}
