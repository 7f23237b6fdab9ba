/*
 * Inflates or wraps the activity_wizard layout and exposes its six required views as typed fields:
 * a button, a checked text, a logo and three text views. inflate creates the tree without
 * attaching it, adds it to the parent if asked, then hands it to bind. bind checks each ID in a
 * fixed order before the private constructor runs. The first missing view stops it with a
 * NullPointerException that names that view.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ImageView imgLogo;

  /**
   * findChildViewById's result is cast on assignment, so a view of another type under txtAgree
   * fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final CheckedTextView txtAgree;

  @NonNull
  public final TextView txtGreetings;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTerms;

  private ActivityWizardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAgree,
      @NonNull ImageView imgLogo, @NonNull CheckedTextView txtAgree,
      @NonNull TextView txtGreetings, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.imgLogo = imgLogo;
    this.txtAgree = txtAgree;
    this.txtGreetings = txtGreetings;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, and the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order. If btnAgree and txtTerms were both absent, only btnAgree
    // would be reported, because the first break ends the block.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtAgree;
      CheckedTextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txtGreetings;
      TextView txtGreetings = ViewBindings.findChildViewById(rootView, id);
      if (txtGreetings == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      return new ActivityWizardBinding((RelativeLayout) rootView, btnAgree, imgLogo, txtAgree,
          txtGreetings, txtPrivacyPolicy, txtTerms);
    }
    // getResourceName turns the stored int into a readable name, such as one ending in
    // id/txtTerms. This line runs only after a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
