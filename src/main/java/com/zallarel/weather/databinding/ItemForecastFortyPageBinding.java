/*
 * Gives typed, final references to the twelve required child views of the item_forecast_forty_page
 * layout, whose root is a ConstraintLayout. inflate runs the layout through the LayoutInflater,
 * optionally adds the result to a parent and hands it to bind; the one-argument form does this
 * with no parent. bind looks up the children in a fixed order, from iv_weather to
 * tv_wind_and_level, and constructs the binding only when all are present. On the first absent
 * child it stops and throws a NullPointerException whose message carries that child's resource
 * name.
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

public final class ItemForecastFortyPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llTemperatureContainer;

  @NonNull
  public final TextView tvFestivalSolarTerms;

  @NonNull
  public final TextView tvLunarCalendar;

  @NonNull
  public final TextView tvMaxTemperature;

  @NonNull
  public final TextView tvMinTemperature;

  @NonNull
  public final TextView tvPrecipitationProbability;

  @NonNull
  public final TextView tvSolarCalendar;

  @NonNull
  public final TextView tvSunRiseTime;

  @NonNull
  public final TextView tvSunSetTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWindAndLevel;

  /**
   * Keeps each view exactly as passed. The parameter order must match the order in which bind
   * passes them, because most share the TextView type and a swap would still compile.
   */
  public ItemForecastFortyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWeather, @NonNull LinearLayout llTemperatureContainer,
      @NonNull TextView tvFestivalSolarTerms, @NonNull TextView tvLunarCalendar,
      @NonNull TextView tvMaxTemperature, @NonNull TextView tvMinTemperature,
      @NonNull TextView tvPrecipitationProbability, @NonNull TextView tvSolarCalendar,
      @NonNull TextView tvSunRiseTime, @NonNull TextView tvSunSetTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWindAndLevel) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.llTemperatureContainer = llTemperatureContainer;
    this.tvFestivalSolarTerms = tvFestivalSolarTerms;
    this.tvLunarCalendar = tvLunarCalendar;
    this.tvMaxTemperature = tvMaxTemperature;
    this.tvMinTemperature = tvMinTemperature;
    this.tvPrecipitationProbability = tvPrecipitationProbability;
    this.tvSolarCalendar = tvSolarCalendar;
    this.tvSunRiseTime = tvSunRiseTime;
    this.tvSunSetTime = tvSunSetTime;
    this.tvWeather = tvWeather;
    this.tvWindAndLevel = tvWindAndLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastFortyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastFortyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attach is false so
    // that the returned view is the ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.item_forecast_forty_page, parent, false);
    // Callers that set attachToParent must supply a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastFortyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return below and jumps to the error path, leaving
    // id set to the lookup that failed. Later lookups are not tried.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_temperature_container;
      LinearLayout llTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureContainer == null) {
        break missingId;
      }

      id = R.id.tv_festival_solar_terms;
      TextView tvFestivalSolarTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalSolarTerms == null) {
        break missingId;
      }

      id = R.id.tv_lunar_calendar;
      TextView tvLunarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarCalendar == null) {
        break missingId;
      }

      id = R.id.tv_max_temperature;
      TextView tvMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemperature == null) {
        break missingId;
      }

      id = R.id.tv_min_temperature;
      TextView tvMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemperature == null) {
        break missingId;
      }

      id = R.id.tv_precipitation_probability;
      TextView tvPrecipitationProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationProbability == null) {
        break missingId;
      }

      id = R.id.tv_solar_calendar;
      TextView tvSolarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarCalendar == null) {
        break missingId;
      }

      id = R.id.tv_sun_rise_time;
      TextView tvSunRiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunRiseTime == null) {
        break missingId;
      }

      id = R.id.tv_sun_set_time;
      TextView tvSunSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunSetTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind_and_level;
      TextView tvWindAndLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindAndLevel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type throws a
      // ClassCastException.
      return new ItemForecastFortyPageBinding((ConstraintLayout) rootView, ivWeather,
          llTemperatureContainer, tvFestivalSolarTerms, tvLunarCalendar, tvMaxTemperature,
          tvMinTemperature, tvPrecipitationProbability, tvSolarCalendar, tvSunRiseTime,
          tvSunSetTime, tvWeather, tvWindAndLevel);
    }
    // getResourceName turns the numeric id into a package:type/entry name. A page missing
    // tv_sun_set_time therefore reports a message ending in id/tv_sun_set_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
