/*
 * Binds the places_item layout: seven text and control views plus a RatingBar under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the eight views in a fixed order and constructs the binding only if each one is found.
 * Several resource IDs use underscores, and their fields take camel-case names, such as phone_l
 * becoming phoneL.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class PlacesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Looked up by R.id.phone_l.
   */
  @NonNull
  public final TextView phoneL;

  @NonNull
  public final RatingBar rating;

  /**
   * Looked up by R.id.view_map_b.
   */
  @NonNull
  public final Button viewMapB;

  @NonNull
  public final TextView website;

  /**
   * Looked up by R.id.website_l.
   */
  @NonNull
  public final TextView websiteL;

  private PlacesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView phoneL,
      @NonNull RatingBar rating, @NonNull Button viewMapB, @NonNull TextView website,
      @NonNull TextView websiteL) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.phone = phone;
    this.phoneL = phoneL;
    this.rating = rating;
    this.viewMapB = viewMapB;
    this.website = website;
    this.websiteL = websiteL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. When attachToParent is true the view is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.places_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PlacesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw with id still holding the first missing
    // view's ID. Later views go unchecked.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The field name and resource name differ here, so renaming the ID means updating this
      // constant, not the field.
      id = R.id.phone_l;
      TextView phoneL = ViewBindings.findChildViewById(rootView, id);
      if (phoneL == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.view_map_b;
      Button viewMapB = ViewBindings.findChildViewById(rootView, id);
      if (viewMapB == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_l;
      TextView websiteL = ViewBindings.findChildViewById(rootView, id);
      if (websiteL == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PlacesItemBinding((ConstraintLayout) rootView, address, name, phone, phoneL,
          rating, viewMapB, website, websiteL);
    }
    // If the first five views are found but view_map_b is missing, id is R.id.view_map_b, and the
    // two website views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
