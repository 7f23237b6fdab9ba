/*
 * Inflates or wraps the activity_wizard_location layout and exposes a location button, a logo,
 * three text views and the top ConstraintLayout as typed fields. inflate turns the layout into a
 * detached tree, attaches it if asked, and calls bind. bind finds each child by ID in order. It
 * either builds the binding or throws NullPointerException for the first missing ID, so all fields
 * are non-null once constructed.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityWizardLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Refers to the same ConstraintLayout as rootView. Being public, it lets callers reach the top
   * view as a named field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtSkip;

  private ActivityWizardLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLocation, @NonNull ImageView imgLogo, @NonNull ConstraintLayout root,
      @NonNull TextView txtHeading, @NonNull TextView txtLocation, @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.imgLogo = imgLogo;
    this.root = root;
    this.txtHeading = txtHeading;
    this.txtLocation = txtLocation;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wizard_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLocation;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched by ID. It needs no null check and leaves
      // id at R.id.imgLogo.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      return new ActivityWizardLocationBinding((ConstraintLayout) rootView, btnLocation, imgLogo,
          root, txtHeading, txtLocation, txtSkip);
    }
    // Reached only by a break, when id names the view just looked up. With txtSkip absent, the
    // message would end in id/txtSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
