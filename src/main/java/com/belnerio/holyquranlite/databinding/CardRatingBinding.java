/*
 * Binds the card_rating layout to six non-null child views: two TextViews, a plain View, an
 * ImageView, a RelativeLayout and a LinearLayout, beneath a CardView root. Each inflate overload
 * inflates the layout and then calls bind, which is also usable on its own with an existing view.
 * bind searches for the ids one after another and either returns a complete binding or throws for
 * the first id it cannot resolve.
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

public final class CardRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnRate;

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

  /**
   * Private; bind is the only caller, and it has already verified every argument is non-null.
   */
  private CardRatingBinding(@NonNull CardView rootView, @NonNull TextView btnRate, @NonNull View hr,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout layContent,
      @NonNull LinearLayout layoutButtons, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.hr = hr;
    this.imgLogo = imgLogo;
    this.layContent = layContent;
    this.layoutButtons = layoutButtons;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the false keeps the inflater from attaching so that
    // addView below adds the view exactly once.
    View root = inflater.inflate(R.layout.card_rating, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRatingBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the id left after a break is the first missing one.
    // For example, if btnRate exists but hr does not, the message names hr and imgLogo onward are
    // never searched.
    missingId: {
      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.imgLogo;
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

      // ClassCastException is thrown here if rootView is not a CardView; this only happens after
      // all six children were found.
      return new CardRatingBinding((CardView) rootView, btnRate, hr, imgLogo, layContent,
          layoutButtons, txtMessage);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
