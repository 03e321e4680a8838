/*
 * Wraps one inflated layout in a holder whose final fields give callers its root LinearLayout and
 * nine child views without repeated lookups. Either inflate overload inflates the layout resource
 * and passes the result to bind, which resolves every child by id and builds the holder. bind can
 * also be called directly on a view inflated elsewhere. A holder is only built with all ten views
 * present; a missing child makes bind throw instead of returning a partial result.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class LayoutList15daysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeatherLevel;

  @NonNull
  public final View viewBottomLine;

  public LayoutList15daysBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView ivWeather, @NonNull LinearLayout llLeftContainer, @NonNull View shadow,
      @NonNull TextView tvDay, @NonNull TextView tvDegree, @NonNull TextView tvTime,
      @NonNull TextView tvWeatherLevel, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.container = container;
    this.ivWeather = ivWeather;
    this.llLeftContainer = llLeftContainer;
    this.shadow = shadow;
    this.tvDay = tvDay;
    this.tvDegree = tvDegree;
    this.tvTime = tvTime;
    this.tvWeatherLevel = tvWeatherLevel;
    this.viewBottomLine = viewBottomLine;
  }

  /**
   * Returns the object passed in as rootView, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutList15daysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutList15daysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while leaving it detached; addView below does the attaching. parent must be
    // non-null whenever attachToParent is true, since it is dereferenced there.
    View root = inflater.inflate(R.layout.layout_list_15days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutList15daysBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_level;
      TextView tvWeatherLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLevel == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // This cast needs the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException. It runs only after all nine lookups have succeeded.
      return new LayoutList15daysBinding((LinearLayout) rootView, container, ivWeather,
          llLeftContainer, shadow, tvDay, tvDegree, tvTime, tvWeatherLevel, viewBottomLine);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_day and
    // tv_time are both absent, the block is left at tv_day, tv_time is never searched, and the
    // message names tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
