/*
 * Wraps the surah_item layout, a ConstraintLayout root holding a ProgressBar and six TextViews.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds the
 * seven children by ID, one after another, and constructs the binding only when all are present.
 * Callers therefore get either a complete holder with every field non-null or a
 * NullPointerException naming the first absent view. The binding keeps no state beyond these
 * references into one inflated tree.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class SurahItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so getRoot needs no cast for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtSurahArabic;

  @NonNull
  public final TextView txtSurahEng;

  @NonNull
  public final TextView txtSurahMean;

  @NonNull
  public final TextView txtVerses;

  /**
   * Private and reached only from bind with non-null views. Six of the parameters are TextViews,
   * so the argument order in bind must match this list exactly; a swap would compile and silently
   * bind the wrong widget.
   */
  private SurahItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar2,
      @NonNull TextView txtLoc, @NonNull TextView txtNumber, @NonNull TextView txtSurahArabic,
      @NonNull TextView txtSurahEng, @NonNull TextView txtSurahMean, @NonNull TextView txtVerses) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.txtLoc = txtLoc;
    this.txtNumber = txtNumber;
    this.txtSurahArabic = txtSurahArabic;
    this.txtSurahEng = txtSurahEng;
    this.txtSurahMean = txtSurahMean;
    this.txtVerses = txtVerses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurahItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurahItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences layout params during inflation. Attaching is left to the addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.surah_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurahItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks here with id naming the view that failed. For instance, if
    // progressBar2, txtLoc, txtNumber and txtSurahArabic are found but txtSurahEng is not, id is
    // R.id.txtSurahEng, and txtSurahMean and txtVerses are never looked up.
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.txtLoc;
      TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtSurahArabic;
      TextView txtSurahArabic = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahArabic == null) {
        break missingId;
      }

      id = R.id.txtSurahEng;
      TextView txtSurahEng = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahEng == null) {
        break missingId;
      }

      id = R.id.txtSurahMean;
      TextView txtSurahMean = ViewBindings.findChildViewById(rootView, id);
      if (txtSurahMean == null) {
        break missingId;
      }

      id = R.id.txtVerses;
      TextView txtVerses = ViewBindings.findChildViewById(rootView, id);
      if (txtVerses == null) {
        break missingId;
      }

      // All seven lookups have succeeded by now. The cast throws ClassCastException if
      // surah_item's top view is not a ConstraintLayout.
      return new SurahItemBinding((ConstraintLayout) rootView, progressBar2, txtLoc, txtNumber,
          txtSurahArabic, txtSurahEng, txtSurahMean, txtVerses);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message, and
    // throws Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
