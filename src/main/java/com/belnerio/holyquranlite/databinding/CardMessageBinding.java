/*
 * Binds the card_message layout to typed, non-null references to its seven child views, with a
 * CardView as the root. Those views are two TextViews, a plain View, two ImageViews, a
 * RelativeLayout and a LinearLayout. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already-inflated view straight to bind. bind
 * looks up each child in a fixed order and either returns a fully populated instance or throws, so
 * a returned binding never holds a null view.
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

public final class CardMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final View hr;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardMessageBinding(@NonNull CardView rootView, @NonNull TextView btnCreate,
      @NonNull TextView btnSend, @NonNull View hr, @NonNull ImageView imgBg,
      @NonNull ImageView imgMessage, @NonNull RelativeLayout layContent,
      @NonNull LinearLayout layoutButtons) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnSend = btnSend;
    this.hr = hr;
    this.imgBg = imgBg;
    this.imgMessage = imgMessage;
    this.layContent = layContent;
    this.layoutButtons = layoutButtons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit the parent, while false stops
    // it attaching; attaching is done below instead, so the view is added exactly once.
    View root = inflater.inflate(R.layout.card_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first missing view. For example, if btnCreate is found but btnSend is not, the exception
    // names btnSend and the later lookups never run.
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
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

      // The cast throws ClassCastException if rootView is not a CardView; it is reached only after
      // all seven children were found.
      return new CardMessageBinding((CardView) rootView, btnCreate, btnSend, hr, imgBg, imgMessage,
          layContent, layoutButtons);
    }
    // Converts the numeric id into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
