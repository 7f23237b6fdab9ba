/*
 * Binds the card_share layout to seven non-null child views: three TextViews, a plain View, an
 * ImageView, a RelativeLayout and a LinearLayout, held in public final fields under a CardView
 * root. inflate turns the layout into views and passes the result to bind, and callers with an
 * existing view can call bind directly. bind checks the ids in a fixed order and builds the
 * binding only if every one is present. Otherwise it throws and names the first id that is absent.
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

public final class CardShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnShare;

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
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private CardShareBinding(@NonNull CardView rootView, @NonNull TextView btnShare, @NonNull View hr,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout layContent,
      @NonNull LinearLayout layoutButtons, @NonNull TextView txtMessage,
      @NonNull TextView txtReference) {
    this.rootView = rootView;
    this.btnShare = btnShare;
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
    return rootView;
  }

  @NonNull
  public static CardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the card without container layout params until it
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce fitting layout params, and false defers attaching to
    // the addView call below, avoiding a double add.
    View root = inflater.inflate(R.layout.card_share, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the first missing view. For
    // example, if everything up to txtMessage is found but txtReference is not, the message names
    // txtReference.
    missingId: {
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

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      // The CardView cast runs after all seven lookups, so it throws ClassCastException only when
      // every child exists but the root has another type.
      return new CardShareBinding((CardView) rootView, btnShare, hr, imgLogo, layContent,
          layoutButtons, txtMessage, txtReference);
    }
    // Converts the stored id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
