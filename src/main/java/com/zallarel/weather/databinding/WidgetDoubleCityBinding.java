/*
 * Wraps one inflated widget_double_city layout and exposes its root FrameLayout plus 32 descendant
 * views as typed, final fields, so callers reach them without repeated id lookups. Control enters
 * through either inflate overload, which inflates the layout resource and hands the root to bind.
 * bind can also be called directly on a view that already holds this layout. bind resolves each
 * required id in a fixed order, passes the results to the constructor, and throws as soon as one
 * id is absent, so a returned binding never has a null field.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. All state is the set
 * of final view references fixed at construction, and no method changes them afterwards.
 */
public final class WidgetDoubleCityBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts its argument to FrameLayout before storing it here, so
   * the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Fields whose names end in Second pair with an unsuffixed counterpart, for example tvWidgetTemp
   * and tvWidgetTempSecond; each member of a pair is bound from its own id, so the two are
   * separate views that can be updated independently.
   */
  @NonNull
  public final FrameLayout flWidgetAqiContainer;

  @NonNull
  public final FrameLayout flWidgetAqiContainerSecond;

  @NonNull
  public final ImageView ivSecondCity;

  @NonNull
  public final ImageView ivSecondCityAdd;

  @NonNull
  public final ImageView ivSecondCityBigger;

  @NonNull
  public final ImageView ivWidgetAqi;

  @NonNull
  public final ImageView ivWidgetAqiSecond;

  @NonNull
  public final ImageView ivWidgetColorBackground;

  @NonNull
  public final ImageView ivWidgetImgBackground;

  @NonNull
  public final ImageView ivWidgetLocation;

  @NonNull
  public final ImageView ivWidgetWeather;

  @NonNull
  public final ImageView ivWidgetWeatherSecond;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llSecondCityContainer;

  @NonNull
  public final LinearLayout llSecondCityContainerAdd;

  @NonNull
  public final RelativeLayout rlSecondCityContainer;

  @NonNull
  public final RelativeLayout rlWidgetRefreshLayout;

  @NonNull
  public final TextView tvSecondCity;

  @NonNull
  public final TextView tvSecondCityAdd;

  @NonNull
  public final TextView tvWidgetAqi;

  @NonNull
  public final TextView tvWidgetAqiSecond;

  @NonNull
  public final TextView tvWidgetLocation;

  @NonNull
  public final TextView tvWidgetTemp;

  @NonNull
  public final TextView tvWidgetTempRange;

  @NonNull
  public final TextView tvWidgetTempRangeSecond;

  @NonNull
  public final TextView tvWidgetTempSecond;

  @NonNull
  public final TextView tvWidgetWeather;

  @NonNull
  public final TextView tvWidgetWeatherSecond;

  @NonNull
  public final TextView tvWidgetWind;

  @NonNull
  public final TextView tvWidgetWindSecond;

  /**
   * These two RelativeLayouts are the last ids bind checks, so a layout lacking either still fails
   * only after all 30 earlier lookups succeed.
   */
  @NonNull
  public final RelativeLayout widgetParentFirstContainer;

  @NonNull
  public final RelativeLayout widgetParentSecondContainer;

  /**
   * Stores each argument in the field of the same name without checking it; the non-null guarantee
   * comes from bind, which calls this only after every lookup has returned a view, so direct
   * callers must supply non-null views themselves.
   */
  public WidgetDoubleCityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWidgetAqiContainer, @NonNull FrameLayout flWidgetAqiContainerSecond,
      @NonNull ImageView ivSecondCity, @NonNull ImageView ivSecondCityAdd,
      @NonNull ImageView ivSecondCityBigger, @NonNull ImageView ivWidgetAqi,
      @NonNull ImageView ivWidgetAqiSecond, @NonNull ImageView ivWidgetColorBackground,
      @NonNull ImageView ivWidgetImgBackground, @NonNull ImageView ivWidgetLocation,
      @NonNull ImageView ivWidgetWeather, @NonNull ImageView ivWidgetWeatherSecond,
      @NonNull LinearLayout llLocationContainer, @NonNull LinearLayout llSecondCityContainer,
      @NonNull LinearLayout llSecondCityContainerAdd,
      @NonNull RelativeLayout rlSecondCityContainer, @NonNull RelativeLayout rlWidgetRefreshLayout,
      @NonNull TextView tvSecondCity, @NonNull TextView tvSecondCityAdd,
      @NonNull TextView tvWidgetAqi, @NonNull TextView tvWidgetAqiSecond,
      @NonNull TextView tvWidgetLocation, @NonNull TextView tvWidgetTemp,
      @NonNull TextView tvWidgetTempRange, @NonNull TextView tvWidgetTempRangeSecond,
      @NonNull TextView tvWidgetTempSecond, @NonNull TextView tvWidgetWeather,
      @NonNull TextView tvWidgetWeatherSecond, @NonNull TextView tvWidgetWind,
      @NonNull TextView tvWidgetWindSecond, @NonNull RelativeLayout widgetParentFirstContainer,
      @NonNull RelativeLayout widgetParentSecondContainer) {
    this.rootView = rootView;
    this.flWidgetAqiContainer = flWidgetAqiContainer;
    this.flWidgetAqiContainerSecond = flWidgetAqiContainerSecond;
    this.ivSecondCity = ivSecondCity;
    this.ivSecondCityAdd = ivSecondCityAdd;
    this.ivSecondCityBigger = ivSecondCityBigger;
    this.ivWidgetAqi = ivWidgetAqi;
    this.ivWidgetAqiSecond = ivWidgetAqiSecond;
    this.ivWidgetColorBackground = ivWidgetColorBackground;
    this.ivWidgetImgBackground = ivWidgetImgBackground;
    this.ivWidgetLocation = ivWidgetLocation;
    this.ivWidgetWeather = ivWidgetWeather;
    this.ivWidgetWeatherSecond = ivWidgetWeatherSecond;
    this.llLocationContainer = llLocationContainer;
    this.llSecondCityContainer = llSecondCityContainer;
    this.llSecondCityContainerAdd = llSecondCityContainerAdd;
    this.rlSecondCityContainer = rlSecondCityContainer;
    this.rlWidgetRefreshLayout = rlWidgetRefreshLayout;
    this.tvSecondCity = tvSecondCity;
    this.tvSecondCityAdd = tvSecondCityAdd;
    this.tvWidgetAqi = tvWidgetAqi;
    this.tvWidgetAqiSecond = tvWidgetAqiSecond;
    this.tvWidgetLocation = tvWidgetLocation;
    this.tvWidgetTemp = tvWidgetTemp;
    this.tvWidgetTempRange = tvWidgetTempRange;
    this.tvWidgetTempRangeSecond = tvWidgetTempRangeSecond;
    this.tvWidgetTempSecond = tvWidgetTempSecond;
    this.tvWidgetWeather = tvWidgetWeather;
    this.tvWidgetWeatherSecond = tvWidgetWeatherSecond;
    this.tvWidgetWind = tvWidgetWind;
    this.tvWidgetWindSecond = tvWidgetWindSecond;
    this.widgetParentFirstContainer = widgetParentFirstContainer;
    this.widgetParentSecondContainer = widgetParentSecondContainer;
  }

  /**
   * Returns the FrameLayout stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); with no parent the inflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes are not applied until some
   * container adds it.
   */
  @NonNull
  public static WidgetDoubleCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDoubleCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false even when attachToParent is true, because
    // LayoutInflater returns the parent instead of the inflated view when it attaches, and bind
    // needs the inflated root; passing parent still lets it create matching LayoutParams.
    View root = inflater.inflate(R.layout.widget_double_city, parent, false);
    // Attaching is done by hand instead; a null parent with attachToParent true reaches addView on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if one fails the exception reaches the caller while the
    // root may already sit in parent.
    return bind(root);
  }

  /**
   * Searches rootView for 32 required child ids in a fixed order, from fl_widget_aqi_container to
   * widget_parent_second_container, and returns a binding holding all of them; id records the id
   * being looked up at each step so a failure can report it.
   */
  @NonNull
  public static WidgetDoubleCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so all failures
    // share the single throw after it; the block never completes normally because its last
    // statement returns.
    missingId: {
      id = R.id.fl_widget_aqi_container;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is cast to the declared type on assignment, so a view with the right id but another class
      // causes ClassCastException rather than a null.
      FrameLayout flWidgetAqiContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWidgetAqiContainer == null) {
        break missingId;
      }

      id = R.id.fl_widget_aqi_container_second;
      FrameLayout flWidgetAqiContainerSecond = ViewBindings.findChildViewById(rootView, id);
      if (flWidgetAqiContainerSecond == null) {
        break missingId;
      }

      id = R.id.iv_second_city;
      ImageView ivSecondCity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCity == null) {
        break missingId;
      }

      id = R.id.iv_second_city_add;
      ImageView ivSecondCityAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCityAdd == null) {
        break missingId;
      }

      id = R.id.iv_second_city_bigger;
      ImageView ivSecondCityBigger = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCityBigger == null) {
        break missingId;
      }

      id = R.id.iv_widget_aqi;
      ImageView ivWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetAqi == null) {
        break missingId;
      }

      id = R.id.iv_widget_aqi_second;
      ImageView ivWidgetAqiSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetAqiSecond == null) {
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

      id = R.id.iv_widget_weather_second;
      ImageView ivWidgetWeatherSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeatherSecond == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_second_city_container;
      LinearLayout llSecondCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecondCityContainer == null) {
        break missingId;
      }

      id = R.id.ll_second_city_container_add;
      LinearLayout llSecondCityContainerAdd = ViewBindings.findChildViewById(rootView, id);
      if (llSecondCityContainerAdd == null) {
        break missingId;
      }

      // Order matters only for which missing id gets reported, since checking stops at the first
      // null and later ids are not examined.
      id = R.id.rl_second_city_container;
      RelativeLayout rlSecondCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondCityContainer == null) {
        break missingId;
      }

      id = R.id.rl_widget_refresh_layout;
      RelativeLayout rlWidgetRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWidgetRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_second_city;
      TextView tvSecondCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCity == null) {
        break missingId;
      }

      id = R.id.tv_second_city_add;
      TextView tvSecondCityAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCityAdd == null) {
        break missingId;
      }

      id = R.id.tv_widget_aqi;
      TextView tvWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetAqi == null) {
        break missingId;
      }

      id = R.id.tv_widget_aqi_second;
      TextView tvWidgetAqiSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetAqiSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_location;
      TextView tvWidgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLocation == null) {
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

      id = R.id.tv_widget_temp_range_second;
      TextView tvWidgetTempRangeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempRangeSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_second;
      TextView tvWidgetTempSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_weather;
      TextView tvWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWeather == null) {
        break missingId;
      }

      id = R.id.tv_widget_weather_second;
      TextView tvWidgetWeatherSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWeatherSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_wind;
      TextView tvWidgetWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWind == null) {
        break missingId;
      }

      id = R.id.tv_widget_wind_second;
      TextView tvWidgetWindSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWindSecond == null) {
        break missingId;
      }

      id = R.id.widget_parent_first_container;
      RelativeLayout widgetParentFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetParentFirstContainer == null) {
        break missingId;
      }

      id = R.id.widget_parent_second_container;
      RelativeLayout widgetParentSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetParentSecondContainer == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned views. The cast throws ClassCastException if the
      // view passed in is not a FrameLayout, which can happen when bind is called directly on an
      // unrelated view.
      return new WidgetDoubleCityBinding((FrameLayout) rootView, flWidgetAqiContainer,
          flWidgetAqiContainerSecond, ivSecondCity, ivSecondCityAdd, ivSecondCityBigger,
          ivWidgetAqi, ivWidgetAqiSecond, ivWidgetColorBackground, ivWidgetImgBackground,
          ivWidgetLocation, ivWidgetWeather, ivWidgetWeatherSecond, llLocationContainer,
          llSecondCityContainer, llSecondCityContainerAdd, rlSecondCityContainer,
          rlWidgetRefreshLayout, tvSecondCity, tvSecondCityAdd, tvWidgetAqi, tvWidgetAqiSecond,
          tvWidgetLocation, tvWidgetTemp, tvWidgetTempRange, tvWidgetTempRangeSecond,
          tvWidgetTempSecond, tvWidgetWeather, tvWidgetWeatherSecond, tvWidgetWind,
          tvWidgetWindSecond, widgetParentFirstContainer, widgetParentSecondContainer);
    }
    // Only the break statements lead here, so id holds the first id not found; for example, if
    // every view up to tv_widget_temp_range_second exists but tv_widget_temp_second does not, id
    // is R.id.tv_widget_temp_second and the ids after it are never checked. getResourceName turns
    // it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate receive either a fully
    // populated binding or an exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
