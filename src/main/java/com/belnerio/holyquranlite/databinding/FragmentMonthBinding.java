/*
 * Binds the fragment_month layout, whose root is a FrameLayout, and keeps a typed reference to its
 * RecyclerView with id list. The inflate overloads inflate without attaching and pass the root to
 * bind, which finds the RecyclerView once or throws a NullPointerException naming the missing id.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FragmentMonthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentMonthBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root, which bind needs, while the
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_month, parent, false);
        // With the flag true, the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMonthBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // A null result means the layout has no descendant with this id.
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
            if (list == null) {
                id = R.id.list;
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new FragmentMonthBinding((FrameLayout) rootView, list);
        }
        // Converts the id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
