/*
 * Holds typed references to the views of the forecast_24hours_card layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads end in bind, which looks
 * up each required child by id in a fixed order and then either builds the holder or throws,
 * naming the first missing id. All fields are final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from. getRoot hands back the top ConstraintLayout
 * for the caller to place in its hierarchy.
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

import com.zallarel.components.recyclerview.NestHorizontalRecyclerView;
import com.zallarel.components.viewgroup.NestHorizontalScrollView;
import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.f24hours.Home24HoursCardDraw;
import com.zallarel.weather.weather.home.f24hours.Home24HoursCardDraw2;

public final class Forecast24hoursCardBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; when built by bind it is the same
   * object as cardContainer.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aqiTx;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so after bind it and rootView
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout graphicsContainer;

  @NonNull
  public final Home24HoursCardDraw2 hoursGraphics;

  @NonNull
  public final Home24HoursCardDraw hoursNew;

  @NonNull
  public final NestHorizontalRecyclerView hoursRv;

  @NonNull
  public final ImageView ivSunRise;

  @NonNull
  public final ImageView ivSunSet;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final TextView maxTempTx;

  @NonNull
  public final TextView minTempTx;

  @NonNull
  public final TextView modeTx;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSunRiseTime;

  @NonNull
  public final TextView tvSunSetTime;

  @NonNull
  public final NestHorizontalScrollView windContainer;

  @NonNull
  public final TextView windTx;

  /**
   * Stores the references as given without checking them; bind is the path that checks each one
   * for null and casts it to its declared type.
   */
  public Forecast24hoursCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aqiTx,
      @NonNull ConstraintLayout cardContainer, @NonNull View divider,
      @NonNull LinearLayout graphicsContainer, @NonNull Home24HoursCardDraw2 hoursGraphics,
      @NonNull Home24HoursCardDraw hoursNew, @NonNull NestHorizontalRecyclerView hoursRv,
      @NonNull ImageView ivSunRise, @NonNull ImageView ivSunSet, @NonNull LinearLayout llSelectType,
      @NonNull TextView maxTempTx, @NonNull TextView minTempTx, @NonNull TextView modeTx,
      @NonNull TextView title, @NonNull TextView tvSunRiseTime, @NonNull TextView tvSunSetTime,
      @NonNull NestHorizontalScrollView windContainer, @NonNull TextView windTx) {
    this.rootView = rootView;
    this.aqiTx = aqiTx;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.graphicsContainer = graphicsContainer;
    this.hoursGraphics = hoursGraphics;
    this.hoursNew = hoursNew;
    this.hoursRv = hoursRv;
    this.ivSunRise = ivSunRise;
    this.ivSunSet = ivSunSet;
    this.llSelectType = llSelectType;
    this.maxTempTx = maxTempTx;
    this.minTempTx = minTempTx;
    this.modeTx = modeTx;
    this.title = title;
    this.tvSunRiseTime = tvSunRiseTime;
    this.tvSunSetTime = tvSunSetTime;
    this.windContainer = windContainer;
    this.windTx = windTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Forecast24hoursCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, so the
    // caller supplies them when it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Forecast24hoursCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. Parent is still used to
    // build LayoutParams from the root's layout_* attributes, and the inflater returns the new
    // root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.forecast_24hours_card, parent, false);
    if (attachToParent) {
      // Added by hand only when asked; passing attachToParent true with a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast when a required view is absent. It throws NullPointerException naming the first id
   * found missing, in the order checked below. For example: "Missing required view with ID:
   * com.zallarel.weather:id/aqi_tx". The root must be a ConstraintLayout or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static Forecast24hoursCardBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up before the lookup, so when a check breaks out
    // of the labelled block, id still holds the one that was missing and the message below can
    // name it.
    int id;
    missingId: {
      id = R.id.aqi_tx;
      // findChildViewById searches the views under rootView and its result is typed by the
      // assignment, so a view under this id that is not a TextView throws ClassCastException
      // instead of giving null.
      TextView aqiTx = ViewBindings.findChildViewById(rootView, id);
      if (aqiTx == null) {
        break missingId;
      }

      // The cast sits after the aqi_tx check, so a root missing aqi_tx fails with the missing-id
      // NullPointerException even when it is also not a ConstraintLayout.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.graphics_container;
      LinearLayout graphicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphicsContainer == null) {
        break missingId;
      }

      id = R.id.hours_graphics;
      Home24HoursCardDraw2 hoursGraphics = ViewBindings.findChildViewById(rootView, id);
      if (hoursGraphics == null) {
        break missingId;
      }

      id = R.id.hours_new;
      Home24HoursCardDraw hoursNew = ViewBindings.findChildViewById(rootView, id);
      if (hoursNew == null) {
        break missingId;
      }

      id = R.id.hoursRv;
      NestHorizontalRecyclerView hoursRv = ViewBindings.findChildViewById(rootView, id);
      if (hoursRv == null) {
        break missingId;
      }

      id = R.id.iv_sun_rise;
      ImageView ivSunRise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunRise == null) {
        break missingId;
      }

      id = R.id.iv_sun_set;
      ImageView ivSunSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSunSet == null) {
        break missingId;
      }

      id = R.id.ll_select_type;
      LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.max_temp_tx;
      TextView maxTempTx = ViewBindings.findChildViewById(rootView, id);
      if (maxTempTx == null) {
        break missingId;
      }

      id = R.id.min_temp_tx;
      TextView minTempTx = ViewBindings.findChildViewById(rootView, id);
      if (minTempTx == null) {
        break missingId;
      }

      id = R.id.mode_tx;
      TextView modeTx = ViewBindings.findChildViewById(rootView, id);
      if (modeTx == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sun_rise_time;
      TextView tvSunRiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunRiseTime == null) {
        break missingId;
      }

      id = R.id.tv_sun_set_time;
      TextView tvSunSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunSetTime == null) {
        break missingId;
      }

      id = R.id.wind_container;
      NestHorizontalScrollView windContainer = ViewBindings.findChildViewById(rootView, id);
      if (windContainer == null) {
        break missingId;
      }

      id = R.id.wind_tx;
      TextView windTx = ViewBindings.findChildViewById(rootView, id);
      if (windTx == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; rootView is cast again here and is the
      // same object already held as cardContainer.
      return new Forecast24hoursCardBinding((ConstraintLayout) rootView, aqiTx, cardContainer,
          divider, graphicsContainer, hoursGraphics, hoursNew, hoursRv, ivSunRise, ivSunSet,
          llSelectType, maxTempTx, minTempTx, modeTx, title, tvSunRiseTime, tvSunSetTime,
          windContainer, windTx);
    }
    // Only reached by a break, with id set to the failed lookup; getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
