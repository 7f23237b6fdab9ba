/*
 * Binds the asma_item layout, exposing one image and four text views under a RelativeLayout root
 * as typed fields. inflate creates the detached tree and hands it to bind, which searches each
 * child ID in order. Success yields an instance whose fields are all non-null. The first missing
 * view ends the search with a NullPointerException naming its ID.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class AsmaItemBinding implements ViewBinding {
  /**
   * The top view of the tree, cast in bind. A layout whose root is not a RelativeLayout fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAsma;

  @NonNull
  public final TextView txtEng;

  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtReference;

  private AsmaItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAsma,
      @NonNull TextView txtEng, @NonNull TextView txtMeaning, @NonNull TextView txtNo,
      @NonNull TextView txtReference) {
    this.rootView = rootView;
    this.imgAsma = imgAsma;
    this.txtEng = txtEng;
    this.txtMeaning = txtMeaning;
    this.txtNo = txtNo;
    this.txtReference = txtReference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsmaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsmaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root get layout params suited to that parent.
    // Whether to attach is still decided by attachToParent.
    View root = inflater.inflate(R.layout.asma_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsmaItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one exit. E.g. with txtMeaning absent,
    // imgAsma and txtEng are found, then the break leaves id set to R.id.txtMeaning.
    missingId: {
      id = R.id.imgAsma;
      ImageView imgAsma = ViewBindings.findChildViewById(rootView, id);
      if (imgAsma == null) {
        break missingId;
      }

      id = R.id.txtEng;
      TextView txtEng = ViewBindings.findChildViewById(rootView, id);
      if (txtEng == null) {
        break missingId;
      }

      id = R.id.txtMeaning;
      TextView txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txtNo;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      return new AsmaItemBinding((RelativeLayout) rootView, imgAsma, txtEng, txtMeaning, txtNo,
          txtReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
