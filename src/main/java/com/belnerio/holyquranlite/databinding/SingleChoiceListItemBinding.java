/*
 * Wraps the single_choice_list_item layout, a RelativeLayout holding a RadioButton and two
 * TextViews. inflate creates the tree from the layout, optionally adds it to a parent, and passes
 * its root to bind. bind finds the three children by ID and only then calls the private
 * constructor. Because the views are kept in final fields, callers can reach them again without
 * repeating the ID lookups.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class SingleChoiceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with this ID must be a RadioButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtSubHeading;

  private SingleChoiceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView txtHeading,
      @NonNull TextView txtSubHeading) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.txtHeading = txtHeading;
    this.txtSubHeading = txtSubHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching is done by the addView below and needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_choice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run radioButton, txtHeading, txtSubHeading. If radioButton is missing, the block
    // exits on the first check with id = R.id.radioButton, and the two text views are not
    // searched.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtSubHeading;
      TextView txtSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeading == null) {
        break missingId;
      }

      // Only here is a binding built, after all three finds. The root must be a RelativeLayout or
      // the cast throws.
      return new SingleChoiceListItemBinding((RelativeLayout) rootView, radioButton, txtHeading,
          txtSubHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
