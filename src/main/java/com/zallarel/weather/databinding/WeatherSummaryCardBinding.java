/*
 * Binds the twenty child views of the weather_summary_card layout to final fields on one object.
 * These include a LottieAnimationView and card views from other packages. Callers obtain the
 * object from inflate, which inflates the layout and then calls bind, or from bind with an
 * existing root. bind resolves the ids in a fixed order and aborts with an exception naming the
 * first missing view. The constructor only records what bind found, and getRoot exposes the
 * ConstraintLayout root for adding to the screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zallarel.components.EarlyWarningCard;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.weather.warning.WarningContainerCard;

public final class WeatherSummaryCardBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout, so a root of another type
   * fails with ClassCastException before any binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EarlyWarningCard aqiForecast;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView filling;

  @NonNull
  public final FrameLayout flPlayContainer;

  @NonNull
  public final FrameLayout flVoiceContainer;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final ImageView ivCelsiusRing;

  @NonNull
  public final ImageView ivFeedBack;

  @NonNull
  public final ImageView ivVoiceLoading;

  @NonNull
  public final LottieAnimationView ivVoiceLottie;

  @NonNull
  public final ImageView ivVoicePlay;

  /**
   * line1 and mContainer are ConstraintLayouts found among rootView's descendants by id, separate
   * from rootView itself, which is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final AlphaLinearLayout llFeedBack;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final WarningContainerCard warning;

  @NonNull
  public final TextView weatherName;

  @NonNull
  public final TextView wind;

  /**
   * Stores the views as given without checks; the fields are non-null only when the object is
   * built through bind, which throws before reaching here if any view is missing.
   */
  public WeatherSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EarlyWarningCard aqiForecast, @NonNull TextView description,
      @NonNull TextView filling, @NonNull FrameLayout flPlayContainer,
      @NonNull FrameLayout flVoiceContainer, @NonNull TextView humidity,
      @NonNull ImageView ivCelsiusRing, @NonNull ImageView ivFeedBack,
      @NonNull ImageView ivVoiceLoading, @NonNull LottieAnimationView ivVoiceLottie,
      @NonNull ImageView ivVoicePlay, @NonNull ConstraintLayout line1, @NonNull LinearLayout line2,
      @NonNull AlphaLinearLayout llFeedBack, @NonNull ConstraintLayout mContainer,
      @NonNull TextView temperature, @NonNull TextView tvFeedBack,
      @NonNull WarningContainerCard warning, @NonNull TextView weatherName, @NonNull TextView wind) {
    this.rootView = rootView;
    this.aqiForecast = aqiForecast;
    this.description = description;
    this.filling = filling;
    this.flPlayContainer = flPlayContainer;
    this.flVoiceContainer = flVoiceContainer;
    this.humidity = humidity;
    this.ivCelsiusRing = ivCelsiusRing;
    this.ivFeedBack = ivFeedBack;
    this.ivVoiceLoading = ivVoiceLoading;
    this.ivVoiceLottie = ivVoiceLottie;
    this.ivVoicePlay = ivVoicePlay;
    this.line1 = line1;
    this.line2 = line2;
    this.llFeedBack = llFeedBack;
    this.mContainer = mContainer;
    this.temperature = temperature;
    this.tvFeedBack = tvFeedBack;
    this.warning = warning;
    this.weatherName = weatherName;
    this.wind = wind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays unattached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card's root, not parent; parent, if
    // present, only shapes the layout params.
    View root = inflater.inflate(R.layout.weather_summary_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherSummaryCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Each null lookup breaks out of this block to the throw below, and the return is reached only
    // if all twenty are found. For example, if warning is missing, the eighteen lookups before it
    // succeed, id ends at R.id.warning, and the lookups for weather_name and wind never run.
    missingId: {
      id = R.id.aqi_forecast;
      EarlyWarningCard aqiForecast = ViewBindings.findChildViewById(rootView, id);
      if (aqiForecast == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.filling;
      TextView filling = ViewBindings.findChildViewById(rootView, id);
      if (filling == null) {
        break missingId;
      }

      id = R.id.fl_play_container;
      FrameLayout flPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayContainer == null) {
        break missingId;
      }

      id = R.id.fl_voice_container;
      FrameLayout flVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceContainer == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.iv_celsius_ring;
      ImageView ivCelsiusRing = ViewBindings.findChildViewById(rootView, id);
      if (ivCelsiusRing == null) {
        break missingId;
      }

      id = R.id.iv_feed_back;
      ImageView ivFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBack == null) {
        break missingId;
      }

      id = R.id.iv_voice_loading;
      ImageView ivVoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLoading == null) {
        break missingId;
      }

      id = R.id.iv_voice_lottie;
      // The generic result is cast on assignment, so a view under iv_voice_lottie that is not a
      // LottieAnimationView throws ClassCastException here.
      LottieAnimationView ivVoiceLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLottie == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.line_1;
      ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_feed_back;
      AlphaLinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.mContainer;
      ConstraintLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.warning;
      WarningContainerCard warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.weather_name;
      TextView weatherName = ViewBindings.findChildViewById(rootView, id);
      if (weatherName == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      // Casting the root is the only type check on rootView; the children were checked by their
      // assignments above.
      return new WeatherSummaryCardBinding((ConstraintLayout) rootView, aqiForecast, description,
          filling, flPlayContainer, flVoiceContainer, humidity, ivCelsiusRing, ivFeedBack,
          ivVoiceLoading, ivVoiceLottie, ivVoicePlay, line1, line2, llFeedBack, mContainer,
          temperature, tvFeedBack, warning, weatherName, wind);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, not as a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
