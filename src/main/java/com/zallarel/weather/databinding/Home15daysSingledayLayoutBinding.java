/*
 * Inflates home_15days_singleday_layout, whose root is a LinearLayout, and holds final references
 * to that root and ten child views. Each inflate overload leads to bind, which finds the children
 * by id in a fixed order before calling the constructor, so a built instance never has an unset
 * field. A layout lacking any id fails inside bind with an exception naming the first one missing.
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

public final class Home15daysSingledayLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView temperatureHigh;

  @NonNull
  public final TextView temperatureLow;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView weatherEnd;

  @NonNull
  public final ImageView weatherEndIcon;

  @NonNull
  public final ImageView weatherStartIcon;

  @NonNull
  public final TextView weekDay;

  @NonNull
  public final TextView windDirection;

  @NonNull
  public final TextView windForce;

  /**
   * Assigns the fields with no checks of its own; callers who bypass bind must ensure every view
   * is non-null themselves.
   */
  public Home15daysSingledayLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView temperatureHigh, @NonNull TextView temperatureLow,
      @NonNull TextView weather, @NonNull TextView weatherEnd, @NonNull ImageView weatherEndIcon,
      @NonNull ImageView weatherStartIcon, @NonNull TextView weekDay,
      @NonNull TextView windDirection, @NonNull TextView windForce) {
    this.rootView = rootView;
    this.date = date;
    this.temperatureHigh = temperatureHigh;
    this.temperatureLow = temperatureLow;
    this.weather = weather;
    this.weatherEnd = weatherEnd;
    this.weatherEndIcon = weatherEndIcon;
    this.weatherStartIcon = weatherStartIcon;
    this.weekDay = weekDay;
    this.windDirection = windDirection;
    this.windForce = windForce;
  }

  /**
   * Returns the LinearLayout root to place in a container; the ten child fields all refer to views
   * beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have no container to resolve against, so
   * whoever adds the root later supplies its layout params.
   */
  @NonNull
  public static Home15daysSingledayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home15daysSingledayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never handed to inflate, which would then return the parent; the parent only
    // lends layout params, and addView attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_15days_singleday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home15daysSingledayLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each id is set before its lookup, so a miss leaves it naming that view; with weather_end and
    // wind_force both missing, only weather_end is reported because it is checked first.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.temperature_high;
      TextView temperatureHigh = ViewBindings.findChildViewById(rootView, id);
      if (temperatureHigh == null) {
        break missingId;
      }

      id = R.id.temperature_low;
      TextView temperatureLow = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLow == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_end;
      TextView weatherEnd = ViewBindings.findChildViewById(rootView, id);
      if (weatherEnd == null) {
        break missingId;
      }

      id = R.id.weather_end_icon;
      ImageView weatherEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherEndIcon == null) {
        break missingId;
      }

      id = R.id.weather_start_icon;
      ImageView weatherStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherStartIcon == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      id = R.id.wind_direction;
      TextView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.wind_force;
      TextView windForce = ViewBindings.findChildViewById(rootView, id);
      if (windForce == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all ten lookups, so a wrong root type that still holds
      // every id fails with ClassCastException instead.
      return new Home15daysSingledayLayoutBinding((LinearLayout) rootView, date, temperatureHigh,
          temperatureLow, weather, weatherEnd, weatherEndIcon, weatherStartIcon, weekDay,
          windDirection, windForce);
    }
    // Only reached by a break; the full resource name makes the message identify the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
