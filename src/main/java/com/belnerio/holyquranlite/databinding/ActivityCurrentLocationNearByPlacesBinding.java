/*
 * Binds the activity_current_location_near_by_places layout to final references for its
 * ConstraintLayout root, a FrameLayout and a RecyclerView. The inflate overloads create the tree
 * and pass it to bind, which checks both children and only then calls the private constructor.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityCurrentLocationNearByPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final RecyclerView placesLst;

  private ActivityCurrentLocationNearByPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapFrame, @NonNull RecyclerView placesLst) {
    this.rootView = rootView;
    this.mapFrame = mapFrame;
    this.placesLst = placesLst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentLocationNearByPlacesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentLocationNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the new root as the return value; the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_current_location_near_by_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentLocationNearByPlacesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // map_frame is checked before places_lst, so if both are missing only map_frame is named in
    // the exception.
    missingId: {
      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.places_lst;
      RecyclerView placesLst = ViewBindings.findChildViewById(rootView, id);
      if (placesLst == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityCurrentLocationNearByPlacesBinding((ConstraintLayout) rootView, mapFrame,
          placesLst);
    }
    // The failing id becomes a name of the form com.belnerio.holyquranlite:id/places_lst, which is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
