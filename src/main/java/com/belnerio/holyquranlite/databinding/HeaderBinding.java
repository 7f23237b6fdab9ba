/*
 * Binds the header layout, whose root view is itself the TextView exposed as txtHeader, so no
 * child lookup happens. bind rejects a null view with a NullPointerException and casts the root,
 * throwing ClassCastException if it is not a TextView.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnerio.holyquranlite.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView txtHeader;

    /**
     * rootView and txtHeader are the same object, as bind passes the cast root for both.
     */
    private HeaderBinding(@NonNull TextView rootView, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the TextView itself, while the parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.header, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // bind has no child lookup, so this null check is its only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView txtHeader = (TextView) rootView;

        return new HeaderBinding((TextView) rootView, txtHeader);
    }
}
