/*
 * Binds the fragment_quotes layout, whose root is a SwipeRefreshLayout, and keeps typed references
 * to the root, the empty_view TextView and the recQuotes RecyclerView. The inflate overloads
 * inflate without attaching and then call bind. bind checks the two children in a fixed order and
 * stops at the first one missing, naming it in a NullPointerException. If both are present, it
 * casts the root.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FragmentQuotesBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recQuotes;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * rootView and swipeRefreshLayout are the same object, as bind passes the cast root for both.
     */
    private FragmentQuotesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView emptyView, @NonNull RecyclerView recQuotes,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recQuotes = recQuotes;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, while the parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // empty_view is checked before recQuotes, so if both are absent only empty_view
            // appears in the exception.
            TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
            if (emptyView == null) {
                id = R.id.empty_view;
                break missingId;
            }

            RecyclerView recQuotes = ViewBindings.findChildViewById(rootView, R.id.recQuotes);
            if (recQuotes == null) {
                id = R.id.recQuotes;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a SwipeRefreshLayout.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentQuotesBinding((SwipeRefreshLayout) rootView, emptyView, recQuotes,
                    swipeRefreshLayout);
        }
        // The numeric id becomes a name such as package:id/recQuotes for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
