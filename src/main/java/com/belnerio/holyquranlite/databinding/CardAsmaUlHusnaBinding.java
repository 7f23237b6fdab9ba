/*
 * Binds the card_asma_ul_husna layout, whose top view is a CardView. It exposes two TextViews
 * named as buttons, a plain View, two images and two container layouts as typed fields. inflate
 * creates the tree detached, adds it to the parent if asked, and passes it to bind. bind resolves
 * every child ID in a fixed order and throws NullPointerException for the first missing one.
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

public final class CardAsmaUlHusnaBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. bind casts the inflated top view to CardView, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed as a plain View, so any view class under the hr ID satisfies the lookup.
   */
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

  private CardAsmaUlHusnaBinding(@NonNull CardView rootView, @NonNull TextView btnCreate,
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
  public static CardAsmaUlHusnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAsmaUlHusnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card itself. With true it would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.card_asma_ul_husna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAsmaUlHusnaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks out with id still set to that lookup. A card lacking
    // layContent but having the five earlier views therefore reports id/layContent.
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

      // Reached only when all seven lookups succeed. The cast root and the seven views fill the
      // private constructor.
      return new CardAsmaUlHusnaBinding((CardView) rootView, btnCreate, btnSend, hr, imgBg,
          imgMessage, layContent, layoutButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
