/*
 * Binds the panel_transform layout: a RecyclerView, a SeekBar and a TextView beneath a
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up those three views in turn and builds the binding only if all are found. The root is
 * stored both as the root and as panelTransform, so the two refer to one object.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PanelTransformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelTransform;

  @NonNull
  public final RecyclerView recColor;

  @NonNull
  public final SeekBar seekAlpha;

  @NonNull
  public final TextView txtAlpha;

  private PanelTransformBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelTransform,
      @NonNull RecyclerView recColor, @NonNull SeekBar seekAlpha, @NonNull TextView txtAlpha) {
    this.rootView = rootView;
    this.panelTransform = panelTransform;
    this.recColor = recColor;
    this.seekAlpha = seekAlpha;
    this.txtAlpha = txtAlpha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not resolved against any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PanelTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked. That requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PanelTransformBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // This runs before id is first set. Because the cast cannot break out, every break below
      // happens after id holds a real view ID.
      LinearLayout panelTransform = (LinearLayout) rootView;

      id = R.id.recColor;
      RecyclerView recColor = ViewBindings.findChildViewById(rootView, id);
      if (recColor == null) {
        break missingId;
      }

      id = R.id.seekAlpha;
      SeekBar seekAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekAlpha == null) {
        break missingId;
      }

      id = R.id.txtAlpha;
      TextView txtAlpha = ViewBindings.findChildViewById(rootView, id);
      if (txtAlpha == null) {
        break missingId;
      }

      return new PanelTransformBinding((LinearLayout) rootView, panelTransform, recColor, seekAlpha,
          txtAlpha);
    }
    // If recColor and seekAlpha are found but txtAlpha is not, id is R.id.txtAlpha and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
