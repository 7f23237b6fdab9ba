/*
 * Binds the bottom_nav_bar layout: a LinearLayout root with five LinearLayout views named as
 * buttons and five TextViews. inflate builds the detached tree and passes it to bind. bind first
 * takes the root itself as bottomNavBar, then resolves the buttons and then the text views by ID
 * in that order. Any missing view stops the lookups and throws NullPointerException naming its ID,
 * so a constructed binding has all eleven public fields non-null.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class BottomNavBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, exposed publicly. It is the tree's top view, not a child found by
   * ID.
   */
  @NonNull
  public final LinearLayout bottomNavBar;

  /**
   * Declared as LinearLayout, so the layout must use a LinearLayout or a subclass under btnHome.
   * findChildViewById's result is cast on assignment.
   */
  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnPrayerTimes;

  @NonNull
  public final LinearLayout btnQibla;

  @NonNull
  public final LinearLayout btnQuran;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtPrayerTimes;

  @NonNull
  public final TextView txtQibla;

  @NonNull
  public final TextView txtQuran;

  private BottomNavBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNavBar,
      @NonNull LinearLayout btnHome, @NonNull LinearLayout btnMore,
      @NonNull LinearLayout btnPrayerTimes, @NonNull LinearLayout btnQibla,
      @NonNull LinearLayout btnQuran, @NonNull TextView txtHome, @NonNull TextView txtMore,
      @NonNull TextView txtPrayerTimes, @NonNull TextView txtQibla, @NonNull TextView txtQuran) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.btnHome = btnHome;
    this.btnMore = btnMore;
    this.btnPrayerTimes = btnPrayerTimes;
    this.btnQibla = btnQibla;
    this.btnQuran = btnQuran;
    this.txtHome = txtHome;
    this.txtMore = txtMore;
    this.txtPrayerTimes = txtPrayerTimes;
    this.txtQibla = txtQibla;
    this.txtQuran = txtQuran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the bar's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.bottom_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This root cast runs before any ID is searched. A non-LinearLayout root throws
      // ClassCastException before id is first assigned, and no break can happen until then.
      LinearLayout bottomNavBar = (LinearLayout) rootView;

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPrayerTimes;
      LinearLayout btnPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayerTimes == null) {
        break missingId;
      }

      id = R.id.btnQibla;
      LinearLayout btnQibla = ViewBindings.findChildViewById(rootView, id);
      if (btnQibla == null) {
        break missingId;
      }

      id = R.id.btnQuran;
      LinearLayout btnQuran = ViewBindings.findChildViewById(rootView, id);
      if (btnQuran == null) {
        break missingId;
      }

      // Text views are searched after all five buttons, so if btnQuran and txtHome were both
      // absent, only btnQuran would be named.
      id = R.id.txtHome;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtPrayerTimes;
      TextView txtPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayerTimes == null) {
        break missingId;
      }

      id = R.id.txtQibla;
      TextView txtQibla = ViewBindings.findChildViewById(rootView, id);
      if (txtQibla == null) {
        break missingId;
      }

      id = R.id.txtQuran;
      TextView txtQuran = ViewBindings.findChildViewById(rootView, id);
      if (txtQuran == null) {
        break missingId;
      }

      return new BottomNavBarBinding((LinearLayout) rootView, bottomNavBar, btnHome, btnMore,
          btnPrayerTimes, btnQibla, btnQuran, txtHome, txtMore, txtPrayerTimes, txtQibla, txtQuran);
    }
    // id holds the last ID searched, e.g. R.id.txtQibla if txtQibla was not found. getResourceName
    // turns it into the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
