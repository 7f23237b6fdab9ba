/*
 * Gives typed access to the views of the list_item30days layout so callers can read and set them
 * without looking up IDs themselves. Either inflate overload builds the layout and passes its root
 * to bind. bind finds every required child under that root and then creates the instance in one
 * step. bind can also be called directly on a root view that already exists. Every field is final
 * and set once, and all of them point into the single view tree whose top getRoot returns.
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

public final class ListItem30daysBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child with this name.
   */
  @NonNull
  public final RelativeLayout monthListItem;

  /**
   * This field and each TextView field after it is non-null once built, because bind throws before
   * reaching the constructor if any of them cannot be found.
   */
  @NonNull
  public final TextView textAsr;

  @NonNull
  public final TextView textAsrTime;

  @NonNull
  public final TextView textDhuhr;

  @NonNull
  public final TextView textDhuhrTime;

  @NonNull
  public final TextView textFajar;

  @NonNull
  public final TextView textFajarTime;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textIsha;

  @NonNull
  public final TextView textIshaTime;

  @NonNull
  public final TextView textMaghrib;

  @NonNull
  public final TextView textMaghribTime;

  @NonNull
  public final TextView textSunrise;

  @NonNull
  public final TextView textSunriseTime;

  @NonNull
  public final TextView textSunset;

  @NonNull
  public final TextView textSunsetTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private ListItem30daysBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout monthListItem, @NonNull TextView textAsr,
      @NonNull TextView textAsrTime, @NonNull TextView textDhuhr, @NonNull TextView textDhuhrTime,
      @NonNull TextView textFajar, @NonNull TextView textFajarTime, @NonNull TextView textHeading,
      @NonNull TextView textIsha, @NonNull TextView textIshaTime, @NonNull TextView textMaghrib,
      @NonNull TextView textMaghribTime, @NonNull TextView textSunrise,
      @NonNull TextView textSunriseTime, @NonNull TextView textSunset,
      @NonNull TextView textSunsetTime) {
    this.rootView = rootView;
    this.monthListItem = monthListItem;
    this.textAsr = textAsr;
    this.textAsrTime = textAsrTime;
    this.textDhuhr = textDhuhr;
    this.textDhuhrTime = textDhuhrTime;
    this.textFajar = textFajar;
    this.textFajarTime = textFajarTime;
    this.textHeading = textHeading;
    this.textIsha = textIsha;
    this.textIshaTime = textIshaTime;
    this.textMaghrib = textMaghrib;
    this.textMaghribTime = textMaghribTime;
    this.textSunrise = textSunrise;
    this.textSunriseTime = textSunriseTime;
    this.textSunset = textSunset;
    this.textSunsetTime = textSunsetTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Use when there is no parent: the layout is inflated without layout params from a container and
   * stays detached.
   */
  @NonNull
  public static ListItem30daysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem30daysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always left to addView below, so the value bound is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.list_item30days, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem30daysBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the return at its end and falls through to the
    // exception below, with id still holding the ID that failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout monthListItem = (RelativeLayout) rootView;

      // Lookups run in the order written. If, for example, both textAsr and textIsha are absent,
      // only textAsr is reported, because the first failure breaks out at once.
      id = R.id.textAsr;
      TextView textAsr = ViewBindings.findChildViewById(rootView, id);
      if (textAsr == null) {
        break missingId;
      }

      id = R.id.textAsrTime;
      TextView textAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (textAsrTime == null) {
        break missingId;
      }

      id = R.id.textDhuhr;
      TextView textDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (textDhuhr == null) {
        break missingId;
      }

      id = R.id.textDhuhrTime;
      TextView textDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (textDhuhrTime == null) {
        break missingId;
      }

      id = R.id.textFajar;
      TextView textFajar = ViewBindings.findChildViewById(rootView, id);
      if (textFajar == null) {
        break missingId;
      }

      id = R.id.textFajarTime;
      TextView textFajarTime = ViewBindings.findChildViewById(rootView, id);
      if (textFajarTime == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.textIsha;
      TextView textIsha = ViewBindings.findChildViewById(rootView, id);
      if (textIsha == null) {
        break missingId;
      }

      id = R.id.textIshaTime;
      TextView textIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (textIshaTime == null) {
        break missingId;
      }

      id = R.id.textMaghrib;
      TextView textMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (textMaghrib == null) {
        break missingId;
      }

      id = R.id.textMaghribTime;
      TextView textMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (textMaghribTime == null) {
        break missingId;
      }

      id = R.id.textSunrise;
      TextView textSunrise = ViewBindings.findChildViewById(rootView, id);
      if (textSunrise == null) {
        break missingId;
      }

      id = R.id.textSunriseTime;
      TextView textSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (textSunriseTime == null) {
        break missingId;
      }

      id = R.id.textSunset;
      TextView textSunset = ViewBindings.findChildViewById(rootView, id);
      if (textSunset == null) {
        break missingId;
      }

      id = R.id.textSunsetTime;
      TextView textSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (textSunsetTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again here for the
      // rootView parameter.
      return new ListItem30daysBinding((RelativeLayout) rootView, monthListItem, textAsr,
          textAsrTime, textDhuhr, textDhuhrTime, textFajar, textFajarTime, textHeading, textIsha,
          textIshaTime, textMaghrib, textMaghribTime, textSunrise, textSunriseTime, textSunset,
          textSunsetTime);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so any caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
