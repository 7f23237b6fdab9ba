/*
 * Binds the message_item layout: an ImageView and two TextViews under a RelativeLayout root.
 * inflate creates the tree and passes its root to bind. bind finds each child by ID in a fixed
 * order and either returns a complete instance or throws a NullPointerException naming the first
 * absent child. The fields are final and share the one tree that getRoot returns.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null after bind, as are txtEng and txtMeaning, because construction happens only after
   * every lookup has succeeded.
   */
  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView txtEng;

  @NonNull
  public final TextView txtMeaning;

  /**
   * Private, so bind is the only way to obtain a populated instance.
   */
  private MessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMessage,
      @NonNull TextView txtEng, @NonNull TextView txtMeaning) {
    this.rootView = rootView;
    this.imgMessage = imgMessage;
    this.txtEng = txtEng;
    this.txtMeaning = txtMeaning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root; attaching, if requested, follows as a
    // separate step.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress so the exception after the block can report it.
    missingId: {
      // If both imgMessage and txtMeaning are missing, only imgMessage is reported, because its
      // check breaks out first.
      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.txtEng;
      TextView txtEng = ViewBindings.findChildViewById(rootView, id);
      if (txtEng == null) {
        break missingId;
      }

      id = R.id.txtMeaning;
      TextView txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is the only check of its type.
      return new MessageItemBinding((RelativeLayout) rootView, imgMessage, txtEng, txtMeaning);
    }
    // Looks up the resource name for the failed ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
