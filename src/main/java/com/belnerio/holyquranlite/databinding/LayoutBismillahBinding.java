/*
 * Binds the layout_bismillah layout, whose root view is itself the TextView exposed as
 * txtBismillah, so bind does no child lookup. A null view fails with a NullPointerException, and a
 * root of any other type fails at the cast with a ClassCastException.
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

public final class LayoutBismillahBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView txtBismillah;

    /**
     * rootView and txtBismillah refer to the same view, because bind passes the cast root for
     * both.
     */
    private LayoutBismillahBinding(@NonNull TextView rootView, @NonNull TextView txtBismillah) {
        this.rootView = rootView;
        this.txtBismillah = txtBismillah;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBismillahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBismillahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the TextView itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_bismillah, parent, false);
        // Attaching needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBismillahBinding bind(@NonNull View rootView) {
        // bind has no id lookup, so this is the only check before the cast, and the message names
        // the parameter rather than a resource.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView txtBismillah = (TextView) rootView;

        return new LayoutBismillahBinding((TextView) rootView, txtBismillah);
    }
}
