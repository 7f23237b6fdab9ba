/*
 * Wraps the supplications_list_item layout, a RelativeLayout with three TextViews. inflate builds
 * the tree from the layout and passes the root to bind. bind finds txtArabic, txtEng and txtNumber
 * in that order and stores them in final fields through the private constructor. No binding is
 * returned until all three are found.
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

public final class SupplicationsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These three fields are only assigned from non-null lookup results in bind.
   */
  @NonNull
  public final TextView txtArabic;

  @NonNull
  public final TextView txtEng;

  @NonNull
  public final TextView txtNumber;

  private SupplicationsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtArabic, @NonNull TextView txtEng, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.txtArabic = txtArabic;
    this.txtEng = txtEng;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplicationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams and it stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplicationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below does any attaching and throws
    // on a null parent.
    View root = inflater.inflate(R.layout.supplications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplicationsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The break target lets id record the failed lookup. If txtArabic and txtEng are found but
    // txtNumber is not, id is R.id.txtNumber at the throw.
    missingId: {
      id = R.id.txtArabic;
      TextView txtArabic = ViewBindings.findChildViewById(rootView, id);
      if (txtArabic == null) {
        break missingId;
      }

      id = R.id.txtEng;
      TextView txtEng = ViewBindings.findChildViewById(rootView, id);
      if (txtEng == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails this cast with ClassCastException.
      return new SupplicationsListItemBinding((RelativeLayout) rootView, txtArabic, txtEng,
          txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
