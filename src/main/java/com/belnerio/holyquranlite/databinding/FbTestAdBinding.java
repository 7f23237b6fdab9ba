/*
 * Binds the fb_test_ad layout, a LinearLayout native ad unit with a header, icon, title, social
 * context, body, sponsored label, ad choices container and call-to-action button. inflate creates
 * the tree detached, attaches it when asked and hands the root to bind. bind looks up eight
 * children by id in a fixed order and throws naming the first missing one; nativeAdUnit is not
 * looked up but is the root itself, taken by cast. Only a full set of views yields an instance, so
 * every public field is non-null.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class FbTestAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Same object as rootView; the children-only lookup cannot find the root's own id, so bind fills
   * this field by cast.
   */
  @NonNull
  public final LinearLayout nativeAdUnit;

  @NonNull
  public final TextView sponsoredLabel;

  /**
   * Private, so every instance comes from bind after all eight lookups and the root cast
   * succeeded.
   */
  private FbTestAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout llHeader,
      @NonNull TextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull ImageView nativeAdIcon, @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdTitle, @NonNull LinearLayout nativeAdUnit,
      @NonNull TextView sponsoredLabel) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.llHeader = llHeader;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdUnit = nativeAdUnit;
    this.sponsoredLabel = sponsoredLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbTestAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbTestAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent applies its LayoutParams, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fb_test_ad, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbTestAdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The ids here use underscores, such as R.id.ad_choices_container, while the fields use
      // camel case; the missing-view message shows the underscore form.
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before sponsored_label is checked, rather than a missing-view
      // error.
      LinearLayout nativeAdUnit = (LinearLayout) rootView;

      id = R.id.sponsored_label;
      TextView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      // rootView and nativeAdUnit are passed as the same reference.
      return new FbTestAdBinding((LinearLayout) rootView, adChoicesContainer, llHeader, nativeAdBody,
          nativeAdCallToAction, nativeAdIcon, nativeAdSocialContext, nativeAdTitle, nativeAdUnit,
          sponsoredLabel);
    }
    // For example, if only native_ad_icon is absent, the first four lookups pass, id holds
    // R.id.native_ad_icon, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
