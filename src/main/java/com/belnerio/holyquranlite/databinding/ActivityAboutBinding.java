/*
 * Holds the inflated activity_about layout, a ScrollView root with three image views and eight
 * text views, exposed as final fields so screen code can set text, images or click handlers
 * without searching the tree again. Both inflate overloads create the tree, optionally add it to a
 * parent, and then call bind. bind checks the children one by one in a fixed order and builds the
 * holder only when all eleven are present. If any is absent, the lookups stop at that view and an
 * exception carrying its resource name is thrown, so the holder never has a null field.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCompanyLogo;

  @NonNull
  public final ImageView imgFollowFB;

  @NonNull
  public final ImageView imgFollowTwitter;

  @NonNull
  public final TextView txtCredits;

  @NonNull
  public final TextView txtDeveloped;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtSlogan;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final TextView txtWebsiteLink;

  /**
   * The constructor is private and only stores what bind passes in; bind guarantees every argument
   * is non-null before calling it.
   */
  private ActivityAboutBinding(@NonNull ScrollView rootView, @NonNull ImageView imgCompanyLogo,
      @NonNull ImageView imgFollowFB, @NonNull ImageView imgFollowTwitter,
      @NonNull TextView txtCredits, @NonNull TextView txtDeveloped,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtSlogan, @NonNull TextView txtTerms,
      @NonNull TextView txtTitle, @NonNull TextView txtVersion, @NonNull TextView txtWebsiteLink) {
    this.rootView = rootView;
    this.imgCompanyLogo = imgCompanyLogo;
    this.imgFollowFB = imgFollowFB;
    this.imgFollowTwitter = imgFollowTwitter;
    this.txtCredits = txtCredits;
    this.txtDeveloped = txtDeveloped;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSlogan = txtSlogan;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
    this.txtVersion = txtVersion;
    this.txtWebsiteLink = txtWebsiteLink;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The root is the same ScrollView object that bind received, cast, not a copy; it is what an
    // activity would pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout parameters, and
    // attaching happens by hand below only if asked.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break leaves id pointing at the view that
      // failed; for example, if txtTerms alone is missing, the seven views before it are found and
      // the error names txtTerms.
      id = R.id.imgCompanyLogo;
      ImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.imgFollowFB;
      ImageView imgFollowFB = ViewBindings.findChildViewById(rootView, id);
      if (imgFollowFB == null) {
        break missingId;
      }

      id = R.id.imgFollowTwitter;
      ImageView imgFollowTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgFollowTwitter == null) {
        break missingId;
      }

      id = R.id.txtCredits;
      TextView txtCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCredits == null) {
        break missingId;
      }

      id = R.id.txtDeveloped;
      TextView txtDeveloped = ViewBindings.findChildViewById(rootView, id);
      if (txtDeveloped == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtSlogan;
      TextView txtSlogan = ViewBindings.findChildViewById(rootView, id);
      if (txtSlogan == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.txtWebsiteLink;
      TextView txtWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsiteLink == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; any other root type throws
      // a ClassCastException here.
      return new ActivityAboutBinding((ScrollView) rootView, imgCompanyLogo, imgFollowFB,
          imgFollowTwitter, txtCredits, txtDeveloped, txtPrivacyPolicy, txtSlogan, txtTerms,
          txtTitle, txtVersion, txtWebsiteLink);
    }
    // Converts the numeric ID into its resource name so the error message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
