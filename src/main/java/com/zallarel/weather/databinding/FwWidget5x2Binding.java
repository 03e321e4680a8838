/*
 * Holds typed references to the fw_widget_5x2 layout's RelativeLayout root and its twenty-three
 * children: TextViews, ImageViews, LinearLayouts, two nested RelativeLayouts and one TextClock.
 * The inflate overloads build the layout and hand it to bind. bind looks up every child by id and
 * constructs the binding only when all are present, so callers can use any field without null
 * checks. If any child is missing, nothing is returned and a NullPointerException names the first
 * missing id.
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

public final class FwWidget5x2Binding implements ViewBinding {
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
   * Unlike the TextView fields, this is a TextClock, which formats the current time itself.
   */
  @NonNull
  public final TextClock date;

  @NonNull
  public final ImageView location;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView thirdDay;

  @NonNull
  public final TextView thirdDayTemperature;

  @NonNull
  public final ImageView thirdDayWeatherIcon;

  @NonNull
  public final TextView today;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final TextView todayTemperature;

  @NonNull
  public final ImageView todayWeatherIcon;

  @NonNull
  public final TextView tomorrow;

  @NonNull
  public final LinearLayout tomorrowLayout;

  @NonNull
  public final TextView tomorrowTemperature;

  @NonNull
  public final ImageView tomorrowWeatherIcon;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView weather;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Parameters are assigned in declaration order, and bind passes them in the same order. Adding a
   * view therefore means changing the field list, this parameter list and the bind call together.
   */
  public FwWidget5x2Binding(@NonNull RelativeLayout rootView, @NonNull TextView aqi,
      @NonNull ImageView aqiBg, @NonNull LinearLayout body, @NonNull TextView cityName,
      @NonNull TextClock date, @NonNull ImageView location, @NonNull RelativeLayout refreshLayout,
      @NonNull TextView temperature, @NonNull TextView thirdDay,
      @NonNull TextView thirdDayTemperature, @NonNull ImageView thirdDayWeatherIcon,
      @NonNull TextView today, @NonNull LinearLayout todayLayout,
      @NonNull TextView todayTemperature, @NonNull ImageView todayWeatherIcon,
      @NonNull TextView tomorrow, @NonNull LinearLayout tomorrowLayout,
      @NonNull TextView tomorrowTemperature, @NonNull ImageView tomorrowWeatherIcon,
      @NonNull RelativeLayout top, @NonNull TextView unit, @NonNull TextView weather,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.aqi = aqi;
    this.aqiBg = aqiBg;
    this.body = body;
    this.cityName = cityName;
    this.date = date;
    this.location = location;
    this.refreshLayout = refreshLayout;
    this.temperature = temperature;
    this.thirdDay = thirdDay;
    this.thirdDayTemperature = thirdDayTemperature;
    this.thirdDayWeatherIcon = thirdDayWeatherIcon;
    this.today = today;
    this.todayLayout = todayLayout;
    this.todayTemperature = todayTemperature;
    this.todayWeatherIcon = todayWeatherIcon;
    this.tomorrow = tomorrow;
    this.tomorrowLayout = tomorrowLayout;
    this.tomorrowTemperature = tomorrowTemperature;
    this.tomorrowWeatherIcon = tomorrowWeatherIcon;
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
  public static FwWidget5x2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwWidget5x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the view. parent only supplies layout
    // parameters, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fw_widget_5x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does not depend on attachment, so the same lookups run whether or not root was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FwWidget5x2Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id whose view was not found.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the field names and end at the first null. If both
      // today and top are missing, the error names today.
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
      // The generic result is cast to TextClock on assignment, so a view with this id but another
      // type throws ClassCastException here, not the missing-id error.
      TextClock date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.third_day;
      TextView thirdDay = ViewBindings.findChildViewById(rootView, id);
      if (thirdDay == null) {
        break missingId;
      }

      id = R.id.third_day_temperature;
      TextView thirdDayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayTemperature == null) {
        break missingId;
      }

      id = R.id.third_day_weather_icon;
      ImageView thirdDayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdDayWeatherIcon == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // Each day column has separate ids for its label, temperature and icon, and the today and
      // tomorrow columns also have a container. Every one is required.
      id = R.id.today_layout;
      LinearLayout todayLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayLayout == null) {
        break missingId;
      }

      id = R.id.today_temperature;
      TextView todayTemperature = ViewBindings.findChildViewById(rootView, id);
      if (todayTemperature == null) {
        break missingId;
      }

      id = R.id.today_weather_icon;
      ImageView todayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tomorrow;
      TextView tomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrow == null) {
        break missingId;
      }

      id = R.id.tomorrow_layout;
      LinearLayout tomorrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowLayout == null) {
        break missingId;
      }

      id = R.id.tomorrow_temperature;
      TextView tomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTemperature == null) {
        break missingId;
      }

      id = R.id.tomorrow_weather_icon;
      ImageView tomorrowWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWeatherIcon == null) {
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

      // Only the root is cast. top, refreshLayout and the LinearLayouts already come typed from
      // their lookups, and a root that is not a RelativeLayout fails here.
      return new FwWidget5x2Binding((RelativeLayout) rootView, aqi, aqiBg, body, cityName, date,
          location, refreshLayout, temperature, thirdDay, thirdDayTemperature, thirdDayWeatherIcon,
          today, todayLayout, todayTemperature, todayWeatherIcon, tomorrow, tomorrowLayout,
          tomorrowTemperature, tomorrowWeatherIcon, top, unit, weather, weatherIcon);
    }
    // getResourceName gives the readable name of the last id tried, for example one ending in
    // id/weather_icon when weatherIcon was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
