/*
 * Binds the load_more_footer layout, whose one looked-up child is a ProgressBar. The root
 * RelativeLayout is exposed both by getRoot and by the loadMoreFooter field. inflate builds the
 * tree and defers to bind, which throws a NullPointerException naming the ID if the progress bar
 * is absent.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class LoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout loadMoreFooter;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  /**
   * Receives the root twice, once as rootView and once as loadMoreFooter, both from the same cast.
   */
  private LoadMoreFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadMoreFooter, @NonNull ProgressBar loadMoreProgressBar) {
    this.rootView = rootView;
    this.loadMoreFooter = loadMoreFooter;
    this.loadMoreProgressBar = loadMoreProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params, while false keeps attaching under
    // the control of attachToParent.
    View root = inflater.inflate(R.layout.load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterBinding bind(@NonNull View rootView) {
    // The root view doubles as the footer layout.
    RelativeLayout loadMoreFooter = (RelativeLayout) rootView;

    // With only one required child, a single check that throws directly is enough and no labelled
    // block is needed.
    int id = R.id.load_more_progressBar;
    ProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (loadMoreProgressBar == null) {
      // Converts the ID to its resource name so the error names the missing progress bar.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root was already cast once above, so a wrong root type fails with ClassCastException
    // before the progress bar is even looked up.
    return new LoadMoreFooterBinding((RelativeLayout) rootView, loadMoreFooter,
        loadMoreProgressBar);
  }
}
