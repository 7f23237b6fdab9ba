/*
 * Holds typed references to the seven child views of the card_jumma layout, under a CardView root.
 * inflate builds the layout and passes the root to bind. bind may also be called with a root
 * inflated elsewhere. bind checks each child by ID in a fixed order and creates the object only if
 * all seven are present; otherwise it throws a NullPointerException for the first missing one.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class CardJummaBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView btnFindMosque;

    @NonNull
    public final View hr;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final RelativeLayout layContent;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtReference;

    /**
     * Private: bind is the only caller, and it has already rejected any null view.
     */
    private CardJummaBinding(@NonNull CardView rootView, @NonNull TextView btnFindMosque,
            @NonNull View hr, @NonNull ImageView imgLogo, @NonNull RelativeLayout layContent,
            @NonNull LinearLayout layoutButtons, @NonNull TextView txtMessage,
            @NonNull TextView txtReference) {
        this.rootView = rootView;
        this.btnFindMosque = btnFindMosque;
        this.hr = hr;
        this.imgLogo = imgLogo;
        this.layContent = layContent;
        this.layoutButtons = layoutButtons;
        this.txtMessage = txtMessage;
        this.txtReference = txtReference;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the CardView root passed to bind, which is the outermost view of the card.
        return rootView;
    }

    @NonNull
    public static CardJummaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the card is returned alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardJummaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the card itself rather than the
        // parent, and bind searches the right view. The parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.card_jumma, parent, false);
        // Attaching happens here instead, so parent has to be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardJummaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break out of this block leaves the failing ID in it.
        // For instance, if imgLogo is absent, id is R.id.imgLogo when the block ends, and the four
        // later lookups never run.
        missingId: {
            id = R.id.btnFindMosque;
            TextView btnFindMosque = ViewBindings.findChildViewById(rootView, id);
            if (btnFindMosque == null) {
                break missingId;
            }

            id = R.id.hr;
            View hr = ViewBindings.findChildViewById(rootView, id);
            if (hr == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            // The view found under this ID is cast to ImageView at assignment. Any other class
            // throws ClassCastException rather than being reported as missing.
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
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

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtReference;
            TextView txtReference = ViewBindings.findChildViewById(rootView, id);
            if (txtReference == null) {
                break missingId;
            }

            // The root must be a CardView. Any other class throws ClassCastException here, even
            // after all seven children have passed.
            return new CardJummaBinding((CardView) rootView, btnFindMosque, hr, imgLogo, layContent,
                    layoutButtons, txtMessage, txtReference);
        }
        // Turns the numeric ID kept in id into its resource name, such as
        // "com.belnerio.holyquranlite:id/txtReference", so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is raised as NullPointerException, carrying the resource name found on
        // the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
