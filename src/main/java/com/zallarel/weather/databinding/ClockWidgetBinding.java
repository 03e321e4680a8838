/*
 * Holds the fifteen named child views of the clock_widget layout together with its RelativeLayout
 * root. They cover AQI text and background, city name, date and time clocks, temperatures,
 * description, a location icon, weather text and icon, and the containers body, top and
 * refresh_layout. inflate builds the tree from the layout and passes it to bind. bind looks up
 * each id in a fixed order and either constructs the binding with every view or throws, naming the
 * first absent id. No state exists beyond these final references.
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

public final class ClockWidgetBinding implements ViewBinding {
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
   * TextClock, like time below, displays the current date or time from its own format, so these
   * fields are typed to that widget rather than to a plain TextView.
   */
  @NonNull
  public final TextClock date;

  @NonNull
  public final TextView dayTemperature;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView location;

  /**
   * Same id name as the SmartRefreshLayout in CityWeatherPageBinding, but within this layout it
   * resolves to a plain RelativeLayout.
   */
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
   * Parameter order must match the order bind passes views in. Several parameters share TextView,
   * ImageView or RelativeLayout types, so a swap compiles silently.
   */
  public ClockWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView aqi,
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

  @NonNull
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. addView below does
    // the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so a break leaves it pointing at the first missing
    // view in the order aqi, aqi_bg, body, city_name, date, day_temperature, description,
    // location, refresh_layout, temperature, time, top, unit, weather, weather_icon.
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

      // Cast succeeds only if the root of the bound tree is a RelativeLayout, matching getRoot's
      // return type.
      return new ClockWidgetBinding((RelativeLayout) rootView, aqi, aqiBg, body, cityName, date,
          dayTemperature, description, location, refreshLayout, temperature, time, top, unit,
          weather, weatherIcon);
    }
    // Runs only after a break. For example, with no unit view, id is R.id.unit and the
    // NullPointerException message ends with the package:id/unit resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
