/*
 * Binds the card_prayer_times layout to twelve non-null child views held in public final fields,
 * with a CardView root returned by getRoot. The children are five TextViews whose names start with
 * btn, four more TextViews, a plain View and three layout containers. Both inflate overloads
 * inflate the layout and delegate to bind, and bind may also be called on a view inflated
 * elsewhere. bind resolves the ids in a fixed order and either builds a complete instance or
 * throws for the first id it cannot find, so no field of a returned binding is null.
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

public final class CardPrayerTimesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnEnableLocation;

  @NonNull
  public final TextView btnSettings;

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
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtEnableLocation;

  @NonNull
  public final TextView txtNextPrayer;

  @NonNull
  public final TextView txtPrayerTime;

  /**
   * Private; bind is the only caller, and it passes arguments that have already been checked for
   * null.
   */
  private CardPrayerTimesBinding(@NonNull CardView rootView, @NonNull TextView btnEnableLocation,
      @NonNull TextView btnSettings, @NonNull TextView btnShare, @NonNull TextView btnViewAll,
      @NonNull View hr, @NonNull RelativeLayout layContent, @NonNull LinearLayout layouTime,
      @NonNull LinearLayout layoutButtons, @NonNull TextView txtCountDown,
      @NonNull TextView txtEnableLocation, @NonNull TextView txtNextPrayer,
      @NonNull TextView txtPrayerTime) {
    this.rootView = rootView;
    this.btnEnableLocation = btnEnableLocation;
    this.btnSettings = btnSettings;
    this.btnShare = btnShare;
    this.btnViewAll = btnViewAll;
    this.hr = hr;
    this.layContent = layContent;
    this.layouTime = layouTime;
    this.layoutButtons = layoutButtons;
    this.txtCountDown = txtCountDown;
    this.txtEnableLocation = txtEnableLocation;
    this.txtNextPrayer = txtNextPrayer;
    this.txtPrayerTime = txtPrayerTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; false defers attaching to the addView call
    // below, so the view is added once.
    View root = inflater.inflate(R.layout.card_prayer_times, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPrayerTimesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so leaving the block early keeps the id of the first
    // missing view in this order. For example, with btnEnableLocation and btnSettings present but
    // btnShare absent, the message names btnShare and the remaining nine ids are never searched.
    missingId: {
      id = R.id.btnEnableLocation;
      TextView btnEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLocation == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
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

      id = R.id.txtCountDown;
      TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txtEnableLocation;
      // txtEnableLocation is a separate id from btnEnableLocation, and the layout needs both of
      // them.
      TextView txtEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableLocation == null) {
        break missingId;
      }

      id = R.id.txtNextPrayer;
      TextView txtNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPrayer == null) {
        break missingId;
      }

      id = R.id.txtPrayerTime;
      TextView txtPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayerTime == null) {
        break missingId;
      }

      // The CardView cast comes after all twelve lookups, so a missing child is reported before a
      // wrong root type. A root of the wrong type still throws ClassCastException here.
      return new CardPrayerTimesBinding((CardView) rootView, btnEnableLocation, btnSettings,
          btnShare, btnViewAll, hr, layContent, layouTime, layoutButtons, txtCountDown,
          txtEnableLocation, txtNextPrayer, txtPrayerTime);
    }
    // Converts the stored id into its resource name so the NullPointerException names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
