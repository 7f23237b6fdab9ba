/*
 * Binds the fragment_supplication_detail layout, whose root is a ScrollView, and keeps typed
 * references to five TextViews: dataArabic, dataEng, dataTr, txtTr and txtTrans. The inflate
 * overloads inflate without attaching and pass the root to bind. bind looks up each TextView in
 * that order and stops at the first one missing, throwing a NullPointerException that names it.
 * Only when all five are found does it cast the root and build the binding, so a caller never
 * receives a binding with a null field.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FragmentSupplicationDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView dataArabic;

    @NonNull
    public final TextView dataEng;

    @NonNull
    public final TextView dataTr;

    @NonNull
    public final TextView txtTr;

    @NonNull
    public final TextView txtTrans;

    /**
     * Only bind calls this constructor, passing views it has already checked as non-null.
     */
    private FragmentSupplicationDetailBinding(@NonNull ScrollView rootView,
            @NonNull TextView dataArabic, @NonNull TextView dataEng, @NonNull TextView dataTr,
            @NonNull TextView txtTr, @NonNull TextView txtTrans) {
        this.rootView = rootView;
        this.dataArabic = dataArabic;
        this.dataEng = dataEng;
        this.dataTr = dataTr;
        this.txtTr = txtTr;
        this.txtTrans = txtTrans;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupplicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the ScrollView root itself, which bind then
        // searches.
        View root = inflater.inflate(R.layout.fragment_supplication_detail, parent, false);
        // Attaching requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupplicationDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // The lookups run in a fixed order. For example, if dataEng and txtTr are both absent,
            // the check for dataEng fails first, control breaks out with R.id.dataEng, and txtTr
            // is never looked up.
            TextView dataArabic = ViewBindings.findChildViewById(rootView, R.id.dataArabic);
            if (dataArabic == null) {
                id = R.id.dataArabic;
                break missingId;
            }

            TextView dataEng = ViewBindings.findChildViewById(rootView, R.id.dataEng);
            if (dataEng == null) {
                id = R.id.dataEng;
                break missingId;
            }

            TextView dataTr = ViewBindings.findChildViewById(rootView, R.id.dataTr);
            if (dataTr == null) {
                id = R.id.dataTr;
                break missingId;
            }

            TextView txtTr = ViewBindings.findChildViewById(rootView, R.id.txtTr);
            if (txtTr == null) {
                id = R.id.txtTr;
                break missingId;
            }

            TextView txtTrans = ViewBindings.findChildViewById(rootView, R.id.txtTrans);
            if (txtTrans == null) {
                id = R.id.txtTrans;
                break missingId;
            }

            // Throws ClassCastException if the root is not a ScrollView, but only after all five
            // children were found.
            return new FragmentSupplicationDetailBinding((ScrollView) rootView, dataArabic, dataEng,
                    dataTr, txtTr, txtTrans);
        }
        // getResourceName produces a readable name for the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
