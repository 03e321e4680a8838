/*
 * Binds a card layout whose ConstraintLayout root holds a MoonPhaseView, an image view, a
 * LinearLayout, a plain view and nine text views. inflate creates the view tree, and bind walks
 * the thirteen child ids in a fixed order, stopping at the first one not found and throwing with
 * its resource name. Only when all thirteen are present does bind cast the root and build the
 * holder.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.view.MoonPhaseView;

/**
 * Every field is final and set once in the constructor, so a holder always refers to one fixed set
 * of views. Binding a different view tree needs a new holder from bind.
 */
public final class MoonPhaseCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoonPhaseView chart;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ImageView moon;

  @NonNull
  public final TextView moonPhase;

  @NonNull
  public final TextView moonRiseDay;

  @NonNull
  public final TextView moonRiseTime;

  @NonNull
  public final TextView moonRiseTitle;

  @NonNull
  public final TextView moonSetDay;

  @NonNull
  public final TextView moonSetTime;

  @NonNull
  public final TextView moonSetTitle;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  /**
   * Nine parameters share the type TextView, so swapping two arguments would still compile but
   * would attach text to the wrong view. bind passes the views in the same order as the parameter
   * list.
   */
  public MoonPhaseCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoonPhaseView chart, @NonNull LinearLayout left, @NonNull ImageView moon,
      @NonNull TextView moonPhase, @NonNull TextView moonRiseDay, @NonNull TextView moonRiseTime,
      @NonNull TextView moonRiseTitle, @NonNull TextView moonSetDay, @NonNull TextView moonSetTime,
      @NonNull TextView moonSetTitle, @NonNull TextView percentage, @NonNull TextView title,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.chart = chart;
    this.left = left;
    this.moon = moon;
    this.moonPhase = moonPhase;
    this.moonRiseDay = moonRiseDay;
    this.moonRiseTime = moonRiseTime;
    this.moonRiseTitle = moonRiseTitle;
    this.moonSetDay = moonSetDay;
    this.moonSetTime = moonSetTime;
    this.moonSetTitle = moonSetTitle;
    this.percentage = percentage;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoonPhaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoonPhaseCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the view stays detached. Attaching happens only through
    // addView below, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.moon_phase_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoonPhaseCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // Lookups go from chart first to title_divider last. If moon_rise_time and percentage are
      // both missing, the block is left at moon_rise_time, and percentage is never looked up or
      // reported.
      id = R.id.chart;
      // The MoonPhaseView type is applied when the result is assigned. A view with id chart of any
      // other class throws ClassCastException here rather than failing the null check.
      MoonPhaseView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.moon;
      ImageView moon = ViewBindings.findChildViewById(rootView, id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.moon_phase;
      TextView moonPhase = ViewBindings.findChildViewById(rootView, id);
      if (moonPhase == null) {
        break missingId;
      }

      id = R.id.moon_rise_day;
      TextView moonRiseDay = ViewBindings.findChildViewById(rootView, id);
      if (moonRiseDay == null) {
        break missingId;
      }

      id = R.id.moon_rise_time;
      TextView moonRiseTime = ViewBindings.findChildViewById(rootView, id);
      if (moonRiseTime == null) {
        break missingId;
      }

      id = R.id.moon_rise_title;
      TextView moonRiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (moonRiseTitle == null) {
        break missingId;
      }

      id = R.id.moon_set_day;
      TextView moonSetDay = ViewBindings.findChildViewById(rootView, id);
      if (moonSetDay == null) {
        break missingId;
      }

      id = R.id.moon_set_time;
      TextView moonSetTime = ViewBindings.findChildViewById(rootView, id);
      if (moonSetTime == null) {
        break missingId;
      }

      id = R.id.moon_set_title;
      TextView moonSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (moonSetTitle == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only after all thirteen children were found. The cast requires the layout root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new MoonPhaseCardLayoutBinding((ConstraintLayout) rootView, chart, left, moon,
          moonPhase, moonRiseDay, moonRiseTime, moonRiseTitle, moonSetDay, moonSetTime,
          moonSetTitle, percentage, title, titleDivider);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which is the last
    // one assigned before leaving the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
