/*
 * Binds the content_main layout, a LinearLayout root with ten buttons for the app's sections, from
 * compass and home to Quran, quotes and watermark. Either inflate overload inflates the layout
 * detached, attaches it when asked and passes the root to bind. bind fetches all ten buttons by id
 * in a fixed order and throws naming the first missing one; only when every lookup succeeds is an
 * instance built, so each public field is non-null. The fields are final, so a fresh binding is
 * needed whenever the layout is inflated again.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompass;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnIslamicCalender;

  @NonNull
  public final Button btnPrayerTimes;

  @NonNull
  public final Button btnPrayers;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final Button btnQuotes;

  @NonNull
  public final Button btnQuran;

  @NonNull
  public final Button btnSawab;

  @NonNull
  public final Button btnWatermark;

  /**
   * Private, so instances come only from bind, after all ten buttons were found.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnCompass,
      @NonNull Button btnHome, @NonNull Button btnIslamicCalender, @NonNull Button btnPrayerTimes,
      @NonNull Button btnPrayers, @NonNull Button btnProfile, @NonNull Button btnQuotes,
      @NonNull Button btnQuran, @NonNull Button btnSawab, @NonNull Button btnWatermark) {
    this.rootView = rootView;
    this.btnCompass = btnCompass;
    this.btnHome = btnHome;
    this.btnIslamicCalender = btnIslamicCalender;
    this.btnPrayerTimes = btnPrayerTimes;
    this.btnPrayers = btnPrayers;
    this.btnProfile = btnProfile;
    this.btnQuotes = btnQuotes;
    this.btnQuran = btnQuran;
    this.btnSawab = btnSawab;
    this.btnWatermark = btnWatermark;
  }

  /**
   * Returns the root given to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply to the root even though attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // Only this branch dereferences parent, so a null parent is accepted when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this sequence, so with both btnCompass and btnHome absent the error names
      // btnCompass.
      id = R.id.btnCompass;
      Button btnCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnCompass == null) {
        break missingId;
      }

      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnIslamicCalender;
      Button btnIslamicCalender = ViewBindings.findChildViewById(rootView, id);
      if (btnIslamicCalender == null) {
        break missingId;
      }

      id = R.id.btnPrayerTimes;
      Button btnPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayerTimes == null) {
        break missingId;
      }

      id = R.id.btnPrayers;
      Button btnPrayers = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayers == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnQuotes;
      Button btnQuotes = ViewBindings.findChildViewById(rootView, id);
      if (btnQuotes == null) {
        break missingId;
      }

      id = R.id.btnQuran;
      Button btnQuran = ViewBindings.findChildViewById(rootView, id);
      if (btnQuran == null) {
        break missingId;
      }

      id = R.id.btnSawab;
      Button btnSawab = ViewBindings.findChildViewById(rootView, id);
      if (btnSawab == null) {
        break missingId;
      }

      id = R.id.btnWatermark;
      Button btnWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnWatermark == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all ten lookups; any other root type throws
      // ClassCastException here.
      return new ContentMainBinding((LinearLayout) rootView, btnCompass, btnHome,
          btnIslamicCalender, btnPrayerTimes, btnPrayers, btnProfile, btnQuotes, btnQuran, btnSawab,
          btnWatermark);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a name,
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
