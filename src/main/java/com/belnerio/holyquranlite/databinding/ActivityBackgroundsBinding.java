/*
 * Binds the activity_backgrounds layout to final references for its RelativeLayout root, a
 * LinearLayout, a LoadMoreGridView, a PtrClassicFrameLayout and a TextView. The inflate overloads
 * create the tree and delegate to bind, and bind alone calls the constructor once all four
 * children are found. No method changes a field after construction.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.views.LoadMoreGridView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class ActivityBackgroundsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpy;

  @NonNull
  public final LoadMoreGridView lstQuotes;

  @NonNull
  public final PtrClassicFrameLayout rotateHeaderListViewFrame;

  @NonNull
  public final TextView txtEmpty;

  private ActivityBackgroundsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutEmpy, @NonNull LoadMoreGridView lstQuotes,
      @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.layoutEmpy = layoutEmpy;
    this.lstQuotes = lstQuotes;
    this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; when attachToParent is true, the next
    // step adds the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_backgrounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in a fixed order: layoutEmpy, lstQuotes, rotate_header_list_view_frame,
    // txtEmpty. Only the first missing view is named, so a tree lacking both layoutEmpy and
    // txtEmpty reports layoutEmpy alone.
    missingId: {
      id = R.id.layoutEmpy;
      LinearLayout layoutEmpy = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpy == null) {
        break missingId;
      }

      id = R.id.lstQuotes;
      LoadMoreGridView lstQuotes = ViewBindings.findChildViewById(rootView, id);
      if (lstQuotes == null) {
        break missingId;
      }

      id = R.id.rotate_header_list_view_frame;
      PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (rotateHeaderListViewFrame == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      return new ActivityBackgroundsBinding((RelativeLayout) rootView, layoutEmpy, lstQuotes,
          rotateHeaderListViewFrame, txtEmpty);
    }
    // The id left by the break is turned into its resource name and placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
