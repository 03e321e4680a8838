/*
 * Wraps the custom_fish_graph layout, pairing the FishIndexCurveView with seven LinearLayouts.
 * Callers call one of the inflate methods, which end in bind, or call bind on a root they already
 * hold. bind looks up all eight children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws, naming the first missing id, so a complete binding never
 * holds a null view.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.fishing.FishIndexCurveView;

public final class CustomFishGraphBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FishIndexCurveView fishingView;

  @NonNull
  public final LinearLayout humidityLayout;

  @NonNull
  public final LinearLayout pressureLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final LinearLayout tickLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout windLayout;

  public CustomFishGraphBinding(@NonNull FrameLayout rootView,
      @NonNull FishIndexCurveView fishingView, @NonNull LinearLayout humidityLayout,
      @NonNull LinearLayout pressureLayout, @NonNull LinearLayout scoreLayout,
      @NonNull LinearLayout temperatureLayout, @NonNull LinearLayout tickLayout,
      @NonNull LinearLayout typeLayout, @NonNull LinearLayout windLayout) {
    this.rootView = rootView;
    this.fishingView = fishingView;
    this.humidityLayout = humidityLayout;
    this.pressureLayout = pressureLayout;
    this.scoreLayout = scoreLayout;
    this.temperatureLayout = temperatureLayout;
    this.tickLayout = tickLayout;
    this.typeLayout = typeLayout;
    this.windLayout = windLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFishGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFishGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are built for that
    // container. Attaching is done separately below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_fish_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFishGraphBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id is the first id that
    // failed. If fishingView and humidityLayout are found but pressureLayout is not, the message
    // names R.id.pressureLayout even when later views are also missing.
    missingId: {
      id = R.id.fishingView;
      // The generic result is cast to the declared type on assignment, so a child with this id but
      // another view class throws ClassCastException here instead of breaking out.
      FishIndexCurveView fishingView = ViewBindings.findChildViewById(rootView, id);
      if (fishingView == null) {
        break missingId;
      }

      id = R.id.humidityLayout;
      LinearLayout humidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (humidityLayout == null) {
        break missingId;
      }

      id = R.id.pressureLayout;
      LinearLayout pressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressureLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.temperatureLayout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.tickLayout;
      LinearLayout tickLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickLayout == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.windLayout;
      LinearLayout windLayout = ViewBindings.findChildViewById(rootView, id);
      if (windLayout == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means a layout with any other root type fails here with
      // ClassCastException.
      return new CustomFishGraphBinding((FrameLayout) rootView, fishingView, humidityLayout,
          pressureLayout, scoreLayout, temperatureLayout, tickLayout, typeLayout, windLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
