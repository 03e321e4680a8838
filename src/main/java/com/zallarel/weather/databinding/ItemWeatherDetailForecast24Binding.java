/*
 * Gives typed access to one inflated item_weather_detail_forecast_24 row: an image view and seven
 * text views, held in final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind can also be called on a tree inflated elsewhere. It resolves every child by id in a
 * fixed order and then calls the constructor. Nothing is reassigned after construction, so one
 * instance stays tied to one row view for its whole life.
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

import com.zallarel.weather.R;

public final class ItemWeatherDetailForecast24Binding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it back so the row can be
   * placed in or removed from a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvWindLevel;

  public ItemWeatherDetailForecast24Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeather, @NonNull TextView tvHumidity, @NonNull TextView tvPressure,
      @NonNull TextView tvTemp, @NonNull TextView tvTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWindDirection, @NonNull TextView tvWindLevel) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvHumidity = tvHumidity;
    this.tvPressure = tvPressure;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWindDirection = tvWindDirection;
    this.tvWindLevel = tvWindLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent layout params to apply to the root, so its size
   * attributes may not take effect until it is added somewhere.
   */
  @NonNull
  public static ItemWeatherDetailForecast24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherDetailForecast24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the row itself rather than the parent. When
    // attachToParent is true the row is added on the next line instead, which needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_weather_detail_forecast_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order below and the block is left at the first miss, so with
   * several views absent only the first in this order is named. For example, if tv_pressure and
   * tv_temp are both missing, id ends as R.id.tv_pressure and the message ends with a name of the
   * form package:id/tv_pressure.
   */
  @NonNull
  public static ItemWeatherDetailForecast24Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      // The cast comes only after all eight lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new ItemWeatherDetailForecast24Binding((LinearLayout) rootView, ivWeather, tvHumidity,
          tvPressure, tvTemp, tvTime, tvWeather, tvWindDirection, tvWindLevel);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
