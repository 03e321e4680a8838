/*
 * Inflates the city_2days_card_bigger_layout layout and holds typed references to its root
 * LinearLayout and twelve child views. The tomorrow-prefixed fields pair one for one with the
 * unprefixed ones (container, AQI frame, AQI, date, temp, weather). Either inflate overload
 * inflates the layout and hands the root to bind, or bind can take a view already inflated from
 * the layout. bind returns a binding only when every child ID resolves; otherwise it throws naming
 * the first ID it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class City2daysCardBiggerLayoutBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it with that
   * narrower type instead of plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTodayContainer;

  @NonNull
  public final ConstraintLayout clTomorrowContainer;

  @NonNull
  public final FrameLayout flAqiContainer;

  @NonNull
  public final FrameLayout flTomorrowAqiContainer;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTomorrowAqi;

  @NonNull
  public final TextView tvTomorrowDate;

  @NonNull
  public final TextView tvTomorrowTemp;

  @NonNull
  public final AppCompatTextView tvTomorrowWeather;

  @NonNull
  public final AppCompatTextView tvWeather;

  /**
   * Assigns the references as given without any checks; bind supplies them only after confirming
   * every one is non-null.
   */
  public City2daysCardBiggerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTodayContainer,
      @NonNull ConstraintLayout clTomorrowContainer, @NonNull FrameLayout flAqiContainer,
      @NonNull FrameLayout flTomorrowAqiContainer, @NonNull TextView tvAqi,
      @NonNull TextView tvDate, @NonNull TextView tvTemp, @NonNull TextView tvTomorrowAqi,
      @NonNull TextView tvTomorrowDate, @NonNull TextView tvTomorrowTemp,
      @NonNull AppCompatTextView tvTomorrowWeather, @NonNull AppCompatTextView tvWeather) {
    this.rootView = rootView;
    this.clTodayContainer = clTodayContainer;
    this.clTomorrowContainer = clTomorrowContainer;
    this.flAqiContainer = flAqiContainer;
    this.flTomorrowAqiContainer = flTomorrowAqiContainer;
    this.tvAqi = tvAqi;
    this.tvDate = tvDate;
    this.tvTemp = tvTemp;
    this.tvTomorrowAqi = tvTomorrowAqi;
    this.tvTomorrowDate = tvTomorrowDate;
    this.tvTomorrowTemp = tvTomorrowTemp;
    this.tvTomorrowWeather = tvTomorrowWeather;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static City2daysCardBiggerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back with no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static City2daysCardBiggerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.city_2days_card_bigger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static City2daysCardBiggerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to
    // that lookup's ID. Lookups run in the order written: if both containers and both AQI frames
    // resolve but tv_aqi does not, id ends as R.id.tv_aqi and tv_date is never searched.
    missingId: {
      id = R.id.cl_today_container;
      // Only descendants of rootView are searched. A view with this ID but an incompatible class
      // throws ClassCastException at this assignment rather than breaking out.
      ConstraintLayout clTodayContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTodayContainer == null) {
        break missingId;
      }

      id = R.id.cl_tomorrow_container;
      ConstraintLayout clTomorrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTomorrowContainer == null) {
        break missingId;
      }

      id = R.id.fl_aqi_container;
      FrameLayout flAqiContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAqiContainer == null) {
        break missingId;
      }

      id = R.id.fl_tomorrow_aqi_container;
      FrameLayout flTomorrowAqiContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTomorrowAqiContainer == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_aqi;
      TextView tvTomorrowAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowAqi == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_date;
      TextView tvTomorrowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowDate == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temp;
      TextView tvTomorrowTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTemp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_weather;
      AppCompatTextView tvTomorrowWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new City2daysCardBiggerLayoutBinding((LinearLayout) rootView, clTodayContainer,
          clTomorrowContainer, flAqiContainer, flTomorrowAqiContainer, tvAqi, tvDate, tvTemp,
          tvTomorrowAqi, tvTomorrowDate, tvTomorrowTemp, tvTomorrowWeather, tvWeather);
    }
    // The numeric ID becomes its package:type/entry resource name, so the exception message names
    // the layout element that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
