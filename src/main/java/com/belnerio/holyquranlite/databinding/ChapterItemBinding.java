/*
 * Binds the chapter_item layout, whose ConstraintLayout root holds a single text view, txtChapter.
 * The inflate overloads inflate the layout detached, attach it on request and delegate to bind,
 * which finds txtChapter or throws naming its id.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class ChapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtChapter;

  private ChapterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtChapter) {
    this.rootView = rootView;
    this.txtChapter = txtChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterItemBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline and names R.id.txtChapter directly, with no
    // tracking of a failing id.
    TextView txtChapter = ViewBindings.findChildViewById(rootView, R.id.txtChapter);
    if (txtChapter == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txtChapter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new ChapterItemBinding((ConstraintLayout) rootView, txtChapter);
  }
}
