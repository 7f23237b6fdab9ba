/*
 * Binds the fragment_prayers layout, whose root is a SwipeRefreshLayout, and keeps typed
 * references to that root and to its RecyclerView with id my_recycler_view. The inflate overloads
 * inflate without attaching and then call bind. bind looks up the RecyclerView first and only then
 * casts the root, so a missing RecyclerView is reported as a NullPointerException naming the id
 * before any root type mismatch can surface as a ClassCastException.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FragmentPrayersBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView myRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * rootView and swipeRefreshLayout are the same object, because bind passes the cast root for
     * both.
     */
    private FragmentPrayersBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView myRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.myRecyclerView = myRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrayersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root that bind needs.
        View root = inflater.inflate(R.layout.fragment_prayers, parent, false);
        // Attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrayersBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, R.id.my_recycler_view);
            if (myRecyclerView == null) {
                id = R.id.my_recycler_view;
                break missingId;
            }

            // The root itself is exposed as swipeRefreshLayout, and the cast throws
            // ClassCastException if the root has another type.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentPrayersBinding((SwipeRefreshLayout) rootView, myRecyclerView,
                    swipeRefreshLayout);
        }
        // Gives the exception a resource name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
