/*
 * Wraps the quote_item layout, a CardView holding two TextViews, a plain View named hr, an
 * ImageView and a LinearLayout. inflate builds the tree from the layout and delegates to bind.
 * bind fetches the five children by ID in a fixed order and passes them, with the root, to the
 * private constructor. That constructor is reached only after every lookup succeeds, so every
 * field is set and non-null, and because the fields are final a binding stays tied to the one tree
 * it was built from.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class QuoteItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnFav;

  @NonNull
  public final TextView btnShare;

  /**
   * Typed as plain View, so a widget of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final ImageView imgQuote;

  @NonNull
  public final LinearLayout layoutButtons;

  private QuoteItemBinding(@NonNull CardView rootView, @NonNull TextView btnFav,
      @NonNull TextView btnShare, @NonNull View hr, @NonNull ImageView imgQuote,
      @NonNull LinearLayout layoutButtons) {
    this.rootView = rootView;
    this.btnFav = btnFav;
    this.btnShare = btnShare;
    this.hr = hr;
    this.imgQuote = imgQuote;
    this.layoutButtons = layoutButtons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.quote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break carries the current id to the throw. If hr alone is missing, btnFav and btnShare
    // have already passed, so id holds R.id.hr.
    missingId: {
      id = R.id.btnFav;
      TextView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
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

      id = R.id.imgQuote;
      ImageView imgQuote = ViewBindings.findChildViewById(rootView, id);
      if (imgQuote == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless quote_item's top view is a CardView.
      return new QuoteItemBinding((CardView) rootView, btnFav, btnShare, hr, imgQuote,
          layoutButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
