/*
 * Binds the notifications_listitem layout to typed fields: a CheckedTextView and a TextView found
 * beneath a RelativeLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind. bind builds the object only when both views are found, so every instance has non-null
 * fields. A missing view stops construction with an exception naming its ID.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class NotificationsListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView chkName;

  @NonNull
  public final TextView txtDesc;

  private NotificationsListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView chkName, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.chkName = chkName;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static NotificationsListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static NotificationsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for it. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.notifications_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static NotificationsListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chkName;
      CheckedTextView chkName = ViewBindings.findChildViewById(rootView, id);
      if (chkName == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new NotificationsListitemBinding((RelativeLayout) rootView, chkName, txtDesc);
    }
    // If chkName is found but txtDesc is not, id still holds R.id.txtDesc, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
