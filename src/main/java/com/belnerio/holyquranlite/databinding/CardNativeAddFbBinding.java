/*
 * Binds the card_native_add_fb layout to fourteen public, non-null fields. The root is a CardView
 * that holds a NativeAdView and MediaView from the Google Mobile Ads library, along with text,
 * image, rating, button and container views. inflate builds the view tree and hands it to bind,
 * and bind checks the thirteen child ids in order, throwing on the first one it cannot find. The
 * root is exposed twice: privately as rootView for getRoot, and publicly as root. Both hold the
 * same CardView object.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belnerio.holyquranlite.R;

public final class CardNativeAddFbBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView btnRemoveAds;

  @NonNull
  public final View hr;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout mediaContainer;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView txtAdvertiser;

  /**
   * Private, so instances come only from bind, after every looked-up child has been checked for
   * null.
   */
  private CardNativeAddFbBinding(@NonNull CardView rootView, @NonNull Button btnAction,
      @NonNull TextView btnRemoveAds, @NonNull View hr, @NonNull ImageView image,
      @NonNull RelativeLayout layContent, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout mediaContainer, @NonNull TextView nativeAdBody,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdSocialContext,
      @NonNull NativeAdView nativeAdView, @NonNull RatingBar ratingBar, @NonNull CardView root,
      @NonNull TextView txtAdvertiser) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnRemoveAds = btnRemoveAds;
    this.hr = hr;
    this.image = image;
    this.layContent = layContent;
    this.layoutButtons = layoutButtons;
    this.mediaContainer = mediaContainer;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
    this.root = root;
    this.txtAdvertiser = txtAdvertiser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNativeAddFbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the card's root without container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNativeAddFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; false stops it
    // attaching, because attaching is done below to avoid adding the view twice.
    View root = inflater.inflate(R.layout.card_native_add_fb, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNativeAddFbBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing id in this
    // order. For example, if btnAction exists but btnRemoveAds does not, the message names
    // btnRemoveAds, and the eleven later lookups are skipped.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      TextView btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layContent;
      RelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      LinearLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // For this id and the next two, the resource names use underscores while the fields use
      // camelCase, so search the layout for native_ad_body, native_ad_media and
      // native_ad_social_context.
      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // This cast runs before the txtAdvertiser lookup, so a root that is not a CardView fails
      // here with ClassCastException, even if txtAdvertiser is also missing.
      CardView root = (CardView) rootView;

      id = R.id.txtAdvertiser;
      TextView txtAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvertiser == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; both casts give the same reference, which
      // is then stored in rootView and in root.
      return new CardNativeAddFbBinding((CardView) rootView, btnAction, btnRemoveAds, hr, image,
          layContent, layoutButtons, mediaContainer, nativeAdBody, nativeAdMedia,
          nativeAdSocialContext, nativeAdView, ratingBar, root, txtAdvertiser);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
