/*
 * Lists sawab requests in pages inside a pull-to-refresh RecyclerView. The activity only sets type
 * 2 and a title before CommunityActivity runs. PlaceholderFragment is the list for one section,
 * whose number comes from its arguments. Every load goes through loadData, which picks the request
 * by section: section 3 sends the signed-in user's ID token, section 2 sends the flag true, and
 * any other section sends false. The shared Page field holds the page number, size and total
 * between calls. A request counter lets only the newest response change the list.
 */
package com.belnerio.holyquranlite.sawab;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.belnerio.holyquranlite.App;
import com.belnerio.holyquranlite.CommunityActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.interfaces.OnLoadMoreListener;
import com.belnerio.holyquranlite.models.Page;
import com.belnerio.holyquranlite.sawab.adapters.SawabAdapter;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.util.ArrayList;

public class SawabActivity extends CommunityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = 2;
        title = getString(R.string.esal_e_sawab_ummah);
        super.onCreate(savedInstanceState);
    }

    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        private SawabAdapter mAdapter;
        private Page page;

        protected Handler handler;
        private RecyclerView mRecyclerView;
        private SwipeRefreshLayout mSwipeRefreshLayout;
        private int sectionNo;
        /**
         * Number of the latest loadData call. Responses tagged with an older number are ignored.
         */
        private int requestNo;

        @Override
        public void onResume() {
            super.onResume();
            // The static flag is cleared by the first fragment that resumes after it is set, so
            // later fragments do not reload because of it.
            if(Util.RELOAD_DATA) {
                Util.RELOAD_DATA = false;
                // Does the same reset as a pull-to-refresh, but also turns the spinner on itself.
                mSwipeRefreshLayout.setRefreshing(true);
                page.setPageNo(1);
                page.setContent(null);
                if(mAdapter != null) mAdapter.clear();
                loadData();
            }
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
            View rootView = inflater.inflate(R.layout.fragment_prayers, container, false);
            if (getArguments() != null) {
                sectionNo = getArguments().getInt(ARG_SECTION_NUMBER);
            }
            mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            mRecyclerView = rootView.findViewById(R.id.my_recycler_view);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            handler = new Handler();


            page = new Page();
            // Ten items per request, starting at page 1. A server answer later replaces this Page
            // object, including its total.
            page.setSize(10);
            page.setPageNo(1);

            //load data from server
            loadData();

            // The adapter is created after the first loadData call. Anything that loadData runs at
            // once must therefore allow mAdapter to be null.
            mAdapter = new SawabAdapter(mRecyclerView, sectionNo);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                // The page number is advanced only when the next page is asked for: the "mine"
                // tab reads it once the ID token arrives, and the first layout asks for more
                // before that. With a server total of 3 and page 3, no request is made, and
                // setLoaded ends the loading state.
                if(page.getPageNo() + 1<=page.getTotal() && mAdapter.getItemCount()>0) {
                    page.setPageNo(page.getPageNo() + 1);
                    loadData();
                } else {
                    mAdapter.setLoaded();
                }
                }
            });

            mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh goes back to page 1 and clears the list, so the next answer
                        // fills the list from scratch.
                        page.setPageNo(1);
                        page.setContent(null);
                        if(mAdapter != null)mAdapter.clear();
                        loadData();
                    }
                }
            );

            return rootView;
        }

        private void loadData(){

            // Example: page 2 is in flight as request 2 when a refresh starts request 3. The late
            // answer for page 2 sees 2 != 3 and is dropped, so old rows are not added after the
            // clear.
            final int requestId = ++requestNo;
            final WebService webService = new WebService(getActivity(), new WebServiceListener() {
                @Override
                public void onSuccess(Object data) {
                    if(requestId != requestNo) return;
                    if(data instanceof Page) {
                        // The server's Page replaces the local one, so its total is what
                        // onLoadMore checks next.
                        page = ((Page) data);
                        if(page.getContent() != null) {
                            ArrayList list = (ArrayList) page.getContent();
                            if(list != null && list.size()>0) {
                                // Items are appended only when the list is non-empty; an empty
                                // page just ends the loading state.
                                mAdapter.addData((ArrayList) page.getContent());
                            }
                        }
                    }
                    mAdapter.setLoaded();
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(Object data) {
                    if(requestId != requestNo) return;
                    // A failed page is given back so the next load-more asks for it again.
                    // Example: page 3 fails, the number drops to 2, and the next load-more
                    // requests 3 again.
                    if(page.getPageNo() > 1) page.setPageNo(page.getPageNo() - 1);
                    mAdapter.setLoaded();
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });

            // Section 3 needs a signed-in user, and its request carries the Firebase ID token.
            if(sectionNo == 3) {

                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if(currentUser != null) {
                    //Get Firebase ID token
                    currentUser.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                String userId = task.getResult().getToken();
                                if (userId != null) {
                                    // The page number is read when the token arrives, not when
                                    // loadData was called.
                                    webService.getSawab(page.getPageNo(), page.getSize(), userId,false);
                                } else {
                                    stopLoading();
                                }
                            } else {
                                String error = "";
                                if(task.getException() != null && task.getException().getMessage() != null) error += task.getException().getMessage();
                                Toast.makeText(App.getContext(), error, Toast.LENGTH_SHORT).show();
                                stopLoading();
                            }
                        }
                    });
                } else {
                    // A guest in section 3 gets a toast and an empty list.
                    Toast.makeText(App.getContext(), R.string.you_must_login_first, Toast.LENGTH_SHORT).show();
                    stopLoading();
                }

            } else if(sectionNo==2) {
                webService.getSawab(page.getPageNo(), page.getSize(),null,true);
            } else {
                webService.getSawab(page.getPageNo(), page.getSize(),null,false);
            }
        }

        private void stopLoading() {
            // This runs with mAdapter still null when section 3 has no signed-in user on the first
            // load from onCreateView. Unlike onError, it leaves the page number unchanged.
            if(mAdapter != null) mAdapter.setLoaded();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
