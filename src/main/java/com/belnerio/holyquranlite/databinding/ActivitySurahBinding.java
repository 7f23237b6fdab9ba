/*
 * Gives typed, final references to the views of the activity_surah layout, so callers reach them
 * as fields instead of looking them up. Both inflate overloads inflate the layout and pass the new
 * root to bind, and bind can also be called on a view that is already inflated. bind looks up
 * seventeen children by id, takes mainContent from the root itself, and builds the binding through
 * the private constructor. References are set once and never refreshed, so a re-inflated layout
 * needs a new binding.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnerio.holyquranlite.R;

public final class ActivitySurahBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it gets to RelativeLayout, so the
   * layout must have a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final TextView btnRepeatCount;

  @NonNull
  public final TextView btnRepeatType;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout fabLoading;

  /**
   * The same object as rootView, because bind casts the root into this field instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout mediaPanel;

  @NonNull
  public final TextView selectReciterBtn;

  @NonNull
  public final TextView selectTranslationBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySurahBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bannerContainer,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnForward, @NonNull ImageButton btnPlay,
      @NonNull TextView btnRepeatCount, @NonNull TextView btnRepeatType,
      @NonNull ImageButton btnStop, @NonNull LinearLayout buttonContainer,
      @NonNull ViewPager container, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout fabLoading, @NonNull RelativeLayout mainContent,
      @NonNull RelativeLayout mediaPanel, @NonNull TextView selectReciterBtn,
      @NonNull TextView selectTranslationBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnPlay = btnPlay;
    this.btnRepeatCount = btnRepeatCount;
    this.btnRepeatType = btnRepeatType;
    this.btnStop = btnStop;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.fab = fab;
    this.fabLoading = fabLoading;
    this.mainContent = mainContent;
    this.mediaPanel = mediaPanel;
    this.selectReciterBtn = selectReciterBtn;
    this.selectTranslationBtn = selectTranslationBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so a given parent only supplies layout params;
   * attaching is done here by addView. Because addView is called on parent, attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivitySurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_surah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first that is not found, leaving that
   * child's id in id for the message. Example: if banner_container is absent, the adView and
   * appbar lookups succeed, id becomes R.id.banner_container, the lookup returns null, and break
   * skips the other fourteen lookups. Only that one name is reported, even if more views are
   * missing.
   */
  @NonNull
  public static ActivitySurahBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only way out without an exception is the return at the end of this block; any break
    // leads to the throw.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches below rootView and never matches rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but a different class throws
      // ClassCastException instead of giving null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnRepeatCount;
      TextView btnRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatCount == null) {
        break missingId;
      }

      id = R.id.btnRepeatType;
      TextView btnRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatType == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_loading;
      FrameLayout fabLoading = ViewBindings.findChildViewById(rootView, id);
      if (fabLoading == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, so it is cast here. A root that is not a
      // RelativeLayout fails at this line with ClassCastException.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.mediaPanel;
      RelativeLayout mediaPanel = ViewBindings.findChildViewById(rootView, id);
      if (mediaPanel == null) {
        break missingId;
      }

      id = R.id.select_reciter_btn;
      TextView selectReciterBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectReciterBtn == null) {
        break missingId;
      }

      id = R.id.select_translation_btn;
      TextView selectTranslationBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectTranslationBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySurahBinding((RelativeLayout) rootView, adView, appbar, bannerContainer,
          btnBack, btnForward, btnPlay, btnRepeatCount, btnRepeatType, btnStop, buttonContainer,
          container, fab, fabLoading, mainContent, mediaPanel, selectReciterBtn,
          selectTranslationBtn, toolbar);
    }
    // Reached only through break, with id still set to the failed lookup. getResourceName turns it
    // into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the resource, never as a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
