/*
 * Binds the activity_compass layout to final references for its RelativeLayout root, an AdView, a
 * banner container and three ImageViews. The inflate overloads build the tree and hand it to bind,
 * which checks the children one by one and constructs the binding only when all are present.
 * compassLayout and getRoot return the same object, because bind casts the root itself into
 * compassLayout instead of searching for it.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.R;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Holds the root view itself, not a child, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout compassLayout;

  @NonNull
  public final ImageView mainImageArrow;

  @NonNull
  public final ImageView mainImageCompass;

  @NonNull
  public final ImageView qiblaImageArrow;

  private ActivityCompassBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull RelativeLayout compassLayout,
      @NonNull ImageView mainImageArrow, @NonNull ImageView mainImageCompass,
      @NonNull ImageView qiblaImageArrow) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.compassLayout = compassLayout;
    this.mainImageArrow = mainImageArrow;
    this.mainImageCompass = mainImageCompass;
    this.qiblaImageArrow = qiblaImageArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; attaching, when asked, is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Checks adView, banner_container, main_image_arrow, main_image_compass and qibla_image_arrow
    // in that order; the first one missing ends the block with id set to it.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root is cast before the image lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even if an image view is missing too.
      RelativeLayout compassLayout = (RelativeLayout) rootView;

      id = R.id.main_image_arrow;
      ImageView mainImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (mainImageArrow == null) {
        break missingId;
      }

      id = R.id.main_image_compass;
      ImageView mainImageCompass = ViewBindings.findChildViewById(rootView, id);
      if (mainImageCompass == null) {
        break missingId;
      }

      id = R.id.qibla_image_arrow;
      ImageView qiblaImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (qiblaImageArrow == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it refers to the same object as
      // compassLayout.
      return new ActivityCompassBinding((RelativeLayout) rootView, adView, bannerContainer,
          compassLayout, mainImageArrow, mainImageCompass, qiblaImageArrow);
    }
    // Builds the NullPointerException message from the full resource name of the id left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
