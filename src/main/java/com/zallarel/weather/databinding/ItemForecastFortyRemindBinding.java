/*
 * Gives typed, final references to the LinearLayout root of the item_forecast_forty_remind layout
 * and its four required children. Both inflate overloads end in bind. bind checks iv_weather,
 * tv_remind_date, tv_remind_summary and tv_weather_name in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class ItemForecastFortyRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvRemindDate;

  @NonNull
  public final TextView tvRemindSummary;

  @NonNull
  public final TextView tvWeatherName;

  public ItemForecastFortyRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeather, @NonNull TextView tvRemindDate,
      @NonNull TextView tvRemindSummary, @NonNull TextView tvWeatherName) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvRemindDate = tvRemindDate;
    this.tvRemindSummary = tvRemindSummary;
    this.tvWeatherName = tvWeatherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastFortyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastFortyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the layout root instead of parent. The addView call
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_forecast_forty_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastFortyRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_remind_date;
      TextView tvRemindDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDate == null) {
        break missingId;
      }

      id = R.id.tv_remind_summary;
      TextView tvRemindSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSummary == null) {
        break missingId;
      }

      id = R.id.tv_weather_name;
      TextView tvWeatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown.
      return new ItemForecastFortyRemindBinding((LinearLayout) rootView, ivWeather, tvRemindDate,
          tvRemindSummary, tvWeatherName);
    }
    // Reached only by a break, when id is the failed lookup. A missing tv_remind_summary gives a
    // message ending in id/tv_remind_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
