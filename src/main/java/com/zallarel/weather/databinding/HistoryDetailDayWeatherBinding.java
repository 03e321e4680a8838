/*
 * Gives typed access to six child views of the history_detail_day_weather layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the resource and passes its root to bind, and
 * bind can also be called directly on a tree that is already inflated. bind looks up date, high,
 * icon, low, wind_direction and wind_level in that order and creates the binding only if all six
 * are found.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class HistoryDetailDayWeatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView high;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView windDirection;

  @NonNull
  public final TextView windLevel;

  /**
   * Stores the views as given; only bind checks them, so a direct caller must pass non-null views
   * because nothing here checks them.
   */
  public HistoryDetailDayWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView high, @NonNull ImageView icon, @NonNull TextView low,
      @NonNull TextView windDirection, @NonNull TextView windLevel) {
    this.rootView = rootView;
    this.date = date;
    this.high = high;
    this.icon = icon;
    this.low = low;
    this.windDirection = windDirection;
    this.windLevel = windLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equal to inflate(inflater, null, false): no parent is given, so the root's layout_ attributes
   * are not turned into layout params and the root stays detached.
   */
  @NonNull
  public static HistoryDetailDayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailDayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_detail_day_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailDayWeatherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The six lookups run in field order; the first null leaves the block with id naming that
    // view, so only the first missing view is ever reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.high;
      TextView high = ViewBindings.findChildViewById(rootView, id);
      if (high == null) {
        break missingId;
      }

      // icon is the only lookup typed as ImageView and the other five are TextViews; a view of the
      // wrong type under one of these ids fails at the assignment with ClassCastException.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.wind_direction;
      TextView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.wind_level;
      TextView windLevel = ViewBindings.findChildViewById(rootView, id);
      if (windLevel == null) {
        break missingId;
      }

      return new HistoryDetailDayWeatherBinding((ConstraintLayout) rootView, date, high, icon, low,
          windDirection, windLevel);
    }
    // Reached only through a break; getResourceName maps the id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
