/*
 * Binds the fragment_today layout, whose root is a RelativeLayout, and keeps typed references to
 * eight descendants: the list RecyclerView, the relTopSection RelativeLayout and six TextViews
 * (txtDate, txtIslamicDate, txtNext, txtNextValue, txtNow and txtNowValue). The inflate overloads
 * inflate without attaching and then call bind. bind searches for each child in that order and
 * stops at the first one missing, throwing a NullPointerException that names it. Only after all
 * eight are found does it cast the root and build the binding, so every public field of a returned
 * binding is non-null.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FragmentTodayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * relTopSection is a descendant found by its own id, not the root, even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout relTopSection;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtIslamicDate;

    @NonNull
    public final TextView txtNext;

    @NonNull
    public final TextView txtNextValue;

    @NonNull
    public final TextView txtNow;

    @NonNull
    public final TextView txtNowValue;

    /**
     * Only bind calls this constructor, with each view already checked for null.
     */
    private FragmentTodayBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
            @NonNull RelativeLayout relTopSection, @NonNull TextView txtDate,
            @NonNull TextView txtIslamicDate, @NonNull TextView txtNext,
            @NonNull TextView txtNextValue, @NonNull TextView txtNow,
            @NonNull TextView txtNowValue) {
        this.rootView = rootView;
        this.list = list;
        this.relTopSection = relTopSection;
        this.txtDate = txtDate;
        this.txtIslamicDate = txtIslamicDate;
        this.txtNext = txtNext;
        this.txtNextValue = txtNextValue;
        this.txtNow = txtNow;
        this.txtNowValue = txtNowValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the RelativeLayout root itself, while the
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_today, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // The lookups run in a fixed order. For example, if txtNext and txtNowValue are both
            // absent, the first six checks pass through txtIslamicDate, txtNext fails, control
            // breaks out with R.id.txtNext, and the remaining lookups are skipped.
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
            if (list == null) {
                id = R.id.list;
                break missingId;
            }

            // This searches the root's descendants, so it finds a nested view with this id, not
            // the root.
            RelativeLayout relTopSection = ViewBindings.findChildViewById(rootView, R.id.relTopSection);
            if (relTopSection == null) {
                id = R.id.relTopSection;
                break missingId;
            }

            TextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txtDate);
            if (txtDate == null) {
                id = R.id.txtDate;
                break missingId;
            }

            TextView txtIslamicDate = ViewBindings.findChildViewById(rootView, R.id.txtIslamicDate);
            if (txtIslamicDate == null) {
                id = R.id.txtIslamicDate;
                break missingId;
            }

            TextView txtNext = ViewBindings.findChildViewById(rootView, R.id.txtNext);
            if (txtNext == null) {
                id = R.id.txtNext;
                break missingId;
            }

            TextView txtNextValue = ViewBindings.findChildViewById(rootView, R.id.txtNextValue);
            if (txtNextValue == null) {
                id = R.id.txtNextValue;
                break missingId;
            }

            TextView txtNow = ViewBindings.findChildViewById(rootView, R.id.txtNow);
            if (txtNow == null) {
                id = R.id.txtNow;
                break missingId;
            }

            // This is the last check, and passing it means all eight children exist.
            TextView txtNowValue = ViewBindings.findChildViewById(rootView, R.id.txtNowValue);
            if (txtNowValue == null) {
                id = R.id.txtNowValue;
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentTodayBinding((RelativeLayout) rootView, list, relTopSection, txtDate,
                    txtIslamicDate, txtNext, txtNextValue, txtNow, txtNowValue);
        }
        // Gives the exception the resource name of the first missing id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
