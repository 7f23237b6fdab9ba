/*
 * Holds typed references to the views of the card_header layout, whose root is a RelativeLayout.
 * Among these are an AdChoicesView from the Google Mobile Ads library and a CircleImageView from a
 * third-party image library. inflate creates the layout and passes its root to bind, which can
 * also be called directly. bind looks up eight children by ID in order and throws a
 * NullPointerException naming the first one that is absent. layCardInfo is not looked up: it is
 * the root itself, so that field and rootView refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.belnerio.holyquranlite.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AdChoicesView adChoicesContainer;

    @NonNull
    public final View dummy1;

    @NonNull
    public final View dummy2;

    @NonNull
    public final ImageView imgFlag;

    @NonNull
    public final CircleImageView imgIcon;

    @NonNull
    public final RelativeLayout layCardInfo;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so only bind creates instances, after checking every looked-up view for null.
     */
    private CardHeaderBinding(@NonNull RelativeLayout rootView, @NonNull AdChoicesView adChoicesContainer,
            @NonNull View dummy1, @NonNull View dummy2, @NonNull ImageView imgFlag,
            @NonNull CircleImageView imgIcon, @NonNull RelativeLayout layCardInfo, @NonNull LinearLayout layout,
            @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.adChoicesContainer = adChoicesContainer;
        this.dummy1 = dummy1;
        this.dummy2 = dummy2;
        this.imgFlag = imgFlag;
        this.imgIcon = imgIcon;
        this.layCardInfo = layCardInfo;
        this.layout = layout;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root, which is the same object stored in layCardInfo.
        return rootView;
    }

    @NonNull
    public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the header has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so that the inflater returns the header rather than the
        // parent, which is the view bind needs as its root. The parent is still passed so the
        // header can receive layout parameters that suit it.
        View root = inflater.inflate(R.layout.card_header, parent, false);
        // parent is dereferenced directly when attachToParent is true, so it must not be null in
        // that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first stores its ID in id, so a break leaves the failing ID there, and the
        // exception code after the block reports it. Lookups after the first failure are not run.
        missingId: {
            id = R.id.ad_choices_container;
            // The lookup's type comes from the assignment. A view with this ID that is not an
            // AdChoicesView throws ClassCastException rather than taking the missing-view path.
            AdChoicesView adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
            if (adChoicesContainer == null) {
                break missingId;
            }

            id = R.id.dummy1;
            View dummy1 = ViewBindings.findChildViewById(rootView, id);
            if (dummy1 == null) {
                break missingId;
            }

            id = R.id.dummy2;
            View dummy2 = ViewBindings.findChildViewById(rootView, id);
            if (dummy2 == null) {
                break missingId;
            }

            id = R.id.imgFlag;
            ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgFlag == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // No search and no null check are needed here, because the root is taken as it is. A
            // root that is not a RelativeLayout throws ClassCastException at this line, before the
            // remaining lookups.
            RelativeLayout layCardInfo = (RelativeLayout) rootView;

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.txtSubTitle;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Repeats the RelativeLayout cast of the root, so rootView and layCardInfo end up
            // pointing at the same view.
            return new CardHeaderBinding((RelativeLayout) rootView, adChoicesContainer, dummy1, dummy2, imgFlag,
                    imgIcon, layCardInfo, layout, txtSubTitle, txtTitle);
        }
        // Produces a name such as "com.belnerio.holyquranlite:id/txtTitle" for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException, with the resolved resource name appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
