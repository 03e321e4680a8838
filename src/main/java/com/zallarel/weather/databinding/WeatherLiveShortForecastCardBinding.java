/*
 * Gives typed access to the chart and five text views of the weather_live_short_forecast_card
 * layout, whose root is a LinearLayout. inflate creates the layout and hands its root to bind.
 * bind resolves each child by id in a fixed order and throws, naming the first one that is absent.
 * Otherwise it builds the binding, which just keeps the references for the card's caller.
 */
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
import com.zallarel.weather.live.card.RainingChart;

public final class WeatherLiveShortForecastCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RainingChart rainChart;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvOneHour;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTwoHours;

  /**
   * Takes already resolved views; no lookup or null check happens here, so direct callers must
   * supply all six children themselves.
   */
  public WeatherLiveShortForecastCardBinding(@NonNull LinearLayout rootView,
      @NonNull RainingChart rainChart, @NonNull TextView tvCardTitle, @NonNull TextView tvNow,
      @NonNull TextView tvOneHour, @NonNull TextView tvTips, @NonNull TextView tvTwoHours) {
    this.rootView = rootView;
    this.rainChart = rainChart;
    this.tvCardTitle = tvCardTitle;
    this.tvNow = tvNow;
    this.tvOneHour = tvOneHour;
    this.tvTips = tvTips;
    this.tvTwoHours = tvTwoHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLiveShortForecastCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLiveShortForecastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card's own root, and parent, when given,
    // only supplies layout params. Attaching is done separately below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.weather_live_short_forecast_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLiveShortForecastCardBinding bind(@NonNull View rootView) {
    int id;
    // If rain_chart is missing, id stays R.id.rain_chart, the block is left at once, and none of
    // the later lookups run.
    missingId: {
      id = R.id.rain_chart;
      RainingChart rainChart = ViewBindings.findChildViewById(rootView, id);
      if (rainChart == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_one_hour;
      TextView tvOneHour = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHour == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_two_hours;
      TextView tvTwoHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoHours == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new WeatherLiveShortForecastCardBinding((LinearLayout) rootView, rainChart,
          tvCardTitle, tvNow, tvOneHour, tvTips, tvTwoHours);
    }
    // Uses id, which still holds the value of the lookup that failed, to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
