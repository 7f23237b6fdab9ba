/*
 * Shows a community screen of prayer requests: the activity sets its type and title, and each
 * nested fragment shows one section as a paged list in a RecyclerView. onCreateView builds the
 * list state and starts loadData. Scrolling to the end moves to the next page, while a swipe
 * refresh or the shared Util.RELOAD_DATA flag (checked in onResume) goes back to page 1 and
 * empties the adapter. Every loadData call takes a new request id, and only the newest response is
 * applied. Tapping pray, flag or share on a row sends a prayer-stats update, asks to report or
 * delete, or opens a share chooser.
 */
package com.belnerio.holyquranlite.prayers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.belnerio.holyquranlite.models.Prayer;
import com.belnerio.holyquranlite.models.PrayerStats;
import com.belnerio.holyquranlite.prayers.adapters.PrayerAdapter;
import com.belnerio.holyquranlite.util.Util;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import java.util.ArrayList;

public class PrayersActivity extends CommunityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type and title are assigned before super.onCreate so they are already set when the base
        // class's onCreate runs.
        type = 1;
        title = getString(R.string.prayers_ummah);
        super.onCreate(savedInstanceState);
    }

    /**
     * One list section, chosen by the section number in its arguments. Section 2 is loaded with
     * the signed-in user's ID token, and its flag action deletes the prayer on the server. In
     * section 1 the flag action only reports the prayer, and nothing is sent.
     */
    public static class PlaceholderFragment extends Fragment implements PrayerAdapter.ClickListener {

        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Stays 0 when the fragment has no arguments. Any value other than 2 is loaded without a
         * token.
         */
        private int sectionNo;
        private SwipeRefreshLayout mSwipeRefreshLayout;
        private RecyclerView mRecyclerView;
        /**
         * Holds the page number, page size and total. It starts as a local Page of size 10 and is
         * replaced by the server's Page after each successful load, so the total used for paging
         * comes from the server.
         */
        private Page page;
        private PrayerAdapter mAdapter;
        /**
         * Incremented by each loadData call. Callbacks capture their own id and return early if it
         * no longer matches. For example, if a refresh starts while request 3 is in flight, it
         * becomes request 4 and the late response to 3 is dropped.
         */
        private int requestNo;
        /**
         * Time in milliseconds of the last accepted pray tap. 0 means no tap has been accepted
         * yet.
         */
        private long lastTap;

        @Override
        public void onResume() {
            super.onResume();
            // The flag is static and cleared before reloading, so the first fragment that resumes
            // uses it up and later resumes do not reload again.
            if (Util.RELOAD_DATA) {
                Util.RELOAD_DATA = false;
                // The spinner is turned on by hand here because this reload did not come from a
                // swipe gesture.
                mSwipeRefreshLayout.setRefreshing(true);
                page.setPageNo(1);
                page.setContent(null);
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                loadData();
            }
        }

        /**
         * The section number goes into the arguments bundle, which onCreateView reads back.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_prayers, container, false);
            // With no arguments, sectionNo keeps its default of 0.
            if (getArguments() != null) sectionNo = getArguments().getInt(ARG_SECTION_NUMBER);
            mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            mRecyclerView = rootView.findViewById(R.id.my_recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            page = new Page();
            page.setSize(10);
            page.setPageNo(1);
            loadData();
            mAdapter = new PrayerAdapter(mRecyclerView, this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Paging only continues once the adapter already holds at least one prayer.
                    if (mAdapter != null &&
                            mAdapter.getPrayers() != null &&
                            mAdapter.getPrayers().size() > 0) {
                        // The next page is asked for while the pages loaded so far do not exceed
                        // the total. With size 10 and total 25: on page 2, 20 <= 25, so page 3 is
                        // loaded; on page 3, 30 > 25, so loading just ends.
                        if (((page.getPageNo()) * page.getSize()) <= page.getTotal()) {
                            page.setPageNo(page.getPageNo() + 1);
                            loadData();
                        } else {
                            // No further page exists, so only the adapter's loading state is
                            // reset.
                            mAdapter.setLoaded();
                        }
                    }
                }
            });
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh restarts from page 1 with an empty list. Because loadData takes a
                    // new request id, a response still in flight for an older page is ignored.
                    page.setPageNo(1);
                    page.setContent(null);
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    loadData();
                }
            });


            return rootView;
        }

        private void loadData() {
            // The id is captured by both callbacks so they can tell whether a newer request has
            // replaced this one.
            final int requestId = ++requestNo;
            final WebService webService = new WebService(this.getActivity(), new WebServiceListener() {
                @Override
                public void onSuccess(Object response) {
                    if (requestId != requestNo) return;
                    if (response instanceof Page) {
                        // Replacing page takes on the server's page number and total, which
                        // onLoadMore reads next time.
                        page = (Page) response;
                        if (page.getContent() != null) {
                            // The content is cast unchecked to a list of Prayer. An empty list
                            // adds nothing, but loading still ends below.
                            ArrayList<Prayer> prayers = (ArrayList<Prayer>) page.getContent();
                            if (prayers != null && prayers.size() > 0) {
                                mAdapter.addData(prayers);
                            }
                        }
                    }
                    // These steps run after every current response, even one that is not a Page,
                    // so the spinner always stops.
                    mAdapter.setLoaded();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(Object error) {
                    if (requestId != requestNo) return;
                    // On failure the list is left as it was, and a failed next page is asked for
                    // again. Only the loading state and the spinner are reset.
                    if (page.getPageNo() > 1) page.setPageNo(page.getPageNo() - 1);
                    mAdapter.setLoaded();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
            // Section 2 is fetched with the signed-in user's ID token. Without a user no request
            // is sent, a toast is shown and the loading state is reset.
            if (sectionNo == 2) {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                FirebaseUser firebaseUser = auth.getCurrentUser();
                if (firebaseUser != null) {
                    // getIdToken(false) returns the cached token unless it has expired. The
                    // request is only sent from the completion callback.
                    firebaseUser.getIdToken(false)
                            .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    if (task.isSuccessful()) {
                                        String idToken = task.getResult().getToken();
                                        if (idToken != null) {
                                            // The page number is read when the token arrives, not
                                            // when loadData was called.
                                            webService.getPrayers(page.getPageNo(), page.getSize(), idToken);
                                        } else {
                                            // With a null token no request is sent, and the
                                            // spinner stops without a message.
                                            stopLoading();
                                        }
                                    } else {
                                        stopLoading();
                                        // The toast shows the exception's message, or empty text
                                        // if there is none.
                                        String error = "";
                                        if (task.getException() != null && task.getException().getMessage() != null) {
                                            error += task.getException().getMessage();
                                        }
                                        if (getContext() != null) {
                                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                } else {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.you_must_login_first, Toast.LENGTH_SHORT).show();
                    }
                    stopLoading();
                }
            } else {
                webService.getPrayers(page.getPageNo(), page.getSize(), null);
            }
        }

        /**
         * Ends the loading state in the paths where no request is sent, so the spinner does not
         * keep turning.
         */
        private void stopLoading() {
            if (mAdapter != null) {
                mAdapter.setLoaded();
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void prayClicked(int position) {
            if (mAdapter != null && mAdapter.getPrayers() != null) {
                final ArrayList<Prayer> prayers = (ArrayList<Prayer>) mAdapter.getPrayers();
                if (prayers != null && prayers.size() > position) {
                    if (lastTap == 0 || (System.currentTimeMillis()) - lastTap > 2000) {
                        lastTap = System.currentTimeMillis();
                        final Prayer prayer = prayers.get(position);
                        // The row is marked as loading, and the notifyDataSetChanged after the
                        // token request redraws it right away, before any server reply.
                        prayer.setLoading(true);
                        // App.getContext is used for the service, so it does not depend on the
                        // fragment still being attached.
                        final WebService webService = new WebService(App.getContext(), new WebServiceListener() {
                            @Override
                            public void onSuccess(Object response) {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), R.string.thank_you, Toast.LENGTH_SHORT).show();
                                }
                                prayer.setLoading(false);
                                if (response != null && response instanceof PrayerStats) {
                                    // The server's counts for this prayer are copied onto it
                                    // before it is handed back to the adapter.
                                    prayer.setCountValue(((PrayerStats) response).getCountValue());
                                    prayer.setUserValue(((PrayerStats) response).getUserValue());
                                }
                                try {
                                    // The updated prayer is passed back to the adapter. Any
                                    // exception is printed and not rethrown, so the callback still
                                    // completes.
                                    mAdapter.addData(prayer);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Object error) {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), getString(R.string.prayer_not_submitted), Toast.LENGTH_SHORT).show();
                                }
                                prayer.setLoading(false);
                                try {
                                    mAdapter.addData(prayer);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        FirebaseUser firebaseUser = auth.getCurrentUser();
                        // Signed-in users send the update with their ID token; without a user it
                        // is sent with a null token.
                        if (firebaseUser != null) {
                            firebaseUser.getIdToken(false)
                                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                                            if (task.isSuccessful()) {
                                                String idToken = task.getResult().getToken();
                                                if (idToken != null) {
                                                    webService.updatePrayerStats(idToken, prayer.getId(), false);
                                                } else {
                                                    // With no token nothing is sent; the loading mark is
                                                    // cleared and the row is redrawn.
                                                    prayer.setLoading(false);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                prayer.setLoading(false);
                                                mAdapter.notifyDataSetChanged();
                                                String error = "";
                                                if (task.getException() != null && task.getException().getMessage() != null) {
                                                    error += task.getException().getMessage();
                                                }
                                                if (getContext() != null) {
                                                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    });
                        } else {
                            webService.updatePrayerStats(null, prayer.getId(), false);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), R.string.reading_too_fast, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

        @Override
        public void flagClicked(int position) {
            if (mAdapter != null && mAdapter.getPrayers() != null) {
                final ArrayList<Prayer> prayers = (ArrayList<Prayer>) mAdapter.getPrayers();
                if (prayers != null && prayers.size() > position) {
                    final Prayer prayer = prayers.get(position);
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // Only section 2 calls the server. Any other section just
                                    // thanks the user, and the list stays unchanged.
                                    if (sectionNo == 2) {
                                        final WebService webService = new WebService(App.getContext(), new WebServiceListener() {
                                            @Override
                                            public void onSuccess(Object response) {
                                                // The prayer's index is found again when the reply
                                                // arrives instead of using the tapped position,
                                                // because the list can change in between.
                                                int index = prayers.indexOf(prayer);
                                                prayers.remove(index);
                                                mAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(Object error) {
                                                if (getContext() != null) {
                                                    Toast.makeText(getContext(), R.string.something_went_wrong_try_again_later, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        FirebaseAuth auth = FirebaseAuth.getInstance();
                                        FirebaseUser firebaseUser = auth.getCurrentUser();
                                        if (firebaseUser != null) {
                                            firebaseUser.getIdToken(false)
                                                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                                                            if (task.isSuccessful()) {
                                                                String idToken = task.getResult().getToken();
                                                                if (idToken != null) {
                                                                    // If the token is null the delete is not sent and no
                                                                    // message is shown.
                                                                    webService.deletePrayer(prayer.getId(), idToken);
                                                                }
                                                            } else {
                                                                String error = "";
                                                                if (task.getException() != null && task.getException().getMessage() != null) {
                                                                    error += task.getException().getMessage();
                                                                }
                                                                if (getContext() != null) {
                                                                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else {
                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), R.string.you_must_login_first, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        if (getContext() != null) {
                                            Toast.makeText(getContext(), R.string.thanks_for_your_feedback, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    };
                    String msg = "";
                    if (sectionNo == 1) {
                        // The message is read through App.getContext, but the dialog below needs
                        // the fragment's own context.
                        msg = App.getContext().getString(R.string.report_prayer_as_inapropriate);
                    } else {
                        msg = App.getContext().getString(R.string.delete_this_prayer_request);
                    }
                    // The dialog is only built while the fragment is attached to a context.
                    if (getContext() != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(msg).setPositiveButton(R.string.yes, dialogClickListener)
                                .setNegativeButton(R.string.no, dialogClickListener).show();
                    }
                }
            }
        }

        @Override
        public void shareClicked(int position) {
            if (mAdapter != null) {
                ArrayList<Prayer> prayers = (ArrayList<Prayer>) mAdapter.getPrayers();
                if (prayers != null && prayers.size() > position) {
                    Prayer prayer = prayers.get(position);
                    // The share text is formatted with the prayer's name and id.
                    String shareMsg = getString(R.string.just_found_prayer_request_let_make_dua, prayer.getName(), prayer.getId());
                    share(shareMsg);
                }
            }
        }

        /**
         * Sends the text as a plain-text ACTION_SEND through the system chooser, titled with the
         * request-a-prayer string.
         */
        private void share(String msg) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            startActivity(Intent.createChooser(sendIntent, getString(R.string.request_a_prayer)));
        }
    }
}
