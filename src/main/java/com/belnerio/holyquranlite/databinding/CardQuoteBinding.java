/*
 * Binds the card_quote layout to seven non-null child views: two TextViews, a plain View, an
 * ImageView, a RelativeLayout, a LinearLayout and a ProgressBar, all under a CardView root.
 * inflate creates the view tree and passes it to bind, and bind can also wrap a view the caller
 * already has. bind searches for the ids in a fixed order and returns an instance only when all of
 * them are found; otherwise it throws, naming the first id that is missing.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnerio.holyquranlite.R;

public final class CardQuoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final View hr;

  @NonNull
  public final ImageView imgQuote;

  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ProgressBar loading;

  /**
   * Private, so only bind constructs instances, and only after confirming that none of its
   * arguments is null.
   */
  private CardQuoteBinding(@NonNull CardView rootView, @NonNull TextView btnMore,
      @NonNull TextView btnShare, @NonNull View hr, @NonNull ImageView imgQuote,
      @NonNull RelativeLayout layContent, @NonNull LinearLayout layoutButtons,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.hr = hr;
    this.imgQuote = imgQuote;
    this.layContent = layContent;
    this.layoutButtons = layoutButtons;
    this.loading = loading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card has no attachment and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create fitting layout params, while false leaves the
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.card_quote, parent, false);
    // parent must not be null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuoteBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it on the first missing view. For
    // example, if btnMore and btnShare are found but hr is not, the exception names hr and the
    // last four lookups are skipped.
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.imgQuote;
      ImageView imgQuote = ViewBindings.findChildViewById(rootView, id);
      if (imgQuote == null) {
        break missingId;
      }

      id = R.id.layContent;
      RelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The CardView cast happens only after all seven children are found, and it throws
      // ClassCastException if the root is some other view type.
      return new CardQuoteBinding((CardView) rootView, btnMore, btnShare, hr, imgQuote, layContent,
          layoutButtons, loading);
    }
    // Looks up the resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
