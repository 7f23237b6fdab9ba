/*
 * Binds the color_item layout, where the RelativeLayout root serves both as the binding root and
 * as the cardView field, with one ImageView child, imgColor. bind takes the root by cast and looks
 * up only imgColor by id, so cardView and getRoot return the same object. Both inflate overloads
 * inflate the layout detached, attach on request and end in bind.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; the child lookup searches only below the root, so the root is taken
   * by cast rather than by id.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView imgColor;

  private ColorItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull ImageView imgColor) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    // The root view itself is the cardView.
    RelativeLayout cardView = (RelativeLayout) rootView;

    // Because the cast above runs first, a root that is not a RelativeLayout throws
    // ClassCastException before imgColor is ever checked.
    int id;
    missingId: {
      id = R.id.imgColor;
      ImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      // rootView and cardView are passed as the same reference.
      return new ColorItemBinding((RelativeLayout) rootView, cardView, imgColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
