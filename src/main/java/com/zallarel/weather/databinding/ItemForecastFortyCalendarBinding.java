/*
 * Gives typed, final references to the views of the item_forecast_forty_calendar layout. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout, optionally
 * adds it to a parent and passes the root to bind. bind looks up all eight required children by id
 * in a fixed order and builds the binding only when each one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemForecastFortyCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDateContainer;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Inner LinearLayout found by the ll_root id. It is kept separate from rootView, which is the
   * inflated tree's own root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvWeatherEvent;

  public ItemForecastFortyCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDateContainer, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDate, @NonNull TextView tvLunar,
      @NonNull TextView tvRest, @NonNull TextView tvRestTime, @NonNull TextView tvWeatherEvent) {
    this.rootView = rootView;
    this.flDateContainer = flDateContainer;
    this.ivWeather = ivWeather;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvLunar = tvLunar;
    this.tvRest = tvRest;
    this.tvRestTime = tvRestTime;
    this.tvWeatherEvent = tvWeatherEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastFortyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastFortyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false makes
    // inflate return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_forecast_forty_calendar, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastFortyCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_date_container;
      FrameLayout flDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDateContainer == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      TextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_event;
      TextView tvWeatherEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherEvent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Another view type fails here
      // with a ClassCastException.
      return new ItemForecastFortyCalendarBinding((LinearLayout) rootView, flDateContainer,
          ivWeather, llRoot, tvDate, tvLunar, tvRest, tvRestTime, tvWeatherEvent);
    }
    // Reached only by a break, with id holding the first lookup that returned null. For example, a
    // layout lacking tv_lunar gives a message ending in id/tv_lunar, after the package prefix that
    // getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
