/*
 * Caches the four child views of a single day entry in city_weather_preview_day_item_layout: an
 * AQI label, a day text, a temperature text and a weather icon. Instances come from inflate, which
 * builds the tree and calls bind, or from bind applied to an existing tree. bind looks each view
 * up by id and throws if any is absent, so a binding returned by bind has every field set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.RoundCornerText;
import com.zallarel.weather.R;

public final class CityWeatherPreviewDayItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerText aqiLevel;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ImageView weatherIcon;

  public CityWeatherPreviewDayItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerText aqiLevel, @NonNull TextView day, @NonNull TextView temperature,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.aqiLevel = aqiLevel;
    this.day = day;
    this.temperature = temperature;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityWeatherPreviewDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityWeatherPreviewDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only provides layout parameters. addView below
    // attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.city_weather_preview_day_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityWeatherPreviewDayItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so a break reports the first missing view. The order is
    // aqi_level, day, temperature, weather_icon, and later views are not searched once one is
    // missing.
    missingId: {
      id = R.id.aqi_level;
      // ViewBindings.findChildViewById returns null instead of throwing when the id is absent;
      // each null check turns that into a jump to the error path.
      RoundCornerText aqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (aqiLevel == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new CityWeatherPreviewDayItemLayoutBinding((ConstraintLayout) rootView, aqiLevel, day,
          temperature, weatherIcon);
    }
    // Runs only after a break. For example, if weather_icon is absent, id equals R.id.weather_icon
    // and the message reads "Missing required view with ID: " followed by its
    // package:id/weather_icon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
