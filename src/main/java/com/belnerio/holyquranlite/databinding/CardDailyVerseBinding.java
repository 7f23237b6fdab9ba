/*
 * Holds typed references to the ten views of the card_daily_verse layout, under a CardView root.
 * inflate builds the layout from a LayoutInflater and passes the resulting root to bind. bind can
 * also be called directly on a view inflated elsewhere. bind searches for each child by ID in a
 * fixed sequence, creates the object only when every child exists, and otherwise stops at the
 * first gap and throws a NullPointerException carrying that ID's resource name. The fields are
 * final and public, so callers read the views directly and never see a null one.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class CardDailyVerseBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView btnRead;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final View hr;

    @NonNull
    public final RelativeLayout layContent;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final TextView txtArabic;

    @NonNull
    public final TextView txtTranslation1;

    @NonNull
    public final TextView txtTranslation2;

    @NonNull
    public final TextView txtTranslationName1;

    @NonNull
    public final TextView txtTranslationName2;

    /**
     * Reachable only from bind, which guarantees that every argument passed here is non-null.
     */
    private CardDailyVerseBinding(@NonNull CardView rootView, @NonNull TextView btnRead,
            @NonNull TextView btnShare, @NonNull View hr, @NonNull RelativeLayout layContent,
            @NonNull LinearLayout layoutButtons, @NonNull TextView txtArabic, @NonNull TextView txtTranslation1,
            @NonNull TextView txtTranslation2, @NonNull TextView txtTranslationName1,
            @NonNull TextView txtTranslationName2) {
        this.rootView = rootView;
        this.btnRead = btnRead;
        this.btnShare = btnShare;
        this.hr = hr;
        this.layContent = layContent;
        this.layoutButtons = layoutButtons;
        this.txtArabic = txtArabic;
        this.txtTranslation1 = txtTranslation1;
        this.txtTranslation2 = txtTranslation2;
        this.txtTranslationName1 = txtTranslationName1;
        this.txtTranslationName2 = txtTranslationName2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // The root is the CardView cast in bind, that is, the outermost view of the inflated
        // layout.
        return rootView;
    }

    @NonNull
    public static CardDailyVerseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the returned card carries no
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDailyVerseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false. Passing true would make LayoutInflater return the
        // parent, and bind would then be handed the wrong root. The parent is still passed so the
        // card can receive layout parameters that suit it.
        View root = inflater.inflate(R.layout.card_daily_verse, parent, false);
        // With attachToParent true, parent is used directly and must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDailyVerseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each search, so when a break leaves this block it still holds
        // the ID that failed, and the code after the block reads it. Only the first missing view
        // is reported.
        missingId: {
            id = R.id.btnRead;
            // The generic lookup casts to the declared type at assignment. A view of an unexpected
            // class under this ID throws ClassCastException instead of triggering the missing-view
            // path.
            TextView btnRead = ViewBindings.findChildViewById(rootView, id);
            if (btnRead == null) {
                break missingId;
            }

            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.hr;
            View hr = ViewBindings.findChildViewById(rootView, id);
            if (hr == null) {
                break missingId;
            }

            id = R.id.layContent;
            RelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.layoutButtons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.txtArabic;
            TextView txtArabic = ViewBindings.findChildViewById(rootView, id);
            if (txtArabic == null) {
                break missingId;
            }

            id = R.id.txtTranslation1;
            TextView txtTranslation1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTranslation1 == null) {
                break missingId;
            }

            id = R.id.txtTranslation2;
            TextView txtTranslation2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTranslation2 == null) {
                break missingId;
            }

            id = R.id.txtTranslationName1;
            TextView txtTranslationName1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTranslationName1 == null) {
                break missingId;
            }

            id = R.id.txtTranslationName2;
            TextView txtTranslationName2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTranslationName2 == null) {
                break missingId;
            }

            // Casting the root to CardView throws ClassCastException if the layout's outermost
            // view is something else, even after all ten children were found.
            return new CardDailyVerseBinding((CardView) rootView, btnRead, btnShare, hr, layContent,
                    layoutButtons, txtArabic, txtTranslation1, txtTranslation2, txtTranslationName1,
                    txtTranslationName2);
        }
        // getResourceName gives the package-qualified form, for example
        // "com.belnerio.holyquranlite:id/txtArabic".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child becomes a NullPointerException whose message ends with the resource name
        // produced just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
