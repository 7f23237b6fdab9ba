/*
 * Holds typed references to the views of the card_supplication layout: a CardView root with two
 * text buttons, a divider view, two containers, and five text views for Arabic text and two
 * translations with their names. Callers either inflate the layout through an inflate overload,
 * which always ends in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order and fails on the first one that is absent, so a built instance has
 * every field non-null. All fields are final and set once in the private constructor, so one
 * binding describes one view tree for its whole life.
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

public final class CardSupplicationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnRead;

  @NonNull
  public final TextView btnShare;

  /**
   * Held as a plain View, so any widget-specific call on it needs a cast.
   */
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
   * Private, so instances come only from bind, after all ten children were found.
   */
  private CardSupplicationBinding(@NonNull CardView rootView, @NonNull TextView btnRead,
      @NonNull TextView btnShare, @NonNull View hr, @NonNull RelativeLayout layContent,
      @NonNull LinearLayout layoutButtons, @NonNull TextView txtArabic,
      @NonNull TextView txtTranslation1, @NonNull TextView txtTranslation2,
      @NonNull TextView txtTranslationName1, @NonNull TextView txtTranslationName2) {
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

  /**
   * Returns the same root that bind was given, narrowed to CardView as the ViewBinding contract
   * allows.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSupplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into LayoutParams and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSupplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so the parent's LayoutParams
    // apply while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.card_supplication, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child makes this throw when the root may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static CardSupplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when several views are
      // missing.
      id = R.id.btnRead;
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a CardView.
      return new CardSupplicationBinding((CardView) rootView, btnRead, btnShare, hr, layContent,
          layoutButtons, txtArabic, txtTranslation1, txtTranslation2, txtTranslationName1,
          txtTranslationName2);
    }
    // id still holds the first lookup that failed: if btnRead exists but btnShare does not, id is
    // R.id.btnShare and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
