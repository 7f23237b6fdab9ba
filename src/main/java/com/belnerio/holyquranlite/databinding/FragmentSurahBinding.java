/*
 * Binds the fragment_surah layout, whose root is a ConstraintLayout, and keeps typed references to
 * the root and to its recSurah RecyclerView. Both inflate overloads lead into bind. bind casts the
 * root first and then looks up the RecyclerView, so a wrong root type fails with
 * ClassCastException before a missing child is reported as a NullPointerException naming recSurah.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FragmentSurahBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView recSurah;

    /**
     * rootView and constraintLayout hold the same view, as bind passes the cast root for both.
     */
    private FragmentSurahBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recSurah) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.recSurah = recSurah;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSurahBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurahBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which bind needs, while the
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_surah, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSurahBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // Assigning id before the search means it already holds R.id.recSurah when the break
            // is taken.
            id = R.id.recSurah;
            RecyclerView recSurah = ViewBindings.findChildViewById(rootView, id);
            if (recSurah == null) {
                break missingId;
            }

            return new FragmentSurahBinding((ConstraintLayout) rootView, constraintLayout, recSurah);
        }
        // Converts the id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
