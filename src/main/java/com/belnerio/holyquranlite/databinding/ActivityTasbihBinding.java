/*
 * Gives final, typed references to the views of the activity_tasbih layout. The inflate overloads
 * inflate that layout and pass the root to bind. bind resolves fourteen children by id in
 * declaration order and hands them to the private constructor. If any of them is absent, it throws
 * instead of returning a binding. getRoot returns the view that bind received.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.R;

public final class ActivityTasbihBinding implements ViewBinding {
  /**
   * Whatever view was given to bind, after the cast to RelativeLayout in that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnUnRead;

  @NonNull
  public final ImageView imgZikar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCountValue;

  @NonNull
  public final TextView txtCurrentCount;

  @NonNull
  public final TextView txtSession;

  @NonNull
  public final TextView txtSessionValue;

  @NonNull
  public final TextView txtZikar;

  /**
   * Reached only from bind, after each child lookup has been checked for null, so none of these
   * fields is ever null.
   */
  private ActivityTasbihBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull Button btnRead, @NonNull Button btnUnRead,
      @NonNull ImageView imgZikar, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutStats,
      @NonNull TextView txtCount, @NonNull TextView txtCountValue,
      @NonNull TextView txtCurrentCount, @NonNull TextView txtSession,
      @NonNull TextView txtSessionValue, @NonNull TextView txtZikar) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.btnRead = btnRead;
    this.btnUnRead = btnUnRead;
    this.imgZikar = imgZikar;
    this.layoutBottom = layoutBottom;
    this.layoutButtons = layoutButtons;
    this.layoutStats = layoutStats;
    this.txtCount = txtCount;
    this.txtCountValue = txtCountValue;
    this.txtCurrentCount = txtCurrentCount;
    this.txtSession = txtSession;
    this.txtSessionValue = txtSessionValue;
    this.txtZikar = txtZikar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityTasbihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to inflate lets it supply layout params, while attachToRoot stays false.
   * Attaching happens through parent.addView, so a true flag with a null parent fails there.
   */
  @NonNull
  public static ActivityTasbihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tasbih, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so the throw below can name the first view
   * that was not found. Example: if txtCount is missing, the eight lookups from adView to
   * layoutStats succeed, id becomes R.id.txtCount, the null result breaks out, and the last five
   * lookups never run.
   */
  @NonNull
  public static ActivityTasbihBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adView;
      // Searches the descendants of rootView, not rootView itself. A match of the wrong class
      // throws ClassCastException on assignment instead of returning null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnRead;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btnUnRead;
      Button btnUnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnUnRead == null) {
        break missingId;
      }

      id = R.id.imgZikar;
      ImageView imgZikar = ViewBindings.findChildViewById(rootView, id);
      if (imgZikar == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtCountValue;
      TextView txtCountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCountValue == null) {
        break missingId;
      }

      id = R.id.txtCurrentCount;
      TextView txtCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCount == null) {
        break missingId;
      }

      id = R.id.txtSession;
      TextView txtSession = ViewBindings.findChildViewById(rootView, id);
      if (txtSession == null) {
        break missingId;
      }

      id = R.id.txtSessionValue;
      TextView txtSessionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionValue == null) {
        break missingId;
      }

      id = R.id.txtZikar;
      TextView txtZikar = ViewBindings.findChildViewById(rootView, id);
      if (txtZikar == null) {
        break missingId;
      }

      // Completes the labeled block normally. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityTasbihBinding((RelativeLayout) rootView, adView, bannerContainer, btnRead,
          btnUnRead, imgZikar, layoutBottom, layoutButtons, layoutStats, txtCount, txtCountValue,
          txtCurrentCount, txtSession, txtSessionValue, txtZikar);
    }
    // id holds the id of the lookup that returned null, and getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
