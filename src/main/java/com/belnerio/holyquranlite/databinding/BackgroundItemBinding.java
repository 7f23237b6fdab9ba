/*
 * Binds the background_item layout, a RelativeLayout holding one required image view. inflate
 * creates the tree and passes it to bind, which either returns the binding or throws
 * NullPointerException naming the missing image ID.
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

public final class BackgroundItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgQuote;

  private BackgroundItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgQuote) {
    this.rootView = rootView;
    this.imgQuote = imgQuote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind must receive. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the break leaves id at R.id.imgQuote.
    missingId: {
      id = R.id.imgQuote;
      ImageView imgQuote = ViewBindings.findChildViewById(rootView, id);
      if (imgQuote == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a different root type throws
      // ClassCastException.
      return new BackgroundItemBinding((RelativeLayout) rootView, imgQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
