/*
 * Binds the prayer_empty layout: a single TextView under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind, which finds the TextView or throws an
 * exception naming its ID.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class PrayerEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtEmpty;

  private PrayerEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PrayerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  @UiThread
  public static PrayerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.prayer_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PrayerEmptyBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain check replaces the labeled block, and id is set just
    // once.
    int id = R.id.txtEmpty;
    TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
    if (txtEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new PrayerEmptyBinding((ConstraintLayout) rootView, txtEmpty);
  }
}
