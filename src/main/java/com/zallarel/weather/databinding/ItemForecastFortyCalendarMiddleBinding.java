/*
 * Gives typed, final references to the views of the item_forecast_forty_calendar_middle layout. It
 * uses the same view ids as ItemForecastFortyCalendarBinding except tv_weather_event. Both inflate
 * overloads end in bind, which checks the seven required children in a fixed order and creates the
 * binding only when none is null. A missing child stops the checks at once and raises a
 * NullPointerException carrying that child's resource name.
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

public final class ItemForecastFortyCalendarMiddleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDateContainer;

  @NonNull
  public final ImageView ivWeather;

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

  /**
   * Takes the views as they are; bind checks each one for null before it calls this constructor.
   */
  public ItemForecastFortyCalendarMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDateContainer, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDate, @NonNull TextView tvLunar,
      @NonNull TextView tvRest, @NonNull TextView tvRestTime) {
    this.rootView = rootView;
    this.flDateContainer = flDateContainer;
    this.ivWeather = ivWeather;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvLunar = tvLunar;
    this.tvRest = tvRest;
    this.tvRestTime = tvRestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastFortyCalendarMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is created without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastFortyCalendarMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView because inflating with attach set to true would
    // return parent instead of the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_forecast_forty_calendar_middle, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastFortyCalendarMiddleBinding bind(@NonNull View rootView) {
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

      // Reached only once all seven lookups have succeeded. The cast assumes a LinearLayout root
      // and throws a ClassCastException otherwise.
      return new ItemForecastFortyCalendarMiddleBinding((LinearLayout) rootView, flDateContainer,
          ivWeather, llRoot, tvDate, tvLunar, tvRest, tvRestTime);
    }
    // id still holds the failed lookup, so a missing tv_rest_time, say, is reported by its full
    // resource name ending in id/tv_rest_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
