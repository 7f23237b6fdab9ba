/*
 * Wraps the sawab_item layout, a CardView holding sixteen named children: eleven TextViews (two
 * named as buttons), one ImageView, one plain View and three layout containers. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks the sixteen children up
 * by ID, stopping at the first absent one, and hands them to the private constructor that fills
 * the public final fields. Construction happens only after every lookup succeeds, so code using a
 * binding can read any field without a null check. The binding keeps no other state: it is a fixed
 * set of references into one inflated tree.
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

public final class SawabItemBinding implements ViewBinding {
  /**
   * CardView matches the cast in bind; getRoot returns this type directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnPrayer;

  @NonNull
  public final TextView btnShare;

  /**
   * Plain View, so the lookup accepts a widget of any type with this ID.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final ImageView imgZikar;

  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final LinearLayout layoutButtons;

  /**
   * A RelativeLayout here. The assignment in bind casts the found view to RelativeLayout, so a
   * layoutStats of another type in sawab_item throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutStats;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCountValue;

  @NonNull
  public final TextView txtTarget;

  @NonNull
  public final TextView txtTargetValue;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtUserValue;

  @NonNull
  public final TextView txtUsers;

  @NonNull
  public final TextView txtZikar;

  @NonNull
  public final TextView txtZikarValue;

  /**
   * Private, so bind is its only caller and never passes null. The parameter order must match the
   * argument list in bind, where swapping two TextViews would still compile yet bind the wrong
   * widget to a field.
   */
  private SawabItemBinding(@NonNull CardView rootView, @NonNull TextView btnPrayer,
      @NonNull TextView btnShare, @NonNull View hr, @NonNull ImageView imgZikar,
      @NonNull RelativeLayout layContent, @NonNull LinearLayout layoutButtons,
      @NonNull RelativeLayout layoutStats, @NonNull TextView txtCount,
      @NonNull TextView txtCountValue, @NonNull TextView txtTarget,
      @NonNull TextView txtTargetValue, @NonNull TextView txtText, @NonNull TextView txtUserValue,
      @NonNull TextView txtUsers, @NonNull TextView txtZikar, @NonNull TextView txtZikarValue) {
    this.rootView = rootView;
    this.btnPrayer = btnPrayer;
    this.btnShare = btnShare;
    this.hr = hr;
    this.imgZikar = imgZikar;
    this.layContent = layContent;
    this.layoutButtons = layoutButtons;
    this.layoutStats = layoutStats;
    this.txtCount = txtCount;
    this.txtCountValue = txtCountValue;
    this.txtTarget = txtTarget;
    this.txtTargetValue = txtTargetValue;
    this.txtText = txtText;
    this.txtUserValue = txtUserValue;
    this.txtUsers = txtUsers;
    this.txtZikar = txtZikar;
    this.txtZikarValue = txtZikarValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SawabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SawabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sawab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SawabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the lookup that failed. For example, if only txtTarget is absent, the
    // first nine lookups pass, the tenth breaks, and the throw reports R.id.txtTarget; later
    // children are never searched.
    missingId: {
      id = R.id.btnPrayer;
      TextView btnPrayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayer == null) {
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

      id = R.id.imgZikar;
      ImageView imgZikar = ViewBindings.findChildViewById(rootView, id);
      if (imgZikar == null) {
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

      id = R.id.layoutStats;
      // findChildViewById is generic, so the type check happens at this assignment: a
      // non-RelativeLayout view with this ID fails here with ClassCastException, not with the
      // missing-view error.
      RelativeLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtCountValue;
      TextView txtCountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCountValue == null) {
        break missingId;
      }

      id = R.id.txtTarget;
      TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget == null) {
        break missingId;
      }

      id = R.id.txtTargetValue;
      TextView txtTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetValue == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txtUserValue;
      TextView txtUserValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserValue == null) {
        break missingId;
      }

      id = R.id.txtUsers;
      TextView txtUsers = ViewBindings.findChildViewById(rootView, id);
      if (txtUsers == null) {
        break missingId;
      }

      id = R.id.txtZikar;
      TextView txtZikar = ViewBindings.findChildViewById(rootView, id);
      if (txtZikar == null) {
        break missingId;
      }

      id = R.id.txtZikarValue;
      TextView txtZikarValue = ViewBindings.findChildViewById(rootView, id);
      if (txtZikarValue == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must itself be a CardView or the
      // cast throws.
      return new SawabItemBinding((CardView) rootView, btnPrayer, btnShare, hr, imgZikar,
          layContent, layoutButtons, layoutStats, txtCount, txtCountValue, txtTarget,
          txtTargetValue, txtText, txtUserValue, txtUsers, txtZikar, txtZikarValue);
    }
    // The int ID is turned into its package:type/entry resource name for the message, and
    // getResourceName throws Resources.NotFoundException for an ID these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
