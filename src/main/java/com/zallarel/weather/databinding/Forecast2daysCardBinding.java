/*
 * Gives typed access to the two DayForecastCard views of the forecast_2days_card layout under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which finds today_forecast and
 * then tomorrow_forecast, and throws naming whichever is missing first.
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

public final class Forecast2daysCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DayForecastCard todayForecast;

  @NonNull
  public final DayForecastCard tomorrowForecast;

  public Forecast2daysCardBinding(@NonNull LinearLayout rootView,
      @NonNull DayForecastCard todayForecast, @NonNull DayForecastCard tomorrowForecast) {
    this.rootView = rootView;
    this.todayForecast = todayForecast;
    this.tomorrowForecast = tomorrowForecast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Forecast2daysCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Forecast2daysCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the new root even when a parent is given. The parent
    // only supplies LayoutParams, and the manual addView follows when attachToParent is true; a
    // null parent then throws.
    View root = inflater.inflate(R.layout.forecast_2days_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Forecast2daysCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.today_forecast;
      DayForecastCard todayForecast = ViewBindings.findChildViewById(rootView, id);
      if (todayForecast == null) {
        break missingId;
      }

      id = R.id.tomorrow_forecast;
      DayForecastCard tomorrowForecast = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowForecast == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast last, so a root that is not a LinearLayout throws
      // ClassCastException only after both cards are found.
      return new Forecast2daysCardBinding((LinearLayout) rootView, todayForecast, tomorrowForecast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
