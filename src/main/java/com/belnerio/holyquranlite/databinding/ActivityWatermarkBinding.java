/*
 * Gives typed references to the views of the activity_watermark layout: five image views, a button
 * panel and a RelativeLayout of panels. The inflate overloads inflate the layout and send the root
 * to bind. bind looks up the seven children in declaration order and passes them, with the root,
 * to the private constructor. There are no optional views, so one missing id makes bind throw
 * instead of returning a binding.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityWatermarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnShadow;

  @NonNull
  public final ImageView btnStroke;

  @NonNull
  public final ImageView btnTransform;

  @NonNull
  public final ImageView imgBase;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout panelButtons;

  @NonNull
  public final RelativeLayout relPanels;

  /**
   * Private, so the only callers are in bind, which passes arguments in this parameter order after
   * every lookup has returned a view.
   */
  private ActivityWatermarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnShadow,
      @NonNull ImageView btnStroke, @NonNull ImageView btnTransform, @NonNull ImageView imgBase,
      @NonNull ImageView imgTop, @NonNull LinearLayout panelButtons,
      @NonNull RelativeLayout relPanels) {
    this.rootView = rootView;
    this.btnShadow = btnShadow;
    this.btnStroke = btnStroke;
    this.btnTransform = btnTransform;
    this.imgBase = imgBase;
    this.imgTop = imgTop;
    this.panelButtons = panelButtons;
    this.relPanels = relPanels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call keeps attachToRoot false, and addView attaches the root afterward. This makes
   * a non-null parent necessary when attachToParent is true.
   */
  @NonNull
  public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. For example, if imgTop is missing, the four lookups from
   * btnShadow to imgBase succeed, id becomes R.id.imgTop, the break skips panelButtons and
   * relPanels, and only imgTop is named.
   */
  @NonNull
  public static ActivityWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnShadow;
      ImageView btnShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.btnStroke;
      ImageView btnStroke = ViewBindings.findChildViewById(rootView, id);
      if (btnStroke == null) {
        break missingId;
      }

      id = R.id.btnTransform;
      ImageView btnTransform = ViewBindings.findChildViewById(rootView, id);
      if (btnTransform == null) {
        break missingId;
      }

      id = R.id.imgBase;
      ImageView imgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgBase == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.panelButtons;
      LinearLayout panelButtons = ViewBindings.findChildViewById(rootView, id);
      if (panelButtons == null) {
        break missingId;
      }

      id = R.id.relPanels;
      // relPanels is a RelativeLayout found below the root, not the root itself, because
      // findChildViewById never matches rootView.
      RelativeLayout relPanels = ViewBindings.findChildViewById(rootView, id);
      if (relPanels == null) {
        break missingId;
      }

      // The root is cast here, so a root other than RelativeLayout throws ClassCastException.
      return new ActivityWatermarkBinding((RelativeLayout) rootView, btnShadow, btnStroke,
          btnTransform, imgBase, imgTop, panelButtons, relPanels);
    }
    // id still holds the failed lookup's id here, and getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
