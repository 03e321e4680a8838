/*
 * Holds references to the nineteen child views of the include_widget_configure_feature layout and
 * its ConstraintLayout root. Some of these views show today, tomorrow and the day after together
 * with their temperature ranges, and others show current weather, date and location details.
 * inflate builds the tree from the layout resource and passes it to bind. bind checks each id in
 * turn and either returns a complete binding or throws for the first id it cannot find. Because
 * every field is final and filled only by the constructor, a binding cannot be partly populated or
 * rebound later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lid.lib.LabelTextView;
import com.zallarel.weather.R;

public final class IncludeWidgetConfigureFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final TextView tvAfterTomorrow;

  @NonNull
  public final TextView tvAfterTomorrowTempRange;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LabelTextView tvLabel;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvPoi;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayTempRange;

  @NonNull
  public final TextView tvTomorrow;

  @NonNull
  public final TextView tvTomorrowTempRange;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * A plain field-by-field copy with no validation; the nineteen views it needs come from bind,
   * which has already confirmed that none are null.
   */
  public IncludeWidgetConfigureFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull ImageView ivLocation, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llLocationContainer, @NonNull TextView tvAfterTomorrow,
      @NonNull TextView tvAfterTomorrowTempRange, @NonNull TextView tvAqi, @NonNull TextView tvDate,
      @NonNull LabelTextView tvLabel, @NonNull TextView tvLunar, @NonNull TextView tvPoi,
      @NonNull TextView tvRefresh, @NonNull TextView tvTemperature, @NonNull TextView tvToday,
      @NonNull TextView tvTodayTempRange, @NonNull TextView tvTomorrow,
      @NonNull TextView tvTomorrowTempRange, @NonNull TextView tvWeather,
      @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivLocation = ivLocation;
    this.ivWeather = ivWeather;
    this.llLocationContainer = llLocationContainer;
    this.tvAfterTomorrow = tvAfterTomorrow;
    this.tvAfterTomorrowTempRange = tvAfterTomorrowTempRange;
    this.tvAqi = tvAqi;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvLunar = tvLunar;
    this.tvPoi = tvPoi;
    this.tvRefresh = tvRefresh;
    this.tvTemperature = tvTemperature;
    this.tvToday = tvToday;
    this.tvTodayTempRange = tvTodayTempRange;
    this.tvTomorrow = tvTomorrow;
    this.tvTomorrowTempRange = tvTomorrowTempRange;
    this.tvWeather = tvWeather;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetConfigureFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent layout params and stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetConfigureFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself, while the parent
    // still supplies the type of its layout params.
    View root = inflater.inflate(R.layout.include_widget_configure_feature, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetConfigureFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out to the throw, and id is always assigned before its lookup, so
    // it names the view that failed. For instance, a layout lacking tv_today_temp_range fails
    // there, and the four lookups after it are never attempted.
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_after_tomorrow;
      TextView tvAfterTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_after_tomorrow_temp_range;
      TextView tvAfterTomorrowTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTomorrowTempRange == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      LabelTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_poi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_temp_range;
      TextView tvTodayTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTempRange == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temp_range;
      TextView tvTomorrowTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTempRange == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.widget_background;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the cast to ConstraintLayout still
      // throws ClassCastException if the root is some other type.
      return new IncludeWidgetConfigureFeatureBinding((ConstraintLayout) rootView, ivDivider,
          ivLocation, ivWeather, llLocationContainer, tvAfterTomorrow, tvAfterTomorrowTempRange,
          tvAqi, tvDate, tvLabel, tvLunar, tvPoi, tvRefresh, tvTemperature, tvToday,
          tvTodayTempRange, tvTomorrow, tvTomorrowTempRange, tvWeather, widgetBackground);
    }
    // getResourceName turns the failed id into its full resource name, which is appended to the
    // fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
