/*
 * Binds the place_item layout: an image view from the circleimageview library and three TextViews
 * beneath a RelativeLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each view in order and constructs the binding only when all four exist. A
 * missing view ends in a NullPointerException naming its resource ID.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlaceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to this type, so a view with this ID of another class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtName;

  private PlaceItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imgIcon,
      @NonNull TextView txtAddress, @NonNull TextView txtDistance, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params are not resolved against any container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PlaceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each break skips the return and reaches the throw with id set to the view that was not
    // found.
    missingId: {
      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new PlaceItemBinding((RelativeLayout) rootView, imgIcon, txtAddress, txtDistance,
          txtName);
    }
    // If imgIcon and txtAddress are found but txtDistance is not, id is R.id.txtDistance, and
    // txtName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
