package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallarel.weather.R;

public final class DetailWeatherSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aqi;

  @NonNull
  public final View firstDiv;

  @NonNull
  public final View lastDiv;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView wind;

  private DetailWeatherSummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aqi, @NonNull View firstDiv, @NonNull View lastDiv, @NonNull TextView temperature, @NonNull TextView weather, @NonNull TextView wind) {
    this.rootView = rootView;
    this.aqi = aqi;
    this.firstDiv = firstDiv;
    this.lastDiv = lastDiv;
    this.temperature = temperature;
    this.weather = weather;
    this.wind = wind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWeatherSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWeatherSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_weather_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWeatherSummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aqi;
      TextView aqi = ViewBindings.findChildViewById(rootView, id);
      if (aqi == null) {
        break missingId;
      }

      id = R.id.first_div;
      View firstDiv = ViewBindings.findChildViewById(rootView, id);
      if (firstDiv == null) {
        break missingId;
      }

      id = R.id.last_div;
      View lastDiv = ViewBindings.findChildViewById(rootView, id);
      if (lastDiv == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      return new DetailWeatherSummaryLayoutBinding((LinearLayout) rootView, aqi, firstDiv, lastDiv, temperature, weather, wind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
