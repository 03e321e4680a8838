/*
 * Inflates the city_2days_card_layout layout and binds its root LinearLayout to two
 * DayForecastCard children. The inflate overloads inflate and then call bind, and bind looks up
 * both children in order, throwing with the first missing ID's name if either is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.DayForecastCard;

public final class City2daysCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DayForecastCard dayForecast;

  @NonNull
  public final DayForecastCard tomorrowForecast;

  public City2daysCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DayForecastCard dayForecast, @NonNull DayForecastCard tomorrowForecast) {
    this.rootView = rootView;
    this.dayForecast = dayForecast;
    this.tomorrowForecast = tomorrowForecast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static City2daysCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static City2daysCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.city_2days_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static City2daysCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the failed one; if
    // day_forecast resolves but tomorrow_forecast does not, the message names tomorrow_forecast.
    missingId: {
      id = R.id.day_forecast;
      DayForecastCard dayForecast = ViewBindings.findChildViewById(rootView, id);
      if (dayForecast == null) {
        break missingId;
      }

      id = R.id.tomorrow_forecast;
      DayForecastCard tomorrowForecast = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowForecast == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new City2daysCardLayoutBinding((LinearLayout) rootView, dayForecast,
          tomorrowForecast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
