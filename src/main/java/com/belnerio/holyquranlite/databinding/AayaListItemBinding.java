/*
 * Wraps an inflated aaya_list_item layout so callers reach its RelativeLayout root and seven child
 * views through final fields instead of repeated findViewById calls. Both inflate overloads build
 * the view tree and hand it to bind, which looks up each required child by ID and constructs the
 * holder only when every lookup succeeds. The first missing child stops the lookups and raises an
 * exception naming that ID, so a layout edit that drops or renames a view fails at bind time
 * rather than later as a null field.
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

public final class AayaListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relArabic;

  @NonNull
  public final TextView txtArabic;

  @NonNull
  public final TextView txtOptions;

  @NonNull
  public final TextView txtTranslation;

  @NonNull
  public final TextView txtTranslation2;

  @NonNull
  public final TextView txtTranslation2Name;

  @NonNull
  public final TextView txtTranslationName;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view passed in is non-null.
   */
  private AayaListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relArabic, @NonNull TextView txtArabic,
      @NonNull TextView txtOptions, @NonNull TextView txtTranslation,
      @NonNull TextView txtTranslation2, @NonNull TextView txtTranslation2Name,
      @NonNull TextView txtTranslationName) {
    this.rootView = rootView;
    this.relArabic = relArabic;
    this.txtArabic = txtArabic;
    this.txtOptions = txtOptions;
    this.txtTranslation = txtTranslation;
    this.txtTranslation2 = txtTranslation2;
    this.txtTranslation2Name = txtTranslation2Name;
    this.txtTranslationName = txtTranslationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AayaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is attached nowhere; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AayaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the parent is still passed
    // so its layout parameters apply to the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.aaya_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AayaListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are missing: only the
      // first one found absent in this sequence is named.
      id = R.id.relArabic;
      RelativeLayout relArabic = ViewBindings.findChildViewById(rootView, id);
      if (relArabic == null) {
        break missingId;
      }

      id = R.id.txtArabic;
      TextView txtArabic = ViewBindings.findChildViewById(rootView, id);
      if (txtArabic == null) {
        break missingId;
      }

      id = R.id.txtOptions;
      TextView txtOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtOptions == null) {
        break missingId;
      }

      id = R.id.txtTranslation;
      TextView txtTranslation = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslation == null) {
        break missingId;
      }

      id = R.id.txtTranslation2;
      TextView txtTranslation2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslation2 == null) {
        break missingId;
      }

      id = R.id.txtTranslation2Name;
      TextView txtTranslation2Name = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslation2Name == null) {
        break missingId;
      }

      id = R.id.txtTranslationName;
      TextView txtTranslationName = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a different root type
      // fails here with a ClassCastException.
      return new AayaListItemBinding((RelativeLayout) rootView, relArabic, txtArabic, txtOptions,
          txtTranslation, txtTranslation2, txtTranslation2Name, txtTranslationName);
    }
    // This is reached only through a break, so id still holds the resource ID of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
