/*
 * Binds the weather_detail_page_layout layout, exposing its ConstraintLayout root together with a
 * RecyclerView named indicator and a ViewPager2 named pager. Inflation goes through bind, which
 * resolves each child id in a fixed order. It either returns a fully populated binding or throws,
 * so a binding made this way never has a null field.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.weather.R;

public final class WeatherDetailPageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView indicator;

  @NonNull
  public final ViewPager2 pager;

  public WeatherDetailPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherDetailPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDetailPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, and bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.weather_detail_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDetailPageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; reaching the
    // return inside it means every view was found.
    missingId: {
      id = R.id.indicator;
      RecyclerView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new WeatherDetailPageLayoutBinding((ConstraintLayout) rootView, indicator, pager);
    }
    // Example: if indicator is found but pager is not, id still holds R.id.pager here, so the
    // message names the pager resource and not the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
