/*
 * Holds the inflated activity_add_sawab layout as typed fields: check boxes, two edit fields, a
 * progress bar, a RecyclerView, four text views and the ConstraintLayout root, which is also
 * exposed as the root field. Both inflate overloads inflate the tree, attach it only on request,
 * and pass it to bind. bind resolves ten children by ID in a fixed order, and the first one
 * missing ends the lookups with an exception that names it. A holder therefore exists only when
 * every required view is present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityAddSawabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView chkShowCity;

  @NonNull
  public final CheckedTextView chkShowPic;

  @NonNull
  public final EditText edtTarget;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recZikar;

  /**
   * This field and getRoot refer to one object, the root view that was bound.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtTarget;

  @NonNull
  public final TextView txtZikar;

  /**
   * The constructor is private; bind is the only caller and has null-checked every view except the
   * two roots, which are the same non-null root view.
   */
  private ActivityAddSawabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView chkShowCity, @NonNull CheckedTextView chkShowPic,
      @NonNull EditText edtTarget, @NonNull EditText edtText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recZikar, @NonNull ConstraintLayout root, @NonNull TextView txtAddress,
      @NonNull TextView txtLimit, @NonNull TextView txtTarget, @NonNull TextView txtZikar) {
    this.rootView = rootView;
    this.chkShowCity = chkShowCity;
    this.chkShowPic = chkShowPic;
    this.edtTarget = edtTarget;
    this.edtText = edtText;
    this.progressBar = progressBar;
    this.recZikar = recZikar;
    this.root = root;
    this.txtAddress = txtAddress;
    this.txtLimit = txtLimit;
    this.txtTarget = txtTarget;
    this.txtZikar = txtZikar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSawabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSawabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attaching is left to the explicit check below;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_sawab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSawabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The order here decides which missing view is reported; for example, if both edtTarget and
      // txtZikar were absent, only edtTarget would be named.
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

      id = R.id.edtTarget;
      EditText edtTarget = ViewBindings.findChildViewById(rootView, id);
      if (edtTarget == null) {
        break missingId;
      }

      id = R.id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recZikar;
      RecyclerView recZikar = ViewBindings.findChildViewById(rootView, id);
      if (recZikar == null) {
        break missingId;
      }

      // The root is obtained by a cast, not by a lookup, so this step cannot fail over a missing
      // ID, only over a non-ConstraintLayout root.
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

      id = R.id.txtTarget;
      TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget == null) {
        break missingId;
      }

      id = R.id.txtZikar;
      TextView txtZikar = ViewBindings.findChildViewById(rootView, id);
      if (txtZikar == null) {
        break missingId;
      }

      // Ten looked-up views plus the root twice make up the twelve constructor arguments.
      return new ActivityAddSawabBinding((ConstraintLayout) rootView, chkShowCity, chkShowPic,
          edtTarget, edtText, progressBar, recZikar, root, txtAddress, txtLimit, txtTarget,
          txtZikar);
    }
    // Reached only through a break, with id still holding the resource ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
