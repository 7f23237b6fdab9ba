/*
 * Shows quotes in tabbed fragments. Section 1 pages through quotes from the web service ten at a
 * time, and section 2 lists the favorites kept by QuotesUtil. Toggling a favorite changes the
 * shared QuotesUtil state. Selecting a tab broadcasts a local intent so the favorites tab reloads
 * that state, and the activity saves favorites whenever it pauses. Each paged fetch carries a
 * request number, so replies superseded by a later load or a refresh are dropped.
 */
package com.belnerio.holyquranlite.quotes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.CommunityActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.interfaces.OnLoadMoreListener;
import com.belnerio.holyquranlite.models.Page;
import com.belnerio.holyquranlite.models.Quote;
import com.belnerio.holyquranlite.quotes.adapters.QuotesAdapter;
import com.belnerio.holyquranlite.quotes.util.QuotesUtil;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.util.ArrayList;
import java.util.List;

public class QuotesActivity extends CommunityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type and title are set before super.onCreate, so anything the superclass reads from them
        // during its setup already holds the quotes values; mViewPager is used only after
        // super.onCreate returns.
        type = 3;
        title = getString(R.string.quotes);
        super.onCreate(savedInstanceState);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only resumed fragments have the receiver registered, so only they get this
                // signal; the favorites tab uses it to pick up favorites toggled on the other tab.
                Intent intent = new Intent("com.belnerio.holyquranlite.action.ACTION_TAB_CHANGED");
                LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists the favorites toggled through favClicked each time the screen leaves the
        // foreground.
        QuotesUtil.getInstance().saveQuotes();
    }

    /**
     * One tab. The section number from its arguments decides whether it pages remote quotes (1) or
     * lists saved favorites (2).
     */
    public static class PlaceholderFragment extends Fragment implements QuotesAdapter.ClickListener {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        private RecyclerView mRecyclerView;
        private SwipeRefreshLayout mSwipeRefreshLayout;
        private TextView tvEmptyView;
        private QuotesAdapter mAdapter;
        protected Handler handler;
        private Page page;
        private int sectionNo;
        /**
         * Bumped by every loadData call; a reply is applied only while its captured id still
         * equals this value.
         */
        private int requestNo;

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_quotes, container, false);
            if (getArguments() != null) {
                sectionNo = getArguments().getInt(ARG_SECTION_NUMBER);
            }
            mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
            tvEmptyView = (TextView) rootView.findViewById(R.id.empty_view);
            mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recQuotes);
            mRecyclerView.setHasFixedSize(true);
            // The layout manager must be set before the adapter is built, because QuotesAdapter
            // attaches its load-more scroll listener only when a LinearLayoutManager is already
            // present.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new QuotesAdapter(mRecyclerView, this);
            mRecyclerView.setAdapter(mAdapter);
            if (sectionNo == 1) {
                handler = new Handler();
                page = new Page();
                // Page 1 of size 10 is asked for first; each successful reply replaces the whole
                // Page, supplying the number and total that onLoadMore compares.
                page.setSize(10);
                page.setPageNo(1);
                loadData();
                mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The page number is advanced before the check. With total 3, page 3
                        // becomes 4, and since 4 > 3 nothing loads; setLoaded just re-arms the
                        // scroll trigger.
                        page.setPageNo(page.getPageNo() + 1);
                        if (page.getPageNo() <= page.getTotal()) {
                            loadData();
                        } else {
                            mAdapter.setLoaded();
                        }
                    }
                });
                mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting to page 1 and clearing rows makes the refresh rebuild the
                        // list, and the new request number makes any older in-flight reply be
                        // ignored.
                        page.setPageNo(1);
                        page.setContent(null);
                        if(mAdapter!=null){
                            mAdapter.clear();
                        }
                        loadData();
                    }
                });
            } else {
                mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
                QuotesUtil util = QuotesUtil.getInstance();
                // addData creates an empty list when given null, so a missing favorites list still
                // ends as an empty list and shows the empty view.
                mAdapter.addData(util.getQuotes());
            }
            // In section 1 the adapter's list is still null here, so the RecyclerView stays
            // visible with the adapter's single progress row until the first reply.
            updateUI(mAdapter.getQuotes());
            return rootView;
        }

        /**
         * Reacts only in the favorites tab. setData replaces the rows with the list from
         * QuotesUtil instead of appending, so repeated tab changes add no duplicates.
         */
        BroadcastReceiver tabChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (sectionNo == 2) {
                    ArrayList<Quote> quotes = QuotesUtil.getInstance().getQuotes();
                    if (quotes != null) {
                        if (mAdapter != null) {
                            mAdapter.setData(quotes);
                        }
                    } else {
                        if (mAdapter != null) {
                            mAdapter.clear();
                        }
                    }
                    updateUI(quotes);
                }
            }
        };

        @Override
        public void onResume() {
            super.onResume();
            if (getContext() != null) {
                // Registered here and removed in onPause, so broadcasts arrive only while the
                // fragment is in the foreground and each registration has a matching unregister.
                LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                        tabChangedReceiver, new IntentFilter("com.belnerio.holyquranlite.action.ACTION_TAB_CHANGED"));
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (getContext() != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                        tabChangedReceiver);
            }
        }

        private void loadData() {
            final int requestId = ++requestNo;
            new WebService(getActivity(), new WebServiceListener() {
                @Override
                public void onSuccess(Object response) {
                    if (requestId != requestNo) return;
                    if (response instanceof Page) {
                        // The reply's Page replaces the local one, carrying its page number and
                        // total into later onLoadMore checks.
                        page = (Page) response;
                        if (page.getContent() != null) {
                            ArrayList<Quote> wis = (ArrayList<Quote>) page.getContent();
                            if (wis != null && wis.size() > 0) {
                                mAdapter.addData(wis);
                            }
                        }
                    }
                    updateUI(mAdapter.getQuotes());
                    // Re-enables the adapter's scroll trigger, which has stayed blocked since
                    // onLoadMore fired.
                    mAdapter.setLoaded();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(Object error) {
                    if (requestId != requestNo) return;
                    // Rolls back the page advanced by onLoadMore so the next scroll asks for it
                    // again. A failed page 3 goes back to 2, and the next load-more asks for 3.
                    // Page 1 is never lowered.
                    if (page.getPageNo() > 1) page.setPageNo(page.getPageNo() - 1);
                    mAdapter.setLoaded();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }).getQuotes(page.getPageNo(), page.getSize());
        }

        private void updateUI(List<Quote> quotes) {
            // A null list means nothing has loaded yet and keeps the list visible, showing the
            // progress row. Only a non-null empty list switches to the empty view.
            if (quotes != null && quotes.isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
                tvEmptyView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                tvEmptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void favClicked(int position) {
            // Toggles the favorite in QuotesUtil, then rebinds every row so each button's text
            // follows the new state. NO_POSITION or an out-of-range position makes getItem return
            // null, which shows the toast.
            if (mAdapter != null) {
                Quote quote = mAdapter.getItem(position);
                if (quote != null) {
                    QuotesUtil util = QuotesUtil.getInstance();
                    if (util.isFavorite(quote)) {
                        util.removeQuote(quote);
                    } else {
                        util.addQuote(quote);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Quote Not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void shareClicked(int position) {

        }

    }
}
