/*
 * Binds the activity_main_copy layout, a ConstraintLayout holding weather cards: summary,
 * short-term, day and tomorrow forecasts, two hourly cards, a life-index card and a 15-day view.
 * It also holds two HorizontalScrollViews and a LinearLayout. Either inflate overload ends in
 * bind, which resolves all eleven required children in a fixed order and throws on the first one
 * it cannot find. Each local is typed as its card class, so findChildViewById's generic result is
 * cast on assignment, and a view of another class under that id fails there with
 * ClassCastException.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.DayForecastCard;
import com.zallarel.weather.weather.home.WeatherSummaryCard;
import com.zallarel.weather.weather.home.f15days.Home15DaysView;
import com.zallarel.weather.weather.home.f24hours.Home24HoursCardBackup;
import com.zallarel.weather.weather.home.f24hours.Home24HoursCardDraw;
import com.zallarel.weather.weather.home.lifeindex.HomeLifeIndexCard;
import com.zallarel.weather.weather.shortterm.ShortTermForecastCard;

public final class ActivityMainCopyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * dayForecast and tomorrowForecast share the DayForecastCard class but are two distinct views,
   * found under day_forecast and tomorrow_forecast.
   */
  @NonNull
  public final DayForecastCard dayForecast;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final Home15DaysView forecast15Card;

  @NonNull
  public final HorizontalScrollView forecast15CardSv;

  /**
   * hours and hoursNew are different card classes under separate ids; both are required, so the
   * layout must contain both for bind to succeed.
   */
  @NonNull
  public final Home24HoursCardBackup hours;

  @NonNull
  public final Home24HoursCardDraw hoursNew;

  @NonNull
  public final HomeLifeIndexCard lifeindex;

  @NonNull
  public final ShortTermForecastCard shortTerm;

  @NonNull
  public final WeatherSummaryCard summary;

  @NonNull
  public final DayForecastCard tomorrowForecast;

  @NonNull
  public final HorizontalScrollView windContainer;

  /**
   * Takes the root plus eleven children in the order bind passes them, and only assigns them,
   * doing no checks of its own.
   */
  public ActivityMainCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DayForecastCard dayForecast, @NonNull LinearLayout dayLayout,
      @NonNull Home15DaysView forecast15Card, @NonNull HorizontalScrollView forecast15CardSv,
      @NonNull Home24HoursCardBackup hours, @NonNull Home24HoursCardDraw hoursNew,
      @NonNull HomeLifeIndexCard lifeindex, @NonNull ShortTermForecastCard shortTerm,
      @NonNull WeatherSummaryCard summary, @NonNull DayForecastCard tomorrowForecast,
      @NonNull HorizontalScrollView windContainer) {
    this.rootView = rootView;
    this.dayForecast = dayForecast;
    this.dayLayout = dayLayout;
    this.forecast15Card = forecast15Card;
    this.forecast15CardSv = forecast15CardSv;
    this.hours = hours;
    this.hoursNew = hoursNew;
    this.lifeindex = lifeindex;
    this.shortTerm = shortTerm;
    this.summary = summary;
    this.tomorrowForecast = tomorrowForecast;
    this.windContainer = windContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, so parent contributes layout
    // params only. parent must be non-null if attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_main_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCopyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from day_forecast to wind_container, and id is set before each one, so after
    // a break it holds the first absent id. For example, if hours was found but hours_new was not,
    // the message ends in package:id/hours_new.
    missingId: {
      id = R.id.day_forecast;
      DayForecastCard dayForecast = ViewBindings.findChildViewById(rootView, id);
      if (dayForecast == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.forecast_15_card;
      Home15DaysView forecast15Card = ViewBindings.findChildViewById(rootView, id);
      if (forecast15Card == null) {
        break missingId;
      }

      id = R.id.forecast_15_card_sv;
      HorizontalScrollView forecast15CardSv = ViewBindings.findChildViewById(rootView, id);
      if (forecast15CardSv == null) {
        break missingId;
      }

      id = R.id.hours;
      Home24HoursCardBackup hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.hours_new;
      Home24HoursCardDraw hoursNew = ViewBindings.findChildViewById(rootView, id);
      if (hoursNew == null) {
        break missingId;
      }

      id = R.id.lifeindex;
      HomeLifeIndexCard lifeindex = ViewBindings.findChildViewById(rootView, id);
      if (lifeindex == null) {
        break missingId;
      }

      id = R.id.short_term;
      ShortTermForecastCard shortTerm = ViewBindings.findChildViewById(rootView, id);
      if (shortTerm == null) {
        break missingId;
      }

      id = R.id.summary;
      WeatherSummaryCard summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tomorrow_forecast;
      DayForecastCard tomorrowForecast = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowForecast == null) {
        break missingId;
      }

      id = R.id.wind_container;
      HorizontalScrollView windContainer = ViewBindings.findChildViewById(rootView, id);
      if (windContainer == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeeded; rootView is cast to ConstraintLayout and
      // fails with ClassCastException otherwise.
      return new ActivityMainCopyBinding((ConstraintLayout) rootView, dayForecast, dayLayout,
          forecast15Card, forecast15CardSv, hours, hoursNew, lifeindex, shortTerm, summary,
          tomorrowForecast, windContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
