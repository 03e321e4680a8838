/*
 * Holds typed references to the views of the weather_live_info_card layout so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each of the eighteen required child views by id and stops at the first one that is
 * absent by throwing. Otherwise it passes all of them, with the root, to the constructor. The
 * resulting object only stores those references, and getRoot returns the root for the caller to
 * place on screen.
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

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.today.ExcludeFontPaddingTextView;

public final class WeatherLiveInfoCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeedBack;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final AlphaLinearLayout llFeedBack;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvBodyTemp;

  @NonNull
  public final ExcludeFontPaddingTextView tvDegree;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  @NonNull
  public final TextView tvSolarDate;

  @NonNull
  public final ExcludeFontPaddingTextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeekCn;

  @NonNull
  public final TextView tvWind;

  public WeatherLiveInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeedBack, @NonNull ImageView ivLight, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llDateContainer, @NonNull AlphaLinearLayout llFeedBack,
      @NonNull TextView tvAqi, @NonNull TextView tvBodyTemp,
      @NonNull ExcludeFontPaddingTextView tvDegree, @NonNull TextView tvFeedBack,
      @NonNull TextView tvLunarDate, @NonNull TextView tvPoint, @NonNull TextView tvPoint2,
      @NonNull TextView tvPoint3, @NonNull TextView tvSolarDate,
      @NonNull ExcludeFontPaddingTextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull TextView tvWeekCn, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.ivFeedBack = ivFeedBack;
    this.ivLight = ivLight;
    this.ivWeather = ivWeather;
    this.llDateContainer = llDateContainer;
    this.llFeedBack = llFeedBack;
    this.tvAqi = tvAqi;
    this.tvBodyTemp = tvBodyTemp;
    this.tvDegree = tvDegree;
    this.tvFeedBack = tvFeedBack;
    this.tvLunarDate = tvLunarDate;
    this.tvPoint = tvPoint;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvSolarDate = tvSolarDate;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.tvWeekCn = tvWeekCn;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLiveInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLiveInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent but still return the inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.weather_live_info_card, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLiveInfoCardBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it still names the view that was not
    // found.
    int id;
    // Every lookup below leaves this labeled block on null, so reaching the return means all
    // eighteen were found. Lookups run in a fixed order and only the first missing view is
    // reported: if tv_aqi is absent, the five lookups before it succeed, id is left at
    // R.id.tv_aqi, and the exception names that id.
    missingId: {
      id = R.id.iv_feed_back;
      ImageView ivFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBack == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      AlphaLinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_body_temp;
      TextView tvBodyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTemp == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id fails here with ClassCastException instead of returning null.
      ExcludeFontPaddingTextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_lunarDate;
      TextView tvLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_point3;
      TextView tvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_solarDate;
      TextView tvSolarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      ExcludeFontPaddingTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weekCn;
      TextView tvWeekCn = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCn == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type; the children's types were already
      // enforced by their assignments above.
      return new WeatherLiveInfoCardBinding((ConstraintLayout) rootView, ivFeedBack, ivLight,
          ivWeather, llDateContainer, llFeedBack, tvAqi, tvBodyTemp, tvDegree, tvFeedBack,
          tvLunarDate, tvPoint, tvPoint2, tvPoint3, tvSolarDate, tvTemperature, tvWeather, tvWeekCn,
          tvWind);
    }
    // Turns the numeric id into its package:type/entry resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException carrying that name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
