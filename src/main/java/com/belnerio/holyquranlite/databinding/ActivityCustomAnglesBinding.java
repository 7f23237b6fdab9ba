/*
 * Binds the activity_custom_angles layout by keeping only its ConstraintLayout root, since no
 * child views are referenced. The inflate overloads create the tree and pass it to bind, which
 * checks the root for null, casts it and builds the binding.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnerio.holyquranlite.R;

public final class ActivityCustomAnglesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCustomAnglesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomAnglesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomAnglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the new root; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_angles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomAnglesBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is rejected with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityCustomAnglesBinding((ConstraintLayout) rootView);
  }
}
