/*
 * Inflates the card_travel_remind layout and keeps typed references to its root LinearLayout and
 * eleven child views, so callers reach them without their own lookups. Both inflate overloads
 * inflate the layout and pass the root to bind, and bind can also be called directly on a view
 * already inflated from that layout. bind looks every child up by ID in a fixed order and builds
 * the binding only when all of them are found. If one is missing, it throws an exception naming
 * the first missing ID.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class CardTravelRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivDestinationWeather;

  @NonNull
  public final ImageView ivOriginWeather;

  @NonNull
  public final TextView tvDestinationAqi;

  @NonNull
  public final TextView tvDestinationTemp;

  @NonNull
  public final TextView tvDestinationTime;

  @NonNull
  public final AppCompatTextView tvDestinationWeather;

  @NonNull
  public final TextView tvOriginAqi;

  @NonNull
  public final TextView tvOriginTemp;

  @NonNull
  public final TextView tvOriginTime;

  @NonNull
  public final AppCompatTextView tvOriginWeather;

  /**
   * Only stores what it is given and checks nothing, so the presence and type checks happen in
   * bind, the usual way to get an instance.
   */
  public CardTravelRemindBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivDestinationWeather, @NonNull ImageView ivOriginWeather,
      @NonNull TextView tvDestinationAqi, @NonNull TextView tvDestinationTemp,
      @NonNull TextView tvDestinationTime, @NonNull AppCompatTextView tvDestinationWeather,
      @NonNull TextView tvOriginAqi, @NonNull TextView tvOriginTemp, @NonNull TextView tvOriginTime,
      @NonNull AppCompatTextView tvOriginWeather) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivDestinationWeather = ivDestinationWeather;
    this.ivOriginWeather = ivOriginWeather;
    this.tvDestinationAqi = tvDestinationAqi;
    this.tvDestinationTemp = tvDestinationTemp;
    this.tvDestinationTime = tvDestinationTime;
    this.tvDestinationWeather = tvDestinationWeather;
    this.tvOriginAqi = tvOriginAqi;
    this.tvOriginTemp = tvOriginTemp;
    this.tvOriginTime = tvOriginTime;
    this.tvOriginWeather = tvOriginWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTravelRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTravelRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply the root's layout
    // params, while the actual attach is left to addView below. Because addView is called on
    // parent, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_travel_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTravelRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so on any break id still holds the ID that failed.
    // For example, if fl_title is found but iv_destination_weather is not, id is left as
    // R.id.iv_destination_weather and none of the later lookups run.
    missingId: {
      id = R.id.fl_title;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view that has this ID but a
      // different class fails with ClassCastException instead of the missing-view error.
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_destination_weather;
      ImageView ivDestinationWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivDestinationWeather == null) {
        break missingId;
      }

      id = R.id.iv_origin_weather;
      ImageView ivOriginWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginWeather == null) {
        break missingId;
      }

      id = R.id.tv_destination_aqi;
      TextView tvDestinationAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAqi == null) {
        break missingId;
      }

      id = R.id.tv_destination_temp;
      TextView tvDestinationTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTemp == null) {
        break missingId;
      }

      id = R.id.tv_destination_time;
      TextView tvDestinationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationTime == null) {
        break missingId;
      }

      id = R.id.tv_destination_weather;
      AppCompatTextView tvDestinationWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationWeather == null) {
        break missingId;
      }

      id = R.id.tv_origin_aqi;
      TextView tvOriginAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAqi == null) {
        break missingId;
      }

      id = R.id.tv_origin_temp;
      TextView tvOriginTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTemp == null) {
        break missingId;
      }

      id = R.id.tv_origin_time;
      TextView tvOriginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTime == null) {
        break missingId;
      }

      id = R.id.tv_origin_weather;
      AppCompatTextView tvOriginWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginWeather == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here, even though every child was found.
      return new CardTravelRemindBinding((LinearLayout) rootView, flTitle, ivDestinationWeather,
          ivOriginWeather, tvDestinationAqi, tvDestinationTemp, tvDestinationTime,
          tvDestinationWeather, tvOriginAqi, tvOriginTemp, tvOriginTime, tvOriginWeather);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message, such
    // as one ending in id/iv_destination_weather in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
