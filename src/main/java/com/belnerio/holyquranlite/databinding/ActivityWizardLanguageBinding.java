/*
 * Inflates or wraps the activity_wizard_language layout and exposes a logo, a list view and three
 * text views. It also holds the top ConstraintLayout twice: privately as rootView for getRoot and
 * publicly as root. inflate passes the new tree to bind, which resolves each child ID in order and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityWizardLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ListView lstLanguage;

  /**
   * The same object as rootView. bind takes it from the top view itself rather than by ID lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtChangeLater;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtSkip;

  private ActivityWizardLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ListView lstLanguage, @NonNull ConstraintLayout root,
      @NonNull TextView txtChangeLater, @NonNull TextView txtHeading, @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lstLanguage = lstLanguage;
    this.root = root;
    this.txtChangeLater = txtChangeLater;
    this.txtHeading = txtHeading;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params. Attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wizard_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lstLanguage;
      ListView lstLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lstLanguage == null) {
        break missingId;
      }

      // No ID is assigned here, so id still holds R.id.lstLanguage. The cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtChangeLater;
      TextView txtChangeLater = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLater == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside root, so both fields refer to the same
      // view.
      return new ActivityWizardLanguageBinding((ConstraintLayout) rootView, imgLogo, lstLanguage,
          root, txtChangeLater, txtHeading, txtSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
