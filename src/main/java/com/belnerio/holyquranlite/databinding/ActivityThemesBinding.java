/*
 * Gives typed references to the three views of the activity_themes layout that code uses. inflate
 * inflates the layout and passes its root to bind. bind finds adView, banner_container and
 * gridView under the root, or throws naming the first one it cannot find.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.R;

public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final GridView gridView;

  private ActivityThemesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false on the inflate call, so attaching is done separately by addView.
   * That call is made on parent, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in order. For example, with gridView absent, the first two succeed and
   * id is left at R.id.gridView for the message.
   */
  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast makes a root other than RelativeLayout fail with ClassCastException.
      return new ActivityThemesBinding((RelativeLayout) rootView, adView, bannerContainer,
          gridView);
    }
    // Runs only after a break, using the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
