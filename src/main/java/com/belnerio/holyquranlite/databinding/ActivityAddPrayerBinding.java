/*
 * Binds the inflated activity_add_prayer layout to typed fields: two checked text views, an edit
 * field, a progress bar, two text views and the ConstraintLayout root, exposed both through
 * getRoot and through the root field. Both inflate overloads inflate the tree and pass it to bind.
 * bind finds each child by ID in a fixed order and throws with the first missing ID's name. The
 * root field needs no lookup because it is the root view itself.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityAddPrayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView chkShowCity;

  @NonNull
  public final CheckedTextView chkShowPic;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object that getRoot returns, since bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtLimit;

  private ActivityAddPrayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView chkShowCity, @NonNull CheckedTextView chkShowPic,
      @NonNull EditText editText, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull TextView txtAddress, @NonNull TextView txtLimit) {
    this.rootView = rootView;
    this.chkShowCity = chkShowCity;
    this.chkShowPic = chkShowPic;
    this.editText = editText;
    this.progressBar = progressBar;
    this.root = root;
    this.txtAddress = txtAddress;
    this.txtLimit = txtLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.chkShowCity;
      CheckedTextView chkShowCity = ViewBindings.findChildViewById(rootView, id);
      if (chkShowCity == null) {
        break missingId;
      }

      id = R.id.chkShowPic;
      CheckedTextView chkShowPic = ViewBindings.findChildViewById(rootView, id);
      if (chkShowPic == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, so this step cannot break out, and id still
      // holds the progressBar ID at this point.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      // The root view is passed twice, once as the private root and once as the public root field.
      return new ActivityAddPrayerBinding((ConstraintLayout) rootView, chkShowCity, chkShowPic,
          editText, progressBar, root, txtAddress, txtLimit);
    }
    // Reached only after a break, with id naming the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
