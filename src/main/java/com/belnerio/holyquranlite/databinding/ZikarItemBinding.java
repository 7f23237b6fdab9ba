/*
 * Wraps the zikar_item layout, a CardView root holding an image and a text view. inflate creates
 * the layout, adds it to the parent only when attachToParent is true, and hands it to bind. bind
 * looks up both children by id and throws if either is absent, naming the missing id.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ZikarItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgZikar;

  @NonNull
  public final TextView txtZikarName;

  private ZikarItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgZikar, @NonNull TextView txtZikarName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgZikar = imgZikar;
    this.txtZikarName = txtZikarName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZikarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZikarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zikar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZikarItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is the card itself, so cardView and getRoot refer to the same view.
      CardView cardView = (CardView) rootView;

      // id is reassigned before each lookup, so after a break it still holds the id of the lookup
      // that failed. For example, a layout without txtZikarName is reported with that id's name.
      id = R.id.imgZikar;
      ImageView imgZikar = ViewBindings.findChildViewById(rootView, id);
      if (imgZikar == null) {
        break missingId;
      }

      id = R.id.txtZikarName;
      TextView txtZikarName = ViewBindings.findChildViewById(rootView, id);
      if (txtZikarName == null) {
        break missingId;
      }

      return new ZikarItemBinding((CardView) rootView, cardView, imgZikar, txtZikarName);
    }
    // getResourceName turns the int id into its readable package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
