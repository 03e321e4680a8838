/*
 * Binds one hourly forecast item, rooted in a ConstraintLayout, to its nine child views: a
 * background view, a container, a weather icon, an AQI label using RoundCornerText, and text views
 * for temperature, time, weather and wind. Both inflate overloads pass the new row to bind. bind
 * resolves all nine ids in a fixed order, builds the binding only on full success, and otherwise
 * throws with the first missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.RoundCornerText;
import com.zallarel.weather.R;

public final class ItemHome24HoursBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Typed as RoundCornerText, so the layout element with id tv_aqi must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerText tvAqi;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWindLevel;

  @NonNull
  public final TextView tvWindName;

  /**
   * Assigns the resolved views without validation. Non-null values come only from the checks in
   * bind.
   */
  public ItemHome24HoursBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout container, @NonNull ImageView ivWeather,
      @NonNull RoundCornerText tvAqi, @NonNull TextView tvTemp, @NonNull TextView tvTime,
      @NonNull TextView tvWeather, @NonNull TextView tvWindLevel, @NonNull TextView tvWindName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.container = container;
    this.ivWeather = ivWeather;
    this.tvAqi = tvAqi;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWindLevel = tvWindLevel;
    this.tvWindName = tvWindName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome24HoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome24HoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the row itself is returned. When attachToParent is true it is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_24_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome24HoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine checks run from bgView to tv_wind_name. If tv_temp, the fifth, is absent, the first
    // four succeed, id becomes R.id.tv_temp, and tv_time, tv_weather, tv_wind_level and
    // tv_wind_name are never searched.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      RoundCornerText tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      id = R.id.tv_wind_name;
      TextView tvWindName = ViewBindings.findChildViewById(rootView, id);
      if (tvWindName == null) {
        break missingId;
      }

      // Every child was found at this point. The root must still be a ConstraintLayout for this
      // cast to succeed.
      return new ItemHome24HoursBinding((ConstraintLayout) rootView, bgView, container, ivWeather,
          tvAqi, tvTemp, tvTime, tvWeather, tvWindLevel, tvWindName);
    }
    // The numeric id is turned into its package:type/entry resource name, so the exception names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
