/*
 * Binds the panel_stroke layout under a LinearLayout root. The bound views are a CheckBox, a
 * RecyclerView, a SeekBar and a TextView, kept as public final fields. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each view in order and builds the
 * binding only if all four are found. The root itself is stored as panelStroke as well, so that
 * field equals getRoot().
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class PanelStrokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkEnableStroke;

  /**
   * The root view itself, not a looked-up child.
   */
  @NonNull
  public final LinearLayout panelStroke;

  @NonNull
  public final RecyclerView recColorStroke;

  @NonNull
  public final SeekBar seekWidth;

  @NonNull
  public final TextView txtStrokeWidth;

  private PanelStrokeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkEnableStroke,
      @NonNull LinearLayout panelStroke, @NonNull RecyclerView recColorStroke,
      @NonNull SeekBar seekWidth, @NonNull TextView txtStrokeWidth) {
    this.rootView = rootView;
    this.chkEnableStroke = chkEnableStroke;
    this.panelStroke = panelStroke;
    this.recColorStroke = recColorStroke;
    this.seekWidth = seekWidth;
    this.txtStrokeWidth = txtStrokeWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelStrokeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not generated for any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelStrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens by hand below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PanelStrokeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the view
    // that was not found.
    missingId: {
      id = R.id.chkEnableStroke;
      CheckBox chkEnableStroke = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableStroke == null) {
        break missingId;
      }

      // This step needs no lookup and leaves id unchanged. A root that is not a LinearLayout fails
      // with ClassCastException here.
      LinearLayout panelStroke = (LinearLayout) rootView;

      id = R.id.recColorStroke;
      RecyclerView recColorStroke = ViewBindings.findChildViewById(rootView, id);
      if (recColorStroke == null) {
        break missingId;
      }

      id = R.id.seekWidth;
      SeekBar seekWidth = ViewBindings.findChildViewById(rootView, id);
      if (seekWidth == null) {
        break missingId;
      }

      id = R.id.txtStrokeWidth;
      TextView txtStrokeWidth = ViewBindings.findChildViewById(rootView, id);
      if (txtStrokeWidth == null) {
        break missingId;
      }

      return new PanelStrokeBinding((LinearLayout) rootView, chkEnableStroke, panelStroke,
          recColorStroke, seekWidth, txtStrokeWidth);
    }
    // If chkEnableStroke is found but recColorStroke is not, id is R.id.recColorStroke, and
    // seekWidth and txtStrokeWidth are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
