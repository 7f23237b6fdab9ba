/*
 * Binds the fragment_prayer_times layout, whose root is a ConstraintLayout, and keeps typed
 * references to that root and to its section_label TextView. Both inflate overloads lead into
 * bind, which finds the child once. If the child is absent, bind throws a NullPointerException
 * naming it, and if the root has another type it throws a ClassCastException.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FragmentPrayerTimesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView sectionLabel;

    /**
     * bind passes the same cast root for both rootView and constraintLayout.
     */
    private FragmentPrayerTimesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView sectionLabel) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.sectionLabel = sectionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching keeps the return value the layout root while
        // the parent's layout parameters still apply.
        View root = inflater.inflate(R.layout.fragment_prayer_times, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrayerTimesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // id is set before the lookup, so it already holds the right value when the lookup
            // fails and control breaks out.
            id = R.id.section_label;
            TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel == null) {
                break missingId;
            }

            return new FragmentPrayerTimesBinding((ConstraintLayout) rootView, constraintLayout,
                    sectionLabel);
        }
        // Turns the id into a name such as package:id/section_label for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
