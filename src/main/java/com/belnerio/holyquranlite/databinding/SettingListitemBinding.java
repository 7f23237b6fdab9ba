/*
 * Wraps the setting_listitem layout, a RelativeLayout with two TextViews. inflate builds the tree
 * and passes its root to bind, which finds txtDesc and then txtName and only then constructs the
 * binding. Callers can start with either inflate or bind, but both paths finish in bind, so the
 * same checks run for trees the caller inflated itself.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class SettingListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  private SettingListitemBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtDesc,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below attaches the root and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If txtDesc is present but txtName is not, the second check breaks out with id equal to
    // R.id.txtName, and the message names that entry.
    missingId: {
      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout at the top of the tree, or ClassCastException is thrown.
      return new SettingListitemBinding((RelativeLayout) rootView, txtDesc, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
