/*
 * Holds typed references to the views of the clock_widget_transparent layout, so callers can reach
 * them without their own ID lookups. Either inflate overload creates the layout and passes its
 * root to bind, or bind is called directly on a view tree that already exists. bind looks up
 * fifteen child views by ID and hands them, with the root, to the constructor. The resulting
 * object only stores these references and does not read or change the views.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * Implements ViewBinding, so code that accepts any binding can still get the root through getRoot.
 */
public final class ClockWidgetTransparentBinding implements ViewBinding {
  /**
   * The root of the layout and the value getRoot returns; bind casts the passed view to
   * RelativeLayout to fill it, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView aqi;

  @NonNull
  public final ImageView aqiBg;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView cityName;

  /**
   * date and time are TextClock views, which show the current time on their own, so nothing in
   * this class updates them.
   */
  @NonNull
  public final TextClock date;

  @NonNull
  public final TextView dayTemperature;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView location;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextClock time;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView weather;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Stores each reference as given, with no lookup or null check of its own; bind is the path that
   * confirms every view exists first.
   */
  public ClockWidgetTransparentBinding(@NonNull RelativeLayout rootView, @NonNull TextView aqi,
      @NonNull ImageView aqiBg, @NonNull LinearLayout body, @NonNull TextView cityName,
      @NonNull TextClock date, @NonNull TextView dayTemperature, @NonNull TextView description,
      @NonNull ImageView location, @NonNull RelativeLayout refreshLayout,
      @NonNull TextView temperature, @NonNull TextClock time, @NonNull RelativeLayout top,
      @NonNull TextView unit, @NonNull TextView weather, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.aqi = aqi;
    this.aqiBg = aqiBg;
    this.body = body;
    this.cityName = cityName;
    this.date = date;
    this.dayTemperature = dayTemperature;
    this.description = description;
    this.location = location;
    this.refreshLayout = refreshLayout;
    this.temperature = temperature;
    this.time = time;
    this.top = top;
    this.unit = unit;
    this.weather = weather;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and is attached nowhere.
   */
  @NonNull
  public static ClockWidgetTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root's layout params are built for it, with
   * attaching always off; when attachToParent is true the root is added by addView afterwards, so
   * parent must then be non-null or the call throws a NullPointerException.
   */
  @NonNull
  public static ClockWidgetTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clock_widget_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first gap: the labelled block
   * missingId is left by break as soon as a lookup gives null, skipping the constructor call. For
   * example, if the layout has aqi but lacks aqi_bg, id still holds R.id.aqi_bg when the block is
   * left, and the exception names that ID.
   */
  @NonNull
  public static ClockWidgetTransparentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup rather than after it, so after any break it still names the
    // view that was missing.
    missingId: {
      id = R.id.aqi;
      TextView aqi = ViewBindings.findChildViewById(rootView, id);
      if (aqi == null) {
        break missingId;
      }

      id = R.id.aqi_bg;
      ImageView aqiBg = ViewBindings.findChildViewById(rootView, id);
      if (aqiBg == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.date;
      TextClock date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day_temperature;
      TextView dayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (dayTemperature == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RelativeLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.time;
      TextClock time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      return new ClockWidgetTransparentBinding((RelativeLayout) rootView, aqi, aqiBg, body,
          cityName, date, dayTemperature, description, location, refreshLayout, temperature, time,
          top, unit, weather, weatherIcon);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the message
    // easier to trace than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
