/*
 * Wraps an inflated index_card_layout tree in an object holding typed references to its
 * ConstraintLayout root and seven child views, one of them the custom AqiIndicator. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated tree straight to bind. bind resolves every child once, so later code reads the
 * public final fields instead of searching the tree again. A layout that lacks any of the seven
 * ids fails at bind time with a NullPointerException rather than later on first use.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.weather.cards.aqi.AqiIndicator;

public final class IndexCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aqiIcon;

  @NonNull
  public final TextView aqiLevel;

  @NonNull
  public final TextView aqiValue;

  /**
   * The layout entry with id indicator must be an AqiIndicator or a subclass; findChildViewById
   * returns it unchecked, so a different type throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final AqiIndicator indicator;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final TextView tvAqiCn;

  @NonNull
  public final TextView tvAqiEn;

  public IndexCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aqiIcon,
      @NonNull TextView aqiLevel, @NonNull TextView aqiValue, @NonNull AqiIndicator indicator,
      @NonNull ConstraintLayout indicatorLayout, @NonNull TextView tvAqiCn,
      @NonNull TextView tvAqiEn) {
    this.rootView = rootView;
    this.aqiIcon = aqiIcon;
    this.aqiLevel = aqiLevel;
    this.aqiValue = aqiValue;
    this.indicator = indicator;
    this.indicatorLayout = indicatorLayout;
    this.tvAqiCn = tvAqiCn;
    this.tvAqiEn = tvAqiEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type;
    // attaching is always done by hand below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.index_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexCardLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.aqi_icon;
      ImageView aqiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aqiIcon == null) {
        break missingId;
      }

      id = R.id.aqi_level;
      TextView aqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (aqiLevel == null) {
        break missingId;
      }

      id = R.id.aqi_value;
      TextView aqiValue = ViewBindings.findChildViewById(rootView, id);
      if (aqiValue == null) {
        break missingId;
      }

      id = R.id.indicator;
      AqiIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_aqi_cn;
      TextView tvAqiCn = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiCn == null) {
        break missingId;
      }

      id = R.id.tv_aqi_en;
      TextView tvAqiEn = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiEn == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast needs the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new IndexCardLayoutBinding((ConstraintLayout) rootView, aqiIcon, aqiLevel, aqiValue,
          indicator, indicatorLayout, tvAqiCn, tvAqiEn);
    }
    // id still holds the lookup that returned null. For example, with aqi_level and tv_aqi_en both
    // absent, the checks stop at aqi_level, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
