/*
 * Gives typed references to the views of the activity_user_profile layout: a logout button, a
 * profile image and two text views. inflate inflates the layout and passes the root to bind. bind
 * resolves these four children by id and wraps them with the root, and it throws if any of them is
 * absent, so a returned binding never has a null field.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView imgProfilePic;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView imgProfilePic, @NonNull TextView txtEmail, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imgProfilePic = imgProfilePic;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout params. addView then attaches the root when
   * attachToParent is true, which requires the parent to be non-null.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnLogout, imgProfilePic, txtEmail and txtName in that order. For example, if txtEmail
   * is missing, the first two lookups succeed, id is left at R.id.txtEmail, and txtName is never
   * looked up.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imgProfilePic;
      ImageView imgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePic == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class makes this cast throw
      // ClassCastException.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, btnLogout, imgProfilePic,
          txtEmail, txtName);
    }
    // Reached only after a break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
