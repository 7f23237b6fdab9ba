/*
 * Binds the activity_font_settings layout to final references for its RelativeLayout root and
 * eight children: two Buttons, two SeekBars and four TextViews. The inflate overloads build the
 * tree and delegate to bind. bind looks up each child in declaration order and calls the private
 * constructor only after all eight are found. The fields are never reassigned, so one instance
 * serves the tree it was built from for its whole life.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ActivityFontSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel and btnSave are separate Buttons, each found by its own id, so a layout must keep
   * both ids for bind to succeed.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * The two SeekBars are bound separately, one by prgBarScriptFont and one by
   * prgBarTranslationFont; bind fails if either id is absent.
   */
  @NonNull
  public final SeekBar prgBarScriptFont;

  @NonNull
  public final SeekBar prgBarTranslationFont;

  /**
   * Four TextViews come in two pairs, txtScriptFontSize with txtScriptFontSizeValue and
   * txtTranslationFontSize with txtTranslationFontSizeValue, and each is looked up by its own id.
   */
  @NonNull
  public final TextView txtScriptFontSize;

  @NonNull
  public final TextView txtScriptFontSizeValue;

  @NonNull
  public final TextView txtTranslationFontSize;

  @NonNull
  public final TextView txtTranslationFontSizeValue;

  private ActivityFontSettingsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull SeekBar prgBarScriptFont,
      @NonNull SeekBar prgBarTranslationFont, @NonNull TextView txtScriptFontSize,
      @NonNull TextView txtScriptFontSizeValue, @NonNull TextView txtTranslationFontSize,
      @NonNull TextView txtTranslationFontSizeValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.prgBarScriptFont = prgBarScriptFont;
    this.prgBarTranslationFont = prgBarTranslationFont;
    this.txtScriptFontSize = txtScriptFontSize;
    this.txtScriptFontSizeValue = txtScriptFontSizeValue;
    this.txtTranslationFontSize = txtTranslationFontSize;
    this.txtTranslationFontSizeValue = txtTranslationFontSizeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind; the manual attach below
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_font_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Eight lookups run from btnCancel to txtTranslationFontSizeValue; the block is left at the
    // first one that returns null, so a tree missing both SeekBars reports only prgBarScriptFont.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.prgBarScriptFont;
      SeekBar prgBarScriptFont = ViewBindings.findChildViewById(rootView, id);
      if (prgBarScriptFont == null) {
        break missingId;
      }

      id = R.id.prgBarTranslationFont;
      SeekBar prgBarTranslationFont = ViewBindings.findChildViewById(rootView, id);
      if (prgBarTranslationFont == null) {
        break missingId;
      }

      id = R.id.txtScriptFontSize;
      TextView txtScriptFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtScriptFontSize == null) {
        break missingId;
      }

      // The value TextViews are checked after their label TextViews, so a missing label is
      // reported ahead of a missing value view.
      id = R.id.txtScriptFontSizeValue;
      TextView txtScriptFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtScriptFontSizeValue == null) {
        break missingId;
      }

      id = R.id.txtTranslationFontSize;
      TextView txtTranslationFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationFontSize == null) {
        break missingId;
      }

      id = R.id.txtTranslationFontSizeValue;
      TextView txtTranslationFontSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationFontSizeValue == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; a root of another type throws
      // ClassCastException only once all eight children have been found.
      return new ActivityFontSettingsBinding((RelativeLayout) rootView, btnCancel, btnSave,
          prgBarScriptFont, prgBarTranslationFont, txtScriptFontSize, txtScriptFontSizeValue,
          txtTranslationFontSize, txtTranslationFontSizeValue);
    }
    // The id still set from the failed lookup becomes its full resource name, such as
    // com.belnerio.holyquranlite:id/btnSave, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
