/*
 * Holds typed references to the nineteen child views of the card_fasting layout, plus its CardView
 * root. inflate creates that layout and forwards the root to bind. bind also accepts a root
 * inflated by other code. bind looks each child up by ID, one after another in a fixed order, and
 * only builds the object when all of them are present. At the first absent ID it throws a
 * NullPointerException that includes that ID's resource name. Because all fields are public, final
 * and set once, callers can read any view from an instance without null checks.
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

public final class CardFastingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView btnEnableLocation;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView btnViewAll;

    @NonNull
    public final View hr;

    @NonNull
    public final RelativeLayout layContent;

    @NonNull
    public final LinearLayout layouTime;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final LinearLayout layoutFajr;

    @NonNull
    public final LinearLayout layoutIftar;

    @NonNull
    public final LinearLayout layoutImsak;

    @NonNull
    public final TextView txtCountDown;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtEnableLocation;

    @NonNull
    public final TextView txtFajr;

    @NonNull
    public final TextView txtFajrValue;

    @NonNull
    public final TextView txtIftar;

    @NonNull
    public final TextView txtIftarValue;

    @NonNull
    public final TextView txtImsak;

    @NonNull
    public final TextView txtImsakValue;

    /**
     * Private: instances come only from bind, which has already confirmed that all nineteen
     * children and the root exist.
     */
    private CardFastingBinding(@NonNull CardView rootView, @NonNull TextView btnEnableLocation,
            @NonNull TextView btnShare, @NonNull TextView btnViewAll, @NonNull View hr,
            @NonNull RelativeLayout layContent, @NonNull LinearLayout layouTime,
            @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutFajr,
            @NonNull LinearLayout layoutIftar, @NonNull LinearLayout layoutImsak,
            @NonNull TextView txtCountDown, @NonNull TextView txtDate, @NonNull TextView txtEnableLocation,
            @NonNull TextView txtFajr, @NonNull TextView txtFajrValue, @NonNull TextView txtIftar,
            @NonNull TextView txtIftarValue, @NonNull TextView txtImsak, @NonNull TextView txtImsakValue) {
        this.rootView = rootView;
        this.btnEnableLocation = btnEnableLocation;
        this.btnShare = btnShare;
        this.btnViewAll = btnViewAll;
        this.hr = hr;
        this.layContent = layContent;
        this.layouTime = layouTime;
        this.layoutButtons = layoutButtons;
        this.layoutFajr = layoutFajr;
        this.layoutIftar = layoutIftar;
        this.layoutImsak = layoutImsak;
        this.txtCountDown = txtCountDown;
        this.txtDate = txtDate;
        this.txtEnableLocation = txtEnableLocation;
        this.txtFajr = txtFajr;
        this.txtFajrValue = txtFajrValue;
        this.txtIftar = txtIftar;
        this.txtIftarValue = txtIftarValue;
        this.txtImsak = txtImsak;
        this.txtImsakValue = txtImsakValue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Gives back the CardView root that bind was passed, which the caller attaches or
        // displays.
        return rootView;
    }

    @NonNull
    public static CardFastingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the card is returned detached and
        // without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardFastingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false here whatever the caller asked for. If it were true,
        // LayoutInflater would return the parent rather than the card, and bind would look for the
        // children under the wrong view. The parent argument still lets the inflater create layout
        // parameters of the parent's type for the card.
        View root = inflater.inflate(R.layout.card_fasting, parent, false);
        // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardFastingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID of the lookup in progress, so breaking out of this block leaves
        // the failing ID there for the code below. For example, if layoutFajr is absent, the seven
        // lookups before it succeed, id is R.id.layoutFajr when the break runs, and the ten
        // lookups after it are skipped.
        missingId: {
            id = R.id.btnEnableLocation;
            // The result type is taken from the assignment. A view that carries this ID but is not
            // a TextView throws ClassCastException, not the missing-view exception.
            TextView btnEnableLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnEnableLocation == null) {
                break missingId;
            }

            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnViewAll;
            TextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAll == null) {
                break missingId;
            }

            id = R.id.hr;
            // hr is declared as a plain View, so any view class with this ID is accepted without a
            // cast failure.
            View hr = ViewBindings.findChildViewById(rootView, id);
            if (hr == null) {
                break missingId;
            }

            id = R.id.layContent;
            // The three layout containers and the two LinearLayout groups are checked like the
            // text views. Each one must exist and be of the declared class, or bind fails.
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

            id = R.id.layoutFajr;
            LinearLayout layoutFajr = ViewBindings.findChildViewById(rootView, id);
            if (layoutFajr == null) {
                break missingId;
            }

            id = R.id.layoutIftar;
            LinearLayout layoutIftar = ViewBindings.findChildViewById(rootView, id);
            if (layoutIftar == null) {
                break missingId;
            }

            id = R.id.layoutImsak;
            LinearLayout layoutImsak = ViewBindings.findChildViewById(rootView, id);
            if (layoutImsak == null) {
                break missingId;
            }

            id = R.id.txtCountDown;
            // The remaining lookups are all TextViews, checked in the same fixed order. A layout
            // missing several of them reports only the earliest one in this sequence.
            TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
            if (txtCountDown == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtEnableLocation;
            TextView txtEnableLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtEnableLocation == null) {
                break missingId;
            }

            id = R.id.txtFajr;
            TextView txtFajr = ViewBindings.findChildViewById(rootView, id);
            if (txtFajr == null) {
                break missingId;
            }

            id = R.id.txtFajrValue;
            TextView txtFajrValue = ViewBindings.findChildViewById(rootView, id);
            if (txtFajrValue == null) {
                break missingId;
            }

            id = R.id.txtIftar;
            TextView txtIftar = ViewBindings.findChildViewById(rootView, id);
            if (txtIftar == null) {
                break missingId;
            }

            id = R.id.txtIftarValue;
            TextView txtIftarValue = ViewBindings.findChildViewById(rootView, id);
            if (txtIftarValue == null) {
                break missingId;
            }

            id = R.id.txtImsak;
            TextView txtImsak = ViewBindings.findChildViewById(rootView, id);
            if (txtImsak == null) {
                break missingId;
            }

            id = R.id.txtImsakValue;
            // Last of the nineteen checks. Reaching the return below means every child was found.
            TextView txtImsakValue = ViewBindings.findChildViewById(rootView, id);
            if (txtImsakValue == null) {
                break missingId;
            }

            // The root is cast to CardView. A different outermost class throws ClassCastException
            // here, after all the child lookups have already passed.
            return new CardFastingBinding((CardView) rootView, btnEnableLocation, btnShare, btnViewAll, hr,
                    layContent, layouTime, layoutButtons, layoutFajr, layoutIftar, layoutImsak, txtCountDown,
                    txtDate, txtEnableLocation, txtFajr, txtFajrValue, txtIftar, txtIftarValue, txtImsak,
                    txtImsakValue);
        }
        // Converts the numeric ID to a name such as "com.belnerio.holyquranlite:id/txtImsakValue"
        // so the failure names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view failure is raised as NullPointerException, whose message ends with the
        // name resolved above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
