/*
 * Binds the activity_community layout to final references for its RelativeLayout root and eleven
 * descendants: an AdView, the app bar, a banner container, a ViewPager, a floating button, a
 * CoordinatorLayout, three TabItems, a TabLayout and a toolbar. Both inflate overloads create the
 * tree and pass it to bind. bind looks up the descendants one at a time in declaration order and
 * calls the private constructor only when every one is found. Unlike the Asma ul Husna binding,
 * mainContent here is a child found by id, so it is a separate object from the root returned by
 * getRoot.
 */
package com.belnerio.holyquranlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.belnerio.holyquranlite.R;

public final class ActivityCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Found by R.id.main_content inside the root, not taken from the root, so getRoot and
   * mainContent return different views.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * The three TabItem fields are bound only if views with these ids remain in the inflated tree;
   * bind fails with the first missing one.
   */
  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCommunityBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bannerContainer,
      @NonNull ViewPager container, @NonNull FloatingActionButton fab,
      @NonNull CoordinatorLayout mainContent, @NonNull TabItem tabItem, @NonNull TabItem tabItem2,
      @NonNull TabItem tabItem3, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.bannerContainer = bannerContainer;
    this.container = container;
    this.fab = fab;
    this.mainContent = mainContent;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, which bind needs; a parent passed
    // here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_community, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Eleven lookups run in a fixed order, from adView to toolbar, and id is reassigned before
    // each. A tree lacking both tabs and toolbar therefore reports only R.id.tabs, because the
    // break leaves id at the first failure.
    missingId: {
      id = R.id.adView;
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

      // Looked up like the other children, so the CoordinatorLayout must sit below the
      // RelativeLayout root; the root itself is never matched for this id.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // TabItem is looked up by the same id search as the other views, so the result must be a
      // TabItem in the inflated tree or the check below breaks out.
      id = R.id.tabItem;
      TabItem tabItem = ViewBindings.findChildViewById(rootView, id);
      if (tabItem == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException.
      return new ActivityCommunityBinding((RelativeLayout) rootView, adView, appbar,
          bannerContainer, container, fab, mainContent, tabItem, tabItem2, tabItem3, tabs, toolbar);
    }
    // Turns the failing id into its full resource name, for example
    // com.belnerio.holyquranlite:id/tabItem2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
