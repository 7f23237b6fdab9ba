/*
 * Wraps the theme_item layout, whose root is a single ImageView. inflate builds the view, adds it
 * to the parent only when asked, and passes it to bind.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnerio.holyquranlite.R;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgColor;

  private ThemeItemBinding(@NonNull ImageView rootView, @NonNull ImageView imgColor) {
    this.rootView = rootView;
    this.imgColor = imgColor;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params while
    // attaching stays up to the caller.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the image itself, so getRoot and imgColor return the same view. A root
    // of any other type fails the cast.
    return new ThemeItemBinding((ImageView) rootView, (ImageView) rootView);
  }
}
