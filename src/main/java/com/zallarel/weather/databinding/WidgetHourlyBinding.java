/*
 * Binds the views of the widget_hourly layout to typed final fields so callers can reach each one
 * without repeated id lookups. Both inflate overloads inflate R.layout.widget_hourly and pass the
 * resulting root to bind. bind looks up every required child by id in a fixed order and calls the
 * constructor only when all of them are found. A missing child ends binding with a
 * NullPointerException naming the first absent id, so no partly filled binding is returned.
 * Instances hold nothing beyond these view references, and getRoot returns the layout's root
 * RelativeLayout.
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
 * Meets the ViewBinding contract by returning rootView from getRoot; every field is assigned once
 * in the constructor and cannot change afterwards because all are final.
 */
public final class WidgetHourlyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to RelativeLayout, so a layout whose root
   * is another view type fails there with a ClassCastException rather than producing a binding.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWidgetAqi;

  @NonNull
  public final ImageView ivWidgetColorBackground;

  @NonNull
  public final ImageView ivWidgetImgBackground;

  @NonNull
  public final ImageView ivWidgetLocation;

  @NonNull
  public final ImageView ivWidgetWeather;

  /**
   * The icons suffixed First through Fifth pair with the temp and time text views carrying the
   * same suffix. All of these fields are declared alphabetically (Fifth, First, Fourth, Second,
   * Third), not in slot order, so check the suffix rather than the position.
   */
  @NonNull
  public final ImageView ivWidgetWeatherFifth;

  @NonNull
  public final ImageView ivWidgetWeatherFirst;

  @NonNull
  public final ImageView ivWidgetWeatherFourth;

  @NonNull
  public final ImageView ivWidgetWeatherSecond;

  @NonNull
  public final ImageView ivWidgetWeatherThird;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llWidgetAqiContainer;

  @NonNull
  public final LinearLayout llWidgetFeatureContainer;

  @NonNull
  public final RelativeLayout rlWidgetRefreshLayout;

  @NonNull
  public final TextView tvWidgetAqi;

  /**
   * Typed as TextClock despite the tv prefix, and the same holds for tvWidgetDate. If the view
   * found at that id is not a TextClock, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextClock tvWidgetClock;

  @NonNull
  public final TextClock tvWidgetDate;

  @NonNull
  public final TextView tvWidgetLocation;

  @NonNull
  public final TextView tvWidgetLunarDate;

  @NonNull
  public final TextView tvWidgetShortTerm;

  @NonNull
  public final TextView tvWidgetTemp;

  @NonNull
  public final TextView tvWidgetTempFifth;

  @NonNull
  public final TextView tvWidgetTempFirst;

  @NonNull
  public final TextView tvWidgetTempFourth;

  @NonNull
  public final TextView tvWidgetTempSecond;

  @NonNull
  public final TextView tvWidgetTempThird;

  @NonNull
  public final TextView tvWidgetTimeFifth;

  @NonNull
  public final TextView tvWidgetTimeFirst;

  @NonNull
  public final TextView tvWidgetTimeFourth;

  @NonNull
  public final TextView tvWidgetTimeSecond;

  @NonNull
  public final TextView tvWidgetTimeThird;

  @NonNull
  public final TextView tvWidgetWeather;

  /**
   * Found by id below the root like the other children. It is a LinearLayout and rootView is a
   * RelativeLayout, so it is a descendant container and never the root itself.
   */
  @NonNull
  public final LinearLayout widgetParentContainer;

  public WidgetHourlyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWidgetAqi,
      @NonNull ImageView ivWidgetColorBackground, @NonNull ImageView ivWidgetImgBackground,
      @NonNull ImageView ivWidgetLocation, @NonNull ImageView ivWidgetWeather,
      @NonNull ImageView ivWidgetWeatherFifth, @NonNull ImageView ivWidgetWeatherFirst,
      @NonNull ImageView ivWidgetWeatherFourth, @NonNull ImageView ivWidgetWeatherSecond,
      @NonNull ImageView ivWidgetWeatherThird, @NonNull LinearLayout llLocationContainer,
      @NonNull LinearLayout llWidgetAqiContainer, @NonNull LinearLayout llWidgetFeatureContainer,
      @NonNull RelativeLayout rlWidgetRefreshLayout, @NonNull TextView tvWidgetAqi,
      @NonNull TextClock tvWidgetClock, @NonNull TextClock tvWidgetDate,
      @NonNull TextView tvWidgetLocation, @NonNull TextView tvWidgetLunarDate,
      @NonNull TextView tvWidgetShortTerm, @NonNull TextView tvWidgetTemp,
      @NonNull TextView tvWidgetTempFifth, @NonNull TextView tvWidgetTempFirst,
      @NonNull TextView tvWidgetTempFourth, @NonNull TextView tvWidgetTempSecond,
      @NonNull TextView tvWidgetTempThird, @NonNull TextView tvWidgetTimeFifth,
      @NonNull TextView tvWidgetTimeFirst, @NonNull TextView tvWidgetTimeFourth,
      @NonNull TextView tvWidgetTimeSecond, @NonNull TextView tvWidgetTimeThird,
      @NonNull TextView tvWidgetWeather, @NonNull LinearLayout widgetParentContainer) {
    this.rootView = rootView;
    this.ivWidgetAqi = ivWidgetAqi;
    this.ivWidgetColorBackground = ivWidgetColorBackground;
    this.ivWidgetImgBackground = ivWidgetImgBackground;
    this.ivWidgetLocation = ivWidgetLocation;
    this.ivWidgetWeather = ivWidgetWeather;
    this.ivWidgetWeatherFifth = ivWidgetWeatherFifth;
    this.ivWidgetWeatherFirst = ivWidgetWeatherFirst;
    this.ivWidgetWeatherFourth = ivWidgetWeatherFourth;
    this.ivWidgetWeatherSecond = ivWidgetWeatherSecond;
    this.ivWidgetWeatherThird = ivWidgetWeatherThird;
    this.llLocationContainer = llLocationContainer;
    this.llWidgetAqiContainer = llWidgetAqiContainer;
    this.llWidgetFeatureContainer = llWidgetFeatureContainer;
    this.rlWidgetRefreshLayout = rlWidgetRefreshLayout;
    this.tvWidgetAqi = tvWidgetAqi;
    this.tvWidgetClock = tvWidgetClock;
    this.tvWidgetDate = tvWidgetDate;
    this.tvWidgetLocation = tvWidgetLocation;
    this.tvWidgetLunarDate = tvWidgetLunarDate;
    this.tvWidgetShortTerm = tvWidgetShortTerm;
    this.tvWidgetTemp = tvWidgetTemp;
    this.tvWidgetTempFifth = tvWidgetTempFifth;
    this.tvWidgetTempFirst = tvWidgetTempFirst;
    this.tvWidgetTempFourth = tvWidgetTempFourth;
    this.tvWidgetTempSecond = tvWidgetTempSecond;
    this.tvWidgetTempThird = tvWidgetTempThird;
    this.tvWidgetTimeFifth = tvWidgetTimeFifth;
    this.tvWidgetTimeFirst = tvWidgetTimeFirst;
    this.tvWidgetTimeFourth = tvWidgetTimeFourth;
    this.tvWidgetTimeSecond = tvWidgetTimeSecond;
    this.tvWidgetTimeThird = tvWidgetTimeThird;
    this.tvWidgetWeather = tvWidgetWeather;
    this.widgetParentContainer = widgetParentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view a caller attaches or
    // displays.
    return rootView;
  }

  @NonNull
  public static WidgetHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not turned into layout
    // params, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is used only to
    // build the root's layout params, and the call returns the layout root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.widget_hourly, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true requires a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw the NullPointerException from bind if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static WidgetHourlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so when a break leaves the labeled block, id still
    // holds the id that failed. A full pass returns from inside the block and never reaches the
    // code after it.
    missingId: {
      id = R.id.iv_widget_aqi;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Lookups run in the order written, so if both iv_widget_location and tv_widget_temp are
      // absent, the error names iv_widget_location and the later ids are never checked.
      ImageView ivWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetAqi == null) {
        break missingId;
      }

      id = R.id.iv_widget_color_background;
      ImageView ivWidgetColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetColorBackground == null) {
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

      id = R.id.iv_widget_weather_fifth;
      ImageView ivWidgetWeatherFifth = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeatherFifth == null) {
        break missingId;
      }

      id = R.id.iv_widget_weather_first;
      ImageView ivWidgetWeatherFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeatherFirst == null) {
        break missingId;
      }

      id = R.id.iv_widget_weather_fourth;
      ImageView ivWidgetWeatherFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeatherFourth == null) {
        break missingId;
      }

      id = R.id.iv_widget_weather_second;
      ImageView ivWidgetWeatherSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeatherSecond == null) {
        break missingId;
      }

      id = R.id.iv_widget_weather_third;
      ImageView ivWidgetWeatherThird = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeatherThird == null) {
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

      id = R.id.ll_widget_feature_container;
      LinearLayout llWidgetFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetFeatureContainer == null) {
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
      TextClock tvWidgetClock = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetClock == null) {
        break missingId;
      }

      id = R.id.tv_widget_date;
      TextClock tvWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDate == null) {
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

      id = R.id.tv_widget_short_term;
      TextView tvWidgetShortTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetShortTerm == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp;
      TextView tvWidgetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTemp == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_fifth;
      TextView tvWidgetTempFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempFifth == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_first;
      TextView tvWidgetTempFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempFirst == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_fourth;
      TextView tvWidgetTempFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempFourth == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_second;
      TextView tvWidgetTempSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_third;
      TextView tvWidgetTempThird = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempThird == null) {
        break missingId;
      }

      id = R.id.tv_widget_time_fifth;
      TextView tvWidgetTimeFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTimeFifth == null) {
        break missingId;
      }

      id = R.id.tv_widget_time_first;
      TextView tvWidgetTimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTimeFirst == null) {
        break missingId;
      }

      id = R.id.tv_widget_time_fourth;
      TextView tvWidgetTimeFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTimeFourth == null) {
        break missingId;
      }

      id = R.id.tv_widget_time_second;
      TextView tvWidgetTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_time_third;
      TextView tvWidgetTimeThird = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTimeThird == null) {
        break missingId;
      }

      id = R.id.tv_widget_weather;
      TextView tvWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWeather == null) {
        break missingId;
      }

      id = R.id.widget_parent_container;
      // Last of the 33 required lookups. Adding a view to the binding means a new field, a new
      // constructor parameter, a new step here, and a new argument in the call below, all kept in
      // the same order.
      LinearLayout widgetParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetParentContainer == null) {
        break missingId;
      }

      // Reached only after all 33 lookups have succeeded. The argument order must match the
      // constructor's parameter order exactly. The cast of rootView happens here, after the
      // children are found, so a wrong root type shows up as a ClassCastException instead of a
      // missing-id error.
      return new WidgetHourlyBinding((RelativeLayout) rootView, ivWidgetAqi, ivWidgetColorBackground,
          ivWidgetImgBackground, ivWidgetLocation, ivWidgetWeather, ivWidgetWeatherFifth,
          ivWidgetWeatherFirst, ivWidgetWeatherFourth, ivWidgetWeatherSecond, ivWidgetWeatherThird,
          llLocationContainer, llWidgetAqiContainer, llWidgetFeatureContainer,
          rlWidgetRefreshLayout, tvWidgetAqi, tvWidgetClock, tvWidgetDate, tvWidgetLocation,
          tvWidgetLunarDate, tvWidgetShortTerm, tvWidgetTemp, tvWidgetTempFifth, tvWidgetTempFirst,
          tvWidgetTempFourth, tvWidgetTempSecond, tvWidgetTempThird, tvWidgetTimeFifth,
          tvWidgetTimeFirst, tvWidgetTimeFourth, tvWidgetTimeSecond, tvWidgetTimeThird,
          tvWidgetWeather, widgetParentContainer);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/tv_widget_clock when the clock view is absent. This lets the message name the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
