/*
 * Binds the expandable_parent_list_item layout, a RelativeLayout root with a single text view for
 * the surah name. The inflate overloads inflate the layout detached, attach it on request and
 * delegate to bind. bind finds txtSurahName or throws naming its id.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ExpandableParentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtSurahName;

  private ExpandableParentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtSurahName) {
    this.rootView = rootView;
    this.txtSurahName = txtSurahName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableParentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableParentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_parent_list_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableParentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // A single lookup still goes through the labeled block, so the failure path matches the
      // bindings that have many views.
      id = R.id.txtSurahName;
      TextView txtSurahName = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ExpandableParentListItemBinding((RelativeLayout) rootView, txtSurahName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
