/*
 * Holds typed references to the views of the card_count_down layout, whose outermost view is a
 * CardView. A caller either calls inflate, which builds the view tree and hands its root to bind,
 * or passes an already inflated root straight to bind. bind looks up nine child views by ID in a
 * fixed order and builds the object only when all of them are found. If one is absent it throws a
 * NullPointerException that names the first missing ID. Every field is final and set once in the
 * private constructor, so a finished instance holds only non-null views.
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

public final class CardCountDownBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final View hr;

    @NonNull
    public final RelativeLayout layContent;

    @NonNull
    public final LinearLayout layouTime;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDaysToGo;

    @NonNull
    public final TextView txtEventName;

    @NonNull
    public final TextView txtMessage;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked each
     * argument for null before calling this.
     */
    private CardCountDownBinding(@NonNull CardView rootView, @NonNull TextView btnShare, @NonNull View hr,
            @NonNull RelativeLayout layContent, @NonNull LinearLayout layouTime,
            @NonNull LinearLayout layoutButtons, @NonNull TextView txtDate, @NonNull TextView txtDaysToGo,
            @NonNull TextView txtEventName, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.hr = hr;
        this.layContent = layContent;
        this.layouTime = layouTime;
        this.layoutButtons = layoutButtons;
        this.txtDate = txtDate;
        this.txtDaysToGo = txtDaysToGo;
        this.txtEventName = txtEventName;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the same CardView that bind received and cast, which is the top of the inflated
        // layout and the view a caller places in its own hierarchy.
        return rootView;
    }

    @NonNull
    public static CardCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the card is inflated without layout parameters from
        // any container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted. With true,
        // LayoutInflater would return the parent instead of the card, and bind would then search
        // the wrong view. A non-null parent still lets the inflater build matching layout
        // parameters for the card.
        View root = inflater.inflate(R.layout.card_count_down, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCountDownBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so a break out of this block leaves id
        // holding the first ID that was not found. The lookups after that one are never tried.
        missingId: {
            id = R.id.btnShare;
            // findChildViewById takes its return type from the variable it is assigned to. A view
            // that has this ID but is of another class fails with ClassCastException rather than
            // yielding null.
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

            id = R.id.layouTime;
            LinearLayout layouTime = ViewBindings.findChildViewById(rootView, id);
            if (layouTime == null) {
                break missingId;
            }

            id = R.id.layoutButtons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDaysToGo;
            TextView txtDaysToGo = ViewBindings.findChildViewById(rootView, id);
            if (txtDaysToGo == null) {
                break missingId;
            }

            id = R.id.txtEventName;
            TextView txtEventName = ViewBindings.findChildViewById(rootView, id);
            if (txtEventName == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // The root itself is cast to CardView. A root of any other class throws
            // ClassCastException here, even when all nine children were found.
            return new CardCountDownBinding((CardView) rootView, btnShare, hr, layContent, layouTime, layoutButtons,
                    txtDate, txtDaysToGo, txtEventName, txtMessage);
        }
        // Turns the numeric ID into a readable name such as
        // "com.belnerio.holyquranlite:id/txtDate", so the message names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Absent views are reported as NullPointerException, so callers see one exception type
        // whichever ID is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
