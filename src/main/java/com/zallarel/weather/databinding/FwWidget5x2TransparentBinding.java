/*
 * Binds the views of the fw_widget5x2_transparent layout to typed fields so callers can reach each
 * one without repeated lookups. A binding comes from inflate, which builds the view tree from the
 * layout resource, or from bind, which works on a tree that already exists; inflate always ends in
 * bind. bind resolves twenty-three child ids in a fixed order and passes them to the constructor,
 * together with the root cast to RelativeLayout. If any id has no matching view, no binding is
 * made and a NullPointerException names the missing resource.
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
 * Every field is final and set once by the constructor, so a binding stays tied to the tree it was
 * built from; binding another tree needs a new instance.
 */
public final class FwWidget5x2TransparentBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind gets it by casting, so the layout's
   * root must be a RelativeLayout.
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
   * Typed as TextClock rather than TextView, so bind's lookup result is assigned to that type and
   * a plain TextView under this id would fail that assignment with ClassCastException.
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

  public FwWidget5x2TransparentBinding(@NonNull RelativeLayout rootView, @NonNull TextView aqi,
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

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout params, and the root is left detached.
   */
  @NonNull
  public static FwWidget5x2TransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params can be made from it, always
   * with attachToRoot false; attaching is done here with addView, so bind receives the inflated
   * root itself rather than the parent, which the inflater would return if it attached.
   */
  @NonNull
  public static FwWidget5x2TransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fw_widget5x2_transparent, parent, false);
    // parent is dereferenced on this path, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up with ViewBindings.findChildViewById under rootView, in field order; the first
   * null stops the search, so later ids are never looked at. Example: if aqi and aqi_bg are found
   * but body is not, id still holds R.id.body when the block is left, and that is the name in the
   * exception.
   */
  @NonNull
  public static FwWidget5x2TransparentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id in the outer variable before the lookup, so at any break the
      // variable names exactly the view that was missing.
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

      // The today and tomorrow groups each also bind a LinearLayout (todayLayout, tomorrowLayout);
      // the third-day group has no layout field, only its label, temperature and icon.
      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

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

      // Reached only when all twenty-three lookups succeed; the RelativeLayout cast comes after
      // them, so a root of another type throws ClassCastException only once every child has been
      // found.
      return new FwWidget5x2TransparentBinding((RelativeLayout) rootView, aqi, aqiBg, body, cityName,
          date, location, refreshLayout, temperature, thirdDay, thirdDayTemperature,
          thirdDayWeatherIcon, today, todayLayout, todayTemperature, todayWeatherIcon, tomorrow,
          tomorrowLayout, tomorrowTemperature, tomorrowWeatherIcon, top, unit, weather, weatherIcon);
    }
    // Runs only after a break out of the block; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
