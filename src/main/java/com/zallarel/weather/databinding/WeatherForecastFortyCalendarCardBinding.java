/*
 * Holds the views of the weather_forecast_forty_calendar_card layout, whose LinearLayout root must
 * contain nine required children: an ImageView, two LinearLayouts, a RecyclerView, four TextViews
 * and a ViewPager2. Both inflate overloads end in bind. bind looks the children up one at a time
 * in the order the fields are declared and stops at the first one absent, so a binding comes out
 * of it only when all nine resolve.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.weather.R;

public final class WeatherForecastFortyCalendarCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llDisplaySwitch;

  @NonNull
  public final LinearLayout llWatchMore;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvDisplayType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpForecastCalendar;

  /**
   * Stores the given views as they are, without checking them; bind is the path that ties each one
   * to a view actually found in the layout.
   */
  public WeatherForecastFortyCalendarCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llDisplaySwitch,
      @NonNull LinearLayout llWatchMore, @NonNull RecyclerView rvCalendar,
      @NonNull TextView tvDisplayType, @NonNull TextView tvMore, @NonNull TextView tvTimeRange,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpForecastCalendar) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.llDisplaySwitch = llDisplaySwitch;
    this.llWatchMore = llWatchMore;
    this.rvCalendar = rvCalendar;
    this.tvDisplayType = tvDisplayType;
    this.tvMore = tvMore;
    this.tvTimeRange = tvTimeRange;
    this.tvTitle = tvTitle;
    this.vpForecastCalendar = vpForecastCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherForecastFortyCalendarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-based layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherForecastFortyCalendarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_forecast_forty_calendar_card, parent, false);
    // When attaching, the caller must supply a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherForecastFortyCalendarCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // Lookups run in this fixed order. Example: if both tv_more and tv_title are absent, control
      // breaks out at tv_more, and only tv_more is named in the exception.
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_display_switch;
      LinearLayout llDisplaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (llDisplaySwitch == null) {
        break missingId;
      }

      id = R.id.ll_watch_more;
      LinearLayout llWatchMore = ViewBindings.findChildViewById(rootView, id);
      if (llWatchMore == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_display_type;
      TextView tvDisplayType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_forecast_calendar;
      ViewPager2 vpForecastCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpForecastCalendar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top-level view is another type throws
      // ClassCastException here even when all nine children were found.
      return new WeatherForecastFortyCalendarCardBinding((LinearLayout) rootView, ivExpand,
          llDisplaySwitch, llWatchMore, rvCalendar, tvDisplayType, tvMore, tvTimeRange, tvTitle,
          vpForecastCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns for the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
