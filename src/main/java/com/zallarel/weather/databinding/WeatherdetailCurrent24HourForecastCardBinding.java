/*
 * Wraps the inflated 24-hour forecast card layout and hands callers typed references to its
 * sixteen child views. Both inflate overloads end in bind, which looks up every required id under
 * the root and builds the object only when all of them are found. A single missing view aborts the
 * whole binding with an exception that names that view's resource. Once built, the instance holds
 * fixed references and does no further lookups, so callers reach the views through these fields
 * and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.recyclerview.NestHorizontalRecyclerView;
import com.zallarel.weather.R;

public final class WeatherdetailCurrent24HourForecastCardBinding implements ViewBinding {
  /**
   * The top view of the layout, the same object getRoot returns; bind casts the view it receives
   * to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSunRise;

  @NonNull
  public final ImageView ivSunSet;

  /**
   * Declared as NestHorizontalRecyclerView, so the view with id rv_current_forecast_24 must be
   * that class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NestHorizontalRecyclerView rvCurrentForecast24;

  @NonNull
  public final TextView tvHumidityDescHead;

  @NonNull
  public final TextView tvHumidityUnitHead;

  @NonNull
  public final TextView tvPressureDescHead;

  @NonNull
  public final TextView tvPressureUnitHead;

  @NonNull
  public final TextView tvSunRiseTime;

  @NonNull
  public final TextView tvSunSetTime;

  @NonNull
  public final TextView tvTempDescHead;

  @NonNull
  public final TextView tvTempUnitHead;

  @NonNull
  public final TextView tvTimeDescHead;

  @NonNull
  public final TextView tvTimeUnitHead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeatherHead;

  @NonNull
  public final TextView tvWindHead;

  /**
   * Stores the views as given and checks none of them; bind is the path that makes sure each one
   * was actually found.
   */
  public WeatherdetailCurrent24HourForecastCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSunRise, @NonNull ImageView ivSunSet,
      @NonNull NestHorizontalRecyclerView rvCurrentForecast24,
      @NonNull TextView tvHumidityDescHead, @NonNull TextView tvHumidityUnitHead,
      @NonNull TextView tvPressureDescHead, @NonNull TextView tvPressureUnitHead,
      @NonNull TextView tvSunRiseTime, @NonNull TextView tvSunSetTime,
      @NonNull TextView tvTempDescHead, @NonNull TextView tvTempUnitHead,
      @NonNull TextView tvTimeDescHead, @NonNull TextView tvTimeUnitHead, @NonNull TextView tvTitle,
      @NonNull TextView tvWeatherHead, @NonNull TextView tvWindHead) {
    this.rootView = rootView;
    this.ivSunRise = ivSunRise;
    this.ivSunSet = ivSunSet;
    this.rvCurrentForecast24 = rvCurrentForecast24;
    this.tvHumidityDescHead = tvHumidityDescHead;
    this.tvHumidityUnitHead = tvHumidityUnitHead;
    this.tvPressureDescHead = tvPressureDescHead;
    this.tvPressureUnitHead = tvPressureUnitHead;
    this.tvSunRiseTime = tvSunRiseTime;
    this.tvSunSetTime = tvSunSetTime;
    this.tvTempDescHead = tvTempDescHead;
    this.tvTempUnitHead = tvTempUnitHead;
    this.tvTimeDescHead = tvTimeDescHead;
    this.tvTimeUnitHead = tvTimeUnitHead;
    this.tvTitle = tvTitle;
    this.tvWeatherHead = tvWeatherHead;
    this.tvWindHead = tvWindHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static WeatherdetailCurrent24HourForecastCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherdetailCurrent24HourForecastCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because on attach LayoutInflater returns the parent
    // rather than the new view, and bind needs the card's own root; parent is still passed so that
    // layout params are built for it.
    View root = inflater.inflate(R.layout.weatherdetail_current_24_hour_forecast_card, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherdetailCurrent24HourForecastCardBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, and the return at its end is reached only
    // if all sixteen views exist. If both tv_sun_rise_time and tv_title were missing, the search
    // would stop at tv_sun_rise_time, and only that id would be reported.
    missingId: {
      id = R.id.iv_sun_rise;
      ImageView ivSunRise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunRise == null) {
        break missingId;
      }

      id = R.id.iv_sun_set;
      ImageView ivSunSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSunSet == null) {
        break missingId;
      }

      id = R.id.rv_current_forecast_24;
      NestHorizontalRecyclerView rvCurrentForecast24 = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentForecast24 == null) {
        break missingId;
      }

      id = R.id.tv_humidity_desc_head;
      TextView tvHumidityDescHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityDescHead == null) {
        break missingId;
      }

      id = R.id.tv_humidity_unit_head;
      TextView tvHumidityUnitHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityUnitHead == null) {
        break missingId;
      }

      id = R.id.tv_pressure_desc_head;
      TextView tvPressureDescHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureDescHead == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit_head;
      TextView tvPressureUnitHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnitHead == null) {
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

      id = R.id.tv_temp_desc_head;
      TextView tvTempDescHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDescHead == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit_head;
      TextView tvTempUnitHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnitHead == null) {
        break missingId;
      }

      id = R.id.tv_time_desc_head;
      TextView tvTimeDescHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDescHead == null) {
        break missingId;
      }

      id = R.id.tv_time_unit_head;
      TextView tvTimeUnitHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnitHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_head;
      TextView tvWeatherHead = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherHead == null) {
        break missingId;
      }

      id = R.id.tv_wind_head;
      TextView tvWindHead = ViewBindings.findChildViewById(rootView, id);
      if (tvWindHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new WeatherdetailCurrent24HourForecastCardBinding((LinearLayout) rootView, ivSunRise,
          ivSunSet, rvCurrentForecast24, tvHumidityDescHead, tvHumidityUnitHead,
          tvPressureDescHead, tvPressureUnitHead, tvSunRiseTime, tvSunSetTime, tvTempDescHead,
          tvTempUnitHead, tvTimeDescHead, tvTimeUnitHead, tvTitle, tvWeatherHead, tvWindHead);
    }
    // Converts the numeric id into its resource name of the form package:type/entry, so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
