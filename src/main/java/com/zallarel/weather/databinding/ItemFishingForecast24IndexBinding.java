/*
 * Binds the item_fishing_forecast_24_index layout: a LinearLayout root holding one ImageView and
 * eight TextViews. Those nine children are exposed as final fields. The inflate overloads build
 * the tree and delegate to bind. bind resolves the nine children one by one in a fixed order and
 * stops at the first absent ID with a NullPointerException naming it. Only the returned instance
 * carries the views; nothing is shared between instances.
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

public final class ItemFishingForecast24IndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvWindSpeed;

  /**
   * Assigns all ten references verbatim; no argument is checked for null, so a caller other than
   * bind must ensure they are real views from the same tree.
   */
  public ItemFishingForecast24IndexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeather, @NonNull TextView tvDate, @NonNull TextView tvHumidity,
      @NonNull TextView tvPressure, @NonNull TextView tvScore, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeather, @NonNull TextView tvWindDirection,
      @NonNull TextView tvWindSpeed) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvDate = tvDate;
    this.tvHumidity = tvHumidity;
    this.tvPressure = tvPressure;
    this.tvScore = tvScore;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.tvWindDirection = tvWindDirection;
    this.tvWindSpeed = tvWindSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingForecast24IndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingForecast24IndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind needs.
    // Attaching is then done by addView only when attachToParent is true, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fishing_forecast_24_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingForecast24IndexBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it holds the ID of whichever view was not
    // found.
    int id;
    // All nine lookups must succeed to reach the return. The first null breaks out: if tv_pressure
    // is missing, ivWeather, tvDate and tvHumidity are found, and the message names tv_pressure.
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // The lookup for the score view follows the same rule as the others; none of the nine is
      // optional.
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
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

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws a
      // ClassCastException rather than the missing-view error.
      return new ItemFishingForecast24IndexBinding((LinearLayout) rootView, ivWeather, tvDate,
          tvHumidity, tvPressure, tvScore, tvTemperature, tvWeather, tvWindDirection, tvWindSpeed);
    }
    // getResourceName yields the package:type/entry name, which makes the error identify the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
