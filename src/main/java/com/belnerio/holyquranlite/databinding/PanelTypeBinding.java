/*
 * Binds the panel_type layout under a RelativeLayout root. The bound views are an ImageView, an
 * EditText, a RadioGroup and two RadioButtons, kept as public final fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks each view up in a fixed order and
 * builds the binding only when all are present. The root is also stored as panelType, so that
 * field and getRoot() are the same object.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class PanelTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFont;

  @NonNull
  public final EditText editText;

  /**
   * The root view itself, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout panelType;

  @NonNull
  public final RadioButton rdImage;

  @NonNull
  public final RadioButton rdText;

  @NonNull
  public final RadioGroup rdgType;

  private PanelTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnFont,
      @NonNull EditText editText, @NonNull RelativeLayout panelType, @NonNull RadioButton rdImage,
      @NonNull RadioButton rdText, @NonNull RadioGroup rdgType) {
    this.rootView = rootView;
    this.btnFont = btnFont;
    this.editText = editText;
    this.panelType = panelType;
    this.rdImage = rdImage;
    this.rdText = rdText;
    this.rdgType = rdgType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root's layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true adds the view by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PanelTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break anywhere here skips the return and reaches the throw with id naming the first
    // missing view.
    missingId: {
      id = R.id.btnFont;
      ImageView btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This cast sits between lookups and does not touch id. It throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout panelType = (RelativeLayout) rootView;

      id = R.id.rdImage;
      RadioButton rdImage = ViewBindings.findChildViewById(rootView, id);
      if (rdImage == null) {
        break missingId;
      }

      id = R.id.rdText;
      RadioButton rdText = ViewBindings.findChildViewById(rootView, id);
      if (rdText == null) {
        break missingId;
      }

      id = R.id.rdgType;
      RadioGroup rdgType = ViewBindings.findChildViewById(rootView, id);
      if (rdgType == null) {
        break missingId;
      }

      // rootView fills both the root and panelType arguments.
      return new PanelTypeBinding((RelativeLayout) rootView, btnFont, editText, panelType, rdImage,
          rdText, rdgType);
    }
    // If btnFont is missing, btnFont is reported even when editText is also missing, because
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
