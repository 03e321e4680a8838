/*
 * Binds the popup_forecast_forty_calendar_switch layout, whose CardView root holds a LinearLayout
 * plus five FrameLayout containers, each paired with a TextView, named first to fifth. Either
 * inflate overload inflates that layout and passes the root to bind, which resolves all eleven ids
 * and builds the binding, or throws naming the first one missing. Fields, parameters and lookups
 * are grouped by type and then sorted alphabetically, so their order differs from the
 * first-to-fifth sequence, with flFifthContainer ahead of flFirstContainer.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupForecastFortyCalendarSwitchBinding implements ViewBinding {
  /**
   * Root of the popup, kept as CardView so getRoot returns that type without a cast by the caller.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flFifthContainer;

  @NonNull
  public final FrameLayout flFirstContainer;

  @NonNull
  public final FrameLayout flForthContainer;

  @NonNull
  public final FrameLayout flSecondContainer;

  @NonNull
  public final FrameLayout flThirdContainer;

  @NonNull
  public final LinearLayout llTotalContainer;

  @NonNull
  public final TextView tvFifthContent;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvForthContent;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final TextView tvThirdContent;

  /**
   * Parameters follow the alphabetical field order, not first-to-fifth; since the five containers
   * share one type, and so do the five texts, passing them in natural order compiles but silently
   * swaps them.
   */
  public PopupForecastFortyCalendarSwitchBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flFifthContainer, @NonNull FrameLayout flFirstContainer,
      @NonNull FrameLayout flForthContainer, @NonNull FrameLayout flSecondContainer,
      @NonNull FrameLayout flThirdContainer, @NonNull LinearLayout llTotalContainer,
      @NonNull TextView tvFifthContent, @NonNull TextView tvFirstContent,
      @NonNull TextView tvForthContent, @NonNull TextView tvSecondContent,
      @NonNull TextView tvThirdContent) {
    this.rootView = rootView;
    this.flFifthContainer = flFifthContainer;
    this.flFirstContainer = flFirstContainer;
    this.flForthContainer = flForthContainer;
    this.flSecondContainer = flSecondContainer;
    this.flThirdContainer = flThirdContainer;
    this.llTotalContainer = llTotalContainer;
    this.tvFifthContent = tvFifthContent;
    this.tvFirstContent = tvFirstContent;
    this.tvForthContent = tvForthContent;
    this.tvSecondContent = tvSecondContent;
    this.tvThirdContent = tvThirdContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForecastFortyCalendarSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForecastFortyCalendarSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the CardView root itself, which bind needs for
    // its final cast.
    View root = inflater.inflate(R.layout.popup_forecast_forty_calendar_switch, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForecastFortyCalendarSwitchBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so a break leaves the id of the view that was not
    // found for the error below.
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // in this sequence, e.g. a missing fifth container is reported before a missing first one.
      id = R.id.fl_fifth_container;
      FrameLayout flFifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFifthContainer == null) {
        break missingId;
      }

      id = R.id.fl_first_container;
      FrameLayout flFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFirstContainer == null) {
        break missingId;
      }

      id = R.id.fl_forth_container;
      FrameLayout flForthContainer = ViewBindings.findChildViewById(rootView, id);
      if (flForthContainer == null) {
        break missingId;
      }

      id = R.id.fl_second_container;
      FrameLayout flSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSecondContainer == null) {
        break missingId;
      }

      id = R.id.fl_third_container;
      FrameLayout flThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flThirdContainer == null) {
        break missingId;
      }

      id = R.id.ll_total_container;
      LinearLayout llTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTotalContainer == null) {
        break missingId;
      }

      id = R.id.tv_fifth_content;
      TextView tvFifthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthContent == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tv_forth_content;
      TextView tvForthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForthContent == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_third_content;
      TextView tvThirdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a CardView, even
      // after all eleven children were found.
      return new PopupForecastFortyCalendarSwitchBinding((CardView) rootView, flFifthContainer,
          flFirstContainer, flForthContainer, flSecondContainer, flThirdContainer,
          llTotalContainer, tvFifthContent, tvFirstContent, tvForthContent, tvSecondContent,
          tvThirdContent);
    }
    // Reached only after a break; the resource name makes the message identify which of the eleven
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
