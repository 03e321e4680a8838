/*
 * Gives typed access to the item_calendar_wear_list layout: a ConstraintLayout root, a
 * MultiIconView named mic and five TextViews for city, date, month and two descriptions. Both
 * inflate overloads build the tree and hand it to bind. bind searches for the six children in a
 * fixed order and throws at the first missing one, naming it; otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.assistant.wearcalendar.MultiIconView;

public final class ItemCalendarWearListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MultiIconView mic;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMoodDesc;

  @NonNull
  public final TextView tvWeatherDesc;

  public ItemCalendarWearListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiIconView mic, @NonNull TextView tvCity, @NonNull TextView tvDate,
      @NonNull TextView tvMonth, @NonNull TextView tvMoodDesc, @NonNull TextView tvWeatherDesc) {
    this.rootView = rootView;
    this.mic = mic;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvMoodDesc = tvMoodDesc;
    this.tvWeatherDesc = tvWeatherDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarWearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarWearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching is done by the explicit
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_calendar_wear_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarWearListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Checks run mic, tv_city, tv_date, tv_month, tv_mood_desc, tv_weather_desc, with id set
      // before each. If tv_month is the first absent view, the break leaves id at R.id.tv_month
      // and the two description views are never searched.
      id = R.id.mic;
      MultiIconView mic = ViewBindings.findChildViewById(rootView, R.id.mic);
      if (mic == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_mood_desc;
      TextView tvMoodDesc = ViewBindings.findChildViewById(rootView, R.id.tv_mood_desc);
      if (tvMoodDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, R.id.tv_weather_desc);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout; any other type throws ClassCastException
      // here, after all six children were found.
      return new ItemCalendarWearListBinding((ConstraintLayout) rootView, mic, tvCity, tvDate,
          tvMonth, tvMoodDesc, tvWeatherDesc);
    }
    // getResourceName converts the id left by the break into a resource name, so the exception
    // says which of the six views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
