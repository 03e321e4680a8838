/*
 * Holds references to the sixteen child views of the include_widget_configure_clock layout, plus
 * its ConstraintLayout root. The views include clock, date, temperature, weather and location
 * parts. Either inflate builds the tree and calls bind, or bind is applied to a tree that is
 * already inflated. bind resolves each id in the order written and stops at the first one it
 * cannot find. Only when all sixteen are present does it build the binding. After that, the
 * binding keeps the same view references for its whole life.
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

public final class IncludeWidgetConfigureClockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llAlertContainer;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvClock;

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
  public final TextView tvShortTerm;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureRange;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ImageView widgetBackground;

  /**
   * Takes the views exactly as bind found them; it performs no lookups or checks, so a caller
   * using it directly must supply non-null views itself.
   */
  public IncludeWidgetConfigureClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocation, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llAlertContainer, @NonNull LinearLayout llLocationContainer,
      @NonNull TextView tvAqi, @NonNull TextView tvClock, @NonNull TextView tvDate,
      @NonNull LabelTextView tvLabel, @NonNull TextView tvLunar, @NonNull TextView tvPoi,
      @NonNull TextView tvRefresh, @NonNull TextView tvShortTerm, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureRange, @NonNull TextView tvWeather,
      @NonNull ImageView widgetBackground) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivWeather = ivWeather;
    this.llAlertContainer = llAlertContainer;
    this.llLocationContainer = llLocationContainer;
    this.tvAqi = tvAqi;
    this.tvClock = tvClock;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvLunar = tvLunar;
    this.tvPoi = tvPoi;
    this.tvRefresh = tvRefresh;
    this.tvShortTerm = tvShortTerm;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureRange = tvTemperatureRange;
    this.tvWeather = tvWeather;
    this.widgetBackground = widgetBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWidgetConfigureClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the returned root is detached and has no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWidgetConfigureClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the return value as the
    // layout root, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.include_widget_configure_clock, parent, false);
    // Passing attachToParent true with a null parent fails here with NullPointerException, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWidgetConfigureClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the throw below; falling off the end
    // cannot happen because the block ends in a return. If tv_lunar is missing, for instance, the
    // ten lookups after it are skipped and id still equals R.id.tv_lunar.
    missingId: {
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

      id = R.id.ll_alert_container;
      LinearLayout llAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlertContainer == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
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

      id = R.id.tv_short_term;
      TextView tvShortTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTerm == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_range;
      TextView tvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureRange == null) {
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

      // The cast to ConstraintLayout is the last step, so a wrong root type is reported only after
      // every child id has been found.
      return new IncludeWidgetConfigureClockBinding((ConstraintLayout) rootView, ivLocation,
          ivWeather, llAlertContainer, llLocationContainer, tvAqi, tvClock, tvDate, tvLabel,
          tvLunar, tvPoi, tvRefresh, tvShortTerm, tvTemperature, tvTemperatureRange, tvWeather,
          widgetBackground);
    }
    // The id left over from the failed lookup is turned into its resource name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
