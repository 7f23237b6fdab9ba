/*
 * Wraps the prayer_item layout. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind locates nine child views by ID and stores them, with the CardView root,
 * in final fields. Both inflate and bind end in the private constructor, which is called only
 * after every lookup succeeds, so an instance always holds all nine views non-null. A missing
 * child stops construction with a NullPointerException rather than yielding a partly filled
 * object.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PrayerItemBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return the card without a cast; bind performs that cast once.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnPrayer;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView txtCountValue;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtUserValue;

  private PrayerItemBinding(@NonNull CardView rootView, @NonNull TextView btnPrayer,
      @NonNull TextView btnShare, @NonNull RelativeLayout layContent,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutStats,
      @NonNull ProgressBar loading, @NonNull TextView txtCountValue, @NonNull TextView txtText,
      @NonNull TextView txtUserValue) {
    this.rootView = rootView;
    this.btnPrayer = btnPrayer;
    this.btnShare = btnShare;
    this.layContent = layContent;
    this.layoutButtons = layoutButtons;
    this.layoutStats = layoutStats;
    this.loading = loading;
    this.txtCountValue = txtCountValue;
    this.txtText = txtText;
    this.txtUserValue = txtUserValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater turns none of the root's layout_* attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the addView below does the attaching. Parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.prayer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw with id still holding the ID being sought. For example, if btnPrayer and btnShare are
    // found but layContent is not, id is R.id.layContent when the block exits.
    missingId: {
      id = R.id.btnPrayer;
      TextView btnPrayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayer == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.txtCountValue;
      TextView txtCountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCountValue == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txtUserValue;
      TextView txtUserValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a CardView, so bind accepts only trees whose top view is a card.
      return new PrayerItemBinding((CardView) rootView, btnPrayer, btnShare, layContent,
          layoutButtons, layoutStats, loading, txtCountValue, txtText, txtUserValue);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
