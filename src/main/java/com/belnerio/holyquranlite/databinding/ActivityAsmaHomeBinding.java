/*
 * Binds the inflated activity_asma_home layout, a RelativeLayout root holding an ad view, a banner
 * container, a floating action button and a RecyclerView, to final fields. Both inflate overloads
 * inflate the layout, add it to a parent only when asked, and call bind. bind looks up the four
 * children in order and creates the holder only when all exist. Otherwise it throws with the
 * resource name of the first one missing.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnerio.holyquranlite.R;

public final class ActivityAsmaHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * The layout ID is banner_container, which is exposed here under the camel-case field name
   * bannerContainer.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recAsma;

  private ActivityAsmaHomeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recAsma) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.fab = fab;
    this.recAsma = recAsma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsmaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsmaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; the parent only provides layout parameters here and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_asma_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsmaHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The lookup uses the underscore ID from the layout, so renaming that ID requires no change
      // to the field name but does make this step fail if the R constant changes.
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recAsma;
      RecyclerView recAsma = ViewBindings.findChildViewById(rootView, id);
      if (recAsma == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws a ClassCastException.
      return new ActivityAsmaHomeBinding((RelativeLayout) rootView, adView, bannerContainer, fab,
          recAsma);
    }
    // Reached only after a break, with id still holding the resource ID of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
