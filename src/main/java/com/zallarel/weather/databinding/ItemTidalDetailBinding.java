/*
 * Binds the item_tidal_detail layout, a LinearLayout root holding two image views, six linear
 * layouts, one plain View and nineteen text views, each exposed as a final field. inflate creates
 * the layout and passes its root to bind, and bind can also take an already-inflated view. bind
 * resolves all twenty-eight children by id in a fixed order and constructs the binding only if
 * every lookup succeeds; otherwise it throws naming the first missing id. Fields are set once in
 * the constructor and never reassigned.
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

public final class ItemTidalDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under iv_current_weather; like every child field below, bind guarantees it is non-null
   * and of the declared type.
   */
  @NonNull
  public final ImageView ivCurrentWeather;

  @NonNull
  public final ImageView ivWeather;

  /**
   * The six LinearLayout fields are typed by their assignments in bind, so a view of another class
   * under one of these ids makes bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final LinearLayout llEventContainer;

  @NonNull
  public final LinearLayout llEventNoData;

  @NonNull
  public final LinearLayout llFirstEventContainer;

  @NonNull
  public final LinearLayout llForthEventContainer;

  @NonNull
  public final LinearLayout llSecondEventContainer;

  @NonNull
  public final LinearLayout llThirdEventContainer;

  /**
   * Declared as plain View, so unlike the other children any view class found under the targetView
   * id is accepted.
   */
  @NonNull
  public final View targetView;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvCurrentWindDirection;

  @NonNull
  public final TextView tvCurrentWindLevel;

  /**
   * Condition, height and time views each come unsuffixed plus suffixed 2, 3 and 4, giving twelve
   * text views bound from twelve separate ids.
   */
  @NonNull
  public final TextView tvDailyTidalCondition;

  @NonNull
  public final TextView tvDailyTidalCondition2;

  @NonNull
  public final TextView tvDailyTidalCondition3;

  @NonNull
  public final TextView tvDailyTidalCondition4;

  @NonNull
  public final TextView tvDailyTidalHeight;

  @NonNull
  public final TextView tvDailyTidalHeight2;

  @NonNull
  public final TextView tvDailyTidalHeight3;

  @NonNull
  public final TextView tvDailyTidalHeight4;

  @NonNull
  public final TextView tvDailyTidalTime;

  @NonNull
  public final TextView tvDailyTidalTime2;

  @NonNull
  public final TextView tvDailyTidalTime3;

  @NonNull
  public final TextView tvDailyTidalTime4;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTidalLevel;

  @NonNull
  public final TextView tvWeather;

  /**
   * Arguments are positional and many share the TextView type, so swapping two of them would still
   * compile yet bind the wrong views; bind passes them in this same alphabetical field order.
   */
  public ItemTidalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCurrentWeather, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llEventContainer, @NonNull LinearLayout llEventNoData,
      @NonNull LinearLayout llFirstEventContainer, @NonNull LinearLayout llForthEventContainer,
      @NonNull LinearLayout llSecondEventContainer, @NonNull LinearLayout llThirdEventContainer,
      @NonNull View targetView, @NonNull TextView tvCurrentTemperature,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvCurrentWindDirection,
      @NonNull TextView tvCurrentWindLevel, @NonNull TextView tvDailyTidalCondition,
      @NonNull TextView tvDailyTidalCondition2, @NonNull TextView tvDailyTidalCondition3,
      @NonNull TextView tvDailyTidalCondition4, @NonNull TextView tvDailyTidalHeight,
      @NonNull TextView tvDailyTidalHeight2, @NonNull TextView tvDailyTidalHeight3,
      @NonNull TextView tvDailyTidalHeight4, @NonNull TextView tvDailyTidalTime,
      @NonNull TextView tvDailyTidalTime2, @NonNull TextView tvDailyTidalTime3,
      @NonNull TextView tvDailyTidalTime4, @NonNull TextView tvTemperature,
      @NonNull TextView tvTidalLevel, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivCurrentWeather = ivCurrentWeather;
    this.ivWeather = ivWeather;
    this.llEventContainer = llEventContainer;
    this.llEventNoData = llEventNoData;
    this.llFirstEventContainer = llFirstEventContainer;
    this.llForthEventContainer = llForthEventContainer;
    this.llSecondEventContainer = llSecondEventContainer;
    this.llThirdEventContainer = llThirdEventContainer;
    this.targetView = targetView;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvCurrentTime = tvCurrentTime;
    this.tvCurrentWindDirection = tvCurrentWindDirection;
    this.tvCurrentWindLevel = tvCurrentWindLevel;
    this.tvDailyTidalCondition = tvDailyTidalCondition;
    this.tvDailyTidalCondition2 = tvDailyTidalCondition2;
    this.tvDailyTidalCondition3 = tvDailyTidalCondition3;
    this.tvDailyTidalCondition4 = tvDailyTidalCondition4;
    this.tvDailyTidalHeight = tvDailyTidalHeight;
    this.tvDailyTidalHeight2 = tvDailyTidalHeight2;
    this.tvDailyTidalHeight3 = tvDailyTidalHeight3;
    this.tvDailyTidalHeight4 = tvDailyTidalHeight4;
    this.tvDailyTidalTime = tvDailyTidalTime;
    this.tvDailyTidalTime2 = tvDailyTidalTime2;
    this.tvDailyTidalTime3 = tvDailyTidalTime3;
    this.tvDailyTidalTime4 = tvDailyTidalTime4;
    this.tvTemperature = tvTemperature;
    this.tvTidalLevel = tvTidalLevel;
    this.tvWeather = tvWeather;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can use layout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTidalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTidalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only; the attach below
    // runs on request and then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tidal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTidalDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the view that
    // failed; falling through to the return means every view was found.
    missingId: {
      // Lookups follow the constructor's parameter order and only the first failure is reported:
      // if both iv_weather and tv_weather were missing, the message names iv_weather and
      // tv_weather is never searched.
      id = R.id.iv_current_weather;
      ImageView ivCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_event_container;
      LinearLayout llEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEventContainer == null) {
        break missingId;
      }

      id = R.id.ll_event_no_data;
      LinearLayout llEventNoData = ViewBindings.findChildViewById(rootView, id);
      if (llEventNoData == null) {
        break missingId;
      }

      id = R.id.ll_first_event_container;
      LinearLayout llFirstEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstEventContainer == null) {
        break missingId;
      }

      // The id spelling ll_forth_event_container must match the layout resource exactly, or this
      // lookup breaks out.
      id = R.id.ll_forth_event_container;
      LinearLayout llForthEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (llForthEventContainer == null) {
        break missingId;
      }

      id = R.id.ll_second_event_container;
      LinearLayout llSecondEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecondEventContainer == null) {
        break missingId;
      }

      id = R.id.ll_third_event_container;
      LinearLayout llThirdEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (llThirdEventContainer == null) {
        break missingId;
      }

      // Accepts any view class here, so this step can fail only when no view under this id exists
      // among the root's descendants.
      id = R.id.targetView;
      View targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_current_wind_direction;
      TextView tvCurrentWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_current_wind_level;
      TextView tvCurrentWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWindLevel == null) {
        break missingId;
      }

      // The four condition ids are checked one by one; a missing tv_daily_tidal_condition3 stops
      // the block there, whether or not tv_daily_tidal_condition4 exists.
      id = R.id.tv_daily_tidal_condition;
      TextView tvDailyTidalCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalCondition == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_condition2;
      TextView tvDailyTidalCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalCondition2 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_condition3;
      TextView tvDailyTidalCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalCondition3 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_condition4;
      TextView tvDailyTidalCondition4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalCondition4 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_height;
      TextView tvDailyTidalHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalHeight == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_height2;
      TextView tvDailyTidalHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalHeight2 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_height3;
      TextView tvDailyTidalHeight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalHeight3 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_height4;
      TextView tvDailyTidalHeight4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalHeight4 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_time;
      TextView tvDailyTidalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalTime == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_time2;
      TextView tvDailyTidalTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalTime2 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_time3;
      TextView tvDailyTidalTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalTime3 == null) {
        break missingId;
      }

      id = R.id.tv_daily_tidal_time4;
      TextView tvDailyTidalTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTidalTime4 == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_tidal_level;
      TextView tvTidalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTidalLevel == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null; the root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemTidalDetailBinding((LinearLayout) rootView, ivCurrentWeather, ivWeather,
          llEventContainer, llEventNoData, llFirstEventContainer, llForthEventContainer,
          llSecondEventContainer, llThirdEventContainer, targetView, tvCurrentTemperature,
          tvCurrentTime, tvCurrentWindDirection, tvCurrentWindLevel, tvDailyTidalCondition,
          tvDailyTidalCondition2, tvDailyTidalCondition3, tvDailyTidalCondition4,
          tvDailyTidalHeight, tvDailyTidalHeight2, tvDailyTidalHeight3, tvDailyTidalHeight4,
          tvDailyTidalTime, tvDailyTidalTime2, tvDailyTidalTime3, tvDailyTidalTime4, tvTemperature,
          tvTidalLevel, tvWeather);
    }
    // getResourceName converts the id held at the break into its resource name for the message; a
    // caller handling a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
