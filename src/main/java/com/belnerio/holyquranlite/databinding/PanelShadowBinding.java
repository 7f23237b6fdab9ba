/*
 * Binds the panel_shadow layout under a LinearLayout root. The bound views are one CheckBox, one
 * RecyclerView, three SeekBars and three TextViews, kept as public final fields. Both inflate
 * overloads inflate the layout and hand its root to bind. bind checks each view in a fixed order
 * and constructs the binding only when all are present. The root also serves as panelShadow, so
 * that field and getRoot() return the same object.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class PanelShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkEnableShadow;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout panelShadow;

  @NonNull
  public final RecyclerView recColorShadow;

  @NonNull
  public final SeekBar seekOffsetX;

  @NonNull
  public final SeekBar seekOffsetY;

  @NonNull
  public final SeekBar seekRadius;

  @NonNull
  public final TextView txtShadowOffsetX;

  @NonNull
  public final TextView txtShadowOffsetY;

  @NonNull
  public final TextView txtShadowRadius;

  private PanelShadowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkEnableShadow,
      @NonNull LinearLayout panelShadow, @NonNull RecyclerView recColorShadow,
      @NonNull SeekBar seekOffsetX, @NonNull SeekBar seekOffsetY, @NonNull SeekBar seekRadius,
      @NonNull TextView txtShadowOffsetX, @NonNull TextView txtShadowOffsetY,
      @NonNull TextView txtShadowRadius) {
    this.rootView = rootView;
    this.chkEnableShadow = chkEnableShadow;
    this.panelShadow = panelShadow;
    this.recColorShadow = recColorShadow;
    this.seekOffsetX = seekOffsetX;
    this.seekOffsetY = seekOffsetY;
    this.seekRadius = seekRadius;
    this.txtShadowOffsetX = txtShadowOffsetX;
    this.txtShadowOffsetY = txtShadowOffsetY;
    this.txtShadowRadius = txtShadowRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params stay unresolved until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true it is added below with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PanelShadowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw, carrying the ID of the first view
    // not found. Views after that one are never checked.
    missingId: {
      id = R.id.chkEnableShadow;
      CheckBox chkEnableShadow = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableShadow == null) {
        break missingId;
      }

      // This step has no lookup and does not update id. The cast throws ClassCastException, not
      // the NullPointerException below, if the root is not a LinearLayout.
      LinearLayout panelShadow = (LinearLayout) rootView;

      id = R.id.recColorShadow;
      RecyclerView recColorShadow = ViewBindings.findChildViewById(rootView, id);
      if (recColorShadow == null) {
        break missingId;
      }

      id = R.id.seekOffsetX;
      SeekBar seekOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (seekOffsetX == null) {
        break missingId;
      }

      id = R.id.seekOffsetY;
      SeekBar seekOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (seekOffsetY == null) {
        break missingId;
      }

      id = R.id.seekRadius;
      SeekBar seekRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekRadius == null) {
        break missingId;
      }

      id = R.id.txtShadowOffsetX;
      TextView txtShadowOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (txtShadowOffsetX == null) {
        break missingId;
      }

      id = R.id.txtShadowOffsetY;
      TextView txtShadowOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (txtShadowOffsetY == null) {
        break missingId;
      }

      id = R.id.txtShadowRadius;
      TextView txtShadowRadius = ViewBindings.findChildViewById(rootView, id);
      if (txtShadowRadius == null) {
        break missingId;
      }

      // rootView is passed twice, once as the stored root and once as panelShadow.
      return new PanelShadowBinding((LinearLayout) rootView, chkEnableShadow, panelShadow,
          recColorShadow, seekOffsetX, seekOffsetY, seekRadius, txtShadowOffsetX, txtShadowOffsetY,
          txtShadowRadius);
    }
    // getResourceName turns the integer ID into its full resource name. For example, with both
    // offset seek bars found but seekRadius missing, id is R.id.seekRadius and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
