/*
 * Gives typed access to the four child views of the day item layout. The two inflate overloads
 * inflate the layout and then call bind, which looks up each id under the root and returns a
 * binding only when every view is found; otherwise it throws.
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

public final class WeatherdetailDayItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weekDay;

  public WeatherdetailDayItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView tvLunar, @NonNull ImageView weatherIcon, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.date = date;
    this.tvLunar = tvLunar;
    this.weatherIcon = weatherIcon;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherdetailDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherdetailDayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the new root; attaching to parent happens
    // on the next lines, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weatherdetail_day_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherdetailDayItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, tv_lunar, weather_icon, week_day, and the first null one
    // leaves the block, so id names that view.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class throws ClassCastException
      // here.
      return new WeatherdetailDayItemLayoutBinding((LinearLayout) rootView, date, tvLunar,
          weatherIcon, weekDay);
    }
    // Resolves the missing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
