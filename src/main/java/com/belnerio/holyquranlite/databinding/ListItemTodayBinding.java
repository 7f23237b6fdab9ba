/*
 * Binds the list_item_today layout, made up of two ImageViews and two TextViews under a
 * RelativeLayout root. The inflate overloads create the tree and pass its root to bind, which
 * resolves each child by ID. It either returns a fully populated instance or throws a
 * NullPointerException naming the first child it could not find. getRoot hands back the root so it
 * can be placed in a container.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ListItemTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and non-null once bind succeeds, as are the other three child fields.
   */
  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final TextView txtPrayerName;

  @NonNull
  public final TextView txtPrayerTime;

  /**
   * Only bind calls this, after every child has been found, so no argument here can be null.
   */
  private ListItemTodayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClock,
      @NonNull ImageView imgNotifications, @NonNull TextView txtPrayerName,
      @NonNull TextView txtPrayerTime) {
    this.rootView = rootView;
    this.imgClock = imgClock;
    this.imgNotifications = imgNotifications;
    this.txtPrayerName = txtPrayerName;
    this.txtPrayerTime = txtPrayerTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.list_item_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTodayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break means a lookup failed; falling off its end is impossible,
    // because the block ends in a return.
    missingId: {
      id = R.id.imgClock;
      // The generic lookup result is cast to the variable's type on assignment. A view that has
      // this ID but is not an ImageView therefore throws ClassCastException here instead of being
      // reported as missing.
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgNotifications;
      ImageView imgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = R.id.txtPrayerName;
      TextView txtPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayerName == null) {
        break missingId;
      }

      id = R.id.txtPrayerTime;
      TextView txtPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayerTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast happens only now, after all four lookups have
      // succeeded.
      return new ListItemTodayBinding((RelativeLayout) rootView, imgClock, imgNotifications,
          txtPrayerName, txtPrayerTime);
    }
    // id still holds the ID whose lookup returned null, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
