/*
 * Gives typed references to the views of the activity_translation layout, including the
 * RecyclerView recTranslations. inflate inflates the layout and hands its root to bind. bind finds
 * the three required children under that root and builds the binding through the private
 * constructor, or throws an exception that names the first missing view.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.R;

public final class ActivityTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RecyclerView recTranslations;

  private ActivityTranslationBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull RecyclerView recTranslations) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.recTranslations = recTranslations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. Attaching is done
   * afterward with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order adView, banner_container, recTranslations. The first null one stops
   * the search, and its id is kept for the exception message, so any later missing views go
   * unreported.
   */
  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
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

      id = R.id.recTranslations;
      RecyclerView recTranslations = ViewBindings.findChildViewById(rootView, id);
      if (recTranslations == null) {
        break missingId;
      }

      // The root is kept as cast here and later returned unchanged by getRoot. A root of another
      // class throws ClassCastException at this cast.
      return new ActivityTranslationBinding((RelativeLayout) rootView, adView, bannerContainer,
          recTranslations);
    }
    // The resource name is the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
