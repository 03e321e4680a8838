/*
 * Binds the widget_calendar layout, whose root is a RelativeLayout, to twenty-one typed fields
 * covering images, containers, text views and two clocks. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view to bind. Both paths end in the
 * same lookup chain. bind fetches each id under the root in a fixed order and stops at the first
 * one it cannot find. It builds the object only once every view is present. After that the fields
 * never change, so code that fills in the widget reads them directly instead of searching again.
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

public final class WidgetCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWidgetAqi;

  @NonNull
  public final ImageView ivWidgetColorBackground;

  @NonNull
  public final ImageView ivWidgetDivider;

  @NonNull
  public final ImageView ivWidgetImgBackground;

  @NonNull
  public final ImageView ivWidgetLocation;

  @NonNull
  public final ImageView ivWidgetWeather;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llWidgetAqiContainer;

  @NonNull
  public final LinearLayout llWidgetDefinitionContainer;

  /**
   * A RelativeLayout in its own right, looked up by id like the other children and separate from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlWidgetRefreshLayout;

  @NonNull
  public final TextView tvWidgetAqi;

  /**
   * Typed as TextClock, as is tvWidgetDate, despite the tv prefix; the views with ids
   * tv_widget_clock and tv_widget_date must be TextClock instances, or the assignments in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextClock tvWidgetClock;

  @NonNull
  public final TextClock tvWidgetDate;

  @NonNull
  public final TextView tvWidgetDefinitionBad;

  @NonNull
  public final TextView tvWidgetDefinitionGood;

  @NonNull
  public final TextView tvWidgetLocation;

  @NonNull
  public final TextView tvWidgetLunarDate;

  @NonNull
  public final TextView tvWidgetTemp;

  @NonNull
  public final TextView tvWidgetTempRange;

  @NonNull
  public final TextView tvWidgetWeather;

  @NonNull
  public final LinearLayout widgetParentContainer;

  /**
   * Assigns the references without checks; only bind makes sure none of them was missing.
   */
  public WidgetCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWidgetAqi,
      @NonNull ImageView ivWidgetColorBackground, @NonNull ImageView ivWidgetDivider,
      @NonNull ImageView ivWidgetImgBackground, @NonNull ImageView ivWidgetLocation,
      @NonNull ImageView ivWidgetWeather, @NonNull LinearLayout llLocationContainer,
      @NonNull LinearLayout llWidgetAqiContainer,
      @NonNull LinearLayout llWidgetDefinitionContainer,
      @NonNull RelativeLayout rlWidgetRefreshLayout, @NonNull TextView tvWidgetAqi,
      @NonNull TextClock tvWidgetClock, @NonNull TextClock tvWidgetDate,
      @NonNull TextView tvWidgetDefinitionBad, @NonNull TextView tvWidgetDefinitionGood,
      @NonNull TextView tvWidgetLocation, @NonNull TextView tvWidgetLunarDate,
      @NonNull TextView tvWidgetTemp, @NonNull TextView tvWidgetTempRange,
      @NonNull TextView tvWidgetWeather, @NonNull LinearLayout widgetParentContainer) {
    this.rootView = rootView;
    this.ivWidgetAqi = ivWidgetAqi;
    this.ivWidgetColorBackground = ivWidgetColorBackground;
    this.ivWidgetDivider = ivWidgetDivider;
    this.ivWidgetImgBackground = ivWidgetImgBackground;
    this.ivWidgetLocation = ivWidgetLocation;
    this.ivWidgetWeather = ivWidgetWeather;
    this.llLocationContainer = llLocationContainer;
    this.llWidgetAqiContainer = llWidgetAqiContainer;
    this.llWidgetDefinitionContainer = llWidgetDefinitionContainer;
    this.rlWidgetRefreshLayout = rlWidgetRefreshLayout;
    this.tvWidgetAqi = tvWidgetAqi;
    this.tvWidgetClock = tvWidgetClock;
    this.tvWidgetDate = tvWidgetDate;
    this.tvWidgetDefinitionBad = tvWidgetDefinitionBad;
    this.tvWidgetDefinitionGood = tvWidgetDefinitionGood;
    this.tvWidgetLocation = tvWidgetLocation;
    this.tvWidgetLunarDate = tvWidgetLunarDate;
    this.tvWidgetTemp = tvWidgetTemp;
    this.tvWidgetTempRange = tvWidgetTempRange;
    this.tvWidgetWeather = tvWidgetWeather;
    this.widgetParentContainer = widgetParentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_ attributes are dropped and
   * the caller decides where the view goes.
   */
  @NonNull
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what gets returned
    // and passed to bind; parent is given only so that layout params are built for it.
    View root = inflater.inflate(R.layout.widget_calendar, parent, false);
    // Manual attach; a null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarBinding bind(@NonNull View rootView) {
    // Set before every lookup, so it names the view that caused the break.
    int id;
    // All twenty-one lookups must succeed to reach the return at the end of this block. Each null
    // result breaks out, and the lookups after it are skipped. If iv_widget_aqi were absent, the
    // exception would name it, even when later ids such as tv_widget_temp were missing too.
    missingId: {
      id = R.id.iv_widget_aqi;
      ImageView ivWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetAqi == null) {
        break missingId;
      }

      id = R.id.iv_widget_color_background;
      ImageView ivWidgetColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetColorBackground == null) {
        break missingId;
      }

      id = R.id.iv_widget_divider;
      ImageView ivWidgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetDivider == null) {
        break missingId;
      }

      id = R.id.iv_widget_img_background;
      ImageView ivWidgetImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetImgBackground == null) {
        break missingId;
      }

      id = R.id.iv_widget_location;
      ImageView ivWidgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetLocation == null) {
        break missingId;
      }

      id = R.id.iv_widget_weather;
      ImageView ivWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeather == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_widget_aqi_container;
      LinearLayout llWidgetAqiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetAqiContainer == null) {
        break missingId;
      }

      id = R.id.ll_widget_definition_container;
      LinearLayout llWidgetDefinitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetDefinitionContainer == null) {
        break missingId;
      }

      id = R.id.rl_widget_refresh_layout;
      RelativeLayout rlWidgetRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWidgetRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_widget_aqi;
      TextView tvWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetAqi == null) {
        break missingId;
      }

      id = R.id.tv_widget_clock;
      // The generic lookup returns whatever view has this id, and the cast to TextClock happens on
      // this assignment.
      TextClock tvWidgetClock = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetClock == null) {
        break missingId;
      }

      id = R.id.tv_widget_date;
      TextClock tvWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDate == null) {
        break missingId;
      }

      id = R.id.tv_widget_definition_bad;
      TextView tvWidgetDefinitionBad = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDefinitionBad == null) {
        break missingId;
      }

      id = R.id.tv_widget_definition_good;
      TextView tvWidgetDefinitionGood = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDefinitionGood == null) {
        break missingId;
      }

      id = R.id.tv_widget_location;
      TextView tvWidgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLocation == null) {
        break missingId;
      }

      id = R.id.tv_widget_lunar_date;
      TextView tvWidgetLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp;
      TextView tvWidgetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTemp == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_range;
      TextView tvWidgetTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempRange == null) {
        break missingId;
      }

      id = R.id.tv_widget_weather;
      TextView tvWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWeather == null) {
        break missingId;
      }

      id = R.id.widget_parent_container;
      LinearLayout widgetParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetParentContainer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is of
      // another type, even after every child was found.
      return new WidgetCalendarBinding((RelativeLayout) rootView, ivWidgetAqi,
          ivWidgetColorBackground, ivWidgetDivider, ivWidgetImgBackground, ivWidgetLocation,
          ivWidgetWeather, llLocationContainer, llWidgetAqiContainer, llWidgetDefinitionContainer,
          rlWidgetRefreshLayout, tvWidgetAqi, tvWidgetClock, tvWidgetDate, tvWidgetDefinitionBad,
          tvWidgetDefinitionGood, tvWidgetLocation, tvWidgetLunarDate, tvWidgetTemp,
          tvWidgetTempRange, tvWidgetWeather, widgetParentContainer);
    }
    // The name comes from the resources of the view being bound, and is the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
