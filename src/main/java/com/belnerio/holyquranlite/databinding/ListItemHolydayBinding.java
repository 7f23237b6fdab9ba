/*
 * Binds the list_item_holyday layout. inflate creates the view tree and hands its root to bind.
 * bind looks up a LinearLayout, an ImageView and three TextViews under that root and stores them
 * in final fields. The root must be a RelativeLayout and is what getRoot returns. A missing child
 * stops binding with a NullPointerException that names that child's ID.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ListItemHolydayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike similar fields in other layouts, this LinearLayout is a child found by ID and is not
   * the root view cast.
   */
  @NonNull
  public final LinearLayout holyday;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateHijri;

  @NonNull
  public final TextView txtName;

  private ListItemHolydayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout holyday,
      @NonNull ImageView imgInfo, @NonNull TextView txtDate, @NonNull TextView txtDateHijri,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.holyday = holyday;
    this.imgInfo = imgInfo;
    this.txtDate = txtDate;
    this.txtDateHijri = txtDateHijri;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHolydayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHolydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and only
    // when requested.
    View root = inflater.inflate(R.layout.list_item_holyday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHolydayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break the exception below names exactly the
    // view that was not found.
    missingId: {
      id = R.id.holyday;
      LinearLayout holyday = ViewBindings.findChildViewById(rootView, id);
      if (holyday == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDateHijri;
      TextView txtDateHijri = ViewBindings.findChildViewById(rootView, id);
      if (txtDateHijri == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another type that still
      // contains every child therefore fails here with ClassCastException.
      return new ListItemHolydayBinding((RelativeLayout) rootView, holyday, imgInfo, txtDate,
          txtDateHijri, txtName);
    }
    // Builds the message from whichever ID was assigned last, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
