/*
 * Binds the activity_bookmarks layout to final references for its RelativeLayout root, an
 * ExpandableListView, a nested RelativeLayout and a TextView. Both inflate overloads end in bind,
 * which checks each child in turn and builds the instance only when all three exist.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityBookmarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView list;

  /**
   * topPanel is a child found by id, a separate object from the root that getRoot returns, even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final TextView txtBookmarks;

  private ActivityBookmarksBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView list, @NonNull RelativeLayout topPanel,
      @NonNull TextView txtBookmarks) {
    this.rootView = rootView;
    this.list = list;
    this.topPanel = topPanel;
    this.txtBookmarks = txtBookmarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
    // Attaching by hand after an inflate with attachToRoot false keeps the new root as the value
    // passed to bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Checks run list, then topPanel, then txtBookmarks, and id holds the one that failed when the
    // block is left early.
    missingId: {
      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topPanel;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.txtBookmarks;
      TextView txtBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmarks == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children have been found.
      return new ActivityBookmarksBinding((RelativeLayout) rootView, list, topPanel, txtBookmarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
