/*
 * Binds the my_list_item layout: a CheckedTextView, an ImageView and a TextView under a
 * RelativeLayout root, which is also exposed as layoutItem. inflate creates the tree and calls
 * bind. bind looks the children up in order and casts the root partway through. It either returns
 * a complete instance or throws a NullPointerException naming the first missing child.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class MyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CheckedTextView rather than plain TextView, so callers can use its checked state.
   */
  @NonNull
  public final CheckedTextView chkName;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView txtDesc;

  /**
   * Only bind calls this, after all lookups have succeeded and the root has been cast.
   */
  private MyListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckedTextView chkName,
      @NonNull ImageView imgDelete, @NonNull RelativeLayout layoutItem, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.chkName = chkName;
    this.imgDelete = imgDelete;
    this.layoutItem = layoutItem;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attaching waits for the addView call below.
    View root = inflater.inflate(R.layout.my_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup so the exception after this block names the failed one.
    missingId: {
      id = R.id.chkName;
      CheckedTextView chkName = ViewBindings.findChildViewById(rootView, id);
      if (chkName == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // This cast sits between lookups. If chkName or imgDelete is missing, that error wins; if
      // both are present and the root is the wrong type, ClassCastException is thrown before
      // txtDesc is checked.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The root is cast a second time to fill rootView; both casts yield the same object.
      return new MyListItemBinding((RelativeLayout) rootView, chkName, imgDelete, layoutItem,
          txtDesc);
    }
    // Maps the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
