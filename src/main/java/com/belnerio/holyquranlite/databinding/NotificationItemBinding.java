/*
 * Binds the notification_item layout: a CheckedTextView and an ImageView under a RelativeLayout
 * root, which is also exposed as layoutItem. The inflate overloads build the tree and pass its
 * root to bind. bind finds both children by ID, then casts the root and constructs the instance. A
 * missing child ends binding with a NullPointerException naming its ID.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CheckedTextView, so callers can read or toggle its checked state directly.
   */
  @NonNull
  public final CheckedTextView chkAdhan;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Refers to the same object as rootView; no child lookup backs it.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  /**
   * Receives the root twice, as rootView and as layoutItem, from two casts of the same view.
   */
  private NotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView chkAdhan, @NonNull ImageView imgPlay,
      @NonNull RelativeLayout layoutItem) {
    this.rootView = rootView;
    this.chkAdhan = chkAdhan;
    this.imgPlay = imgPlay;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here; the check below
    // decides that.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id holds the ID of the child that was not found.
    missingId: {
      // chkAdhan is checked first, so when both children are missing the error names chkAdhan.
      id = R.id.chkAdhan;
      CheckedTextView chkAdhan = ViewBindings.findChildViewById(rootView, id);
      if (chkAdhan == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      return new NotificationItemBinding((RelativeLayout) rootView, chkAdhan, imgPlay, layoutItem);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
