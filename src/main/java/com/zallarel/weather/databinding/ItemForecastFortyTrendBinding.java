/*
 * Gives typed, final references to the item_forecast_forty_trend layout, an AlphaLinearLayout root
 * with two required children, iv_trend and tv_trend_days. inflate hands the inflated root to bind,
 * which throws a NullPointerException naming whichever of the two ids is missing first.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class ItemForecastFortyTrendBinding implements ViewBinding {
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final TextView tvTrendDays;

  public ItemForecastFortyTrendBinding(@NonNull AlphaLinearLayout rootView,
      @NonNull ImageView ivTrend, @NonNull TextView tvTrendDays) {
    this.rootView = rootView;
    this.ivTrend = ivTrend;
    this.tvTrendDays = tvTrendDays;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastFortyTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastFortyTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_forecast_forty_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastFortyTrendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_trend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.tv_trend_days;
      TextView tvTrendDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendDays == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AlphaLinearLayout; any other root type throws a
      // ClassCastException.
      return new ItemForecastFortyTrendBinding((AlphaLinearLayout) rootView, ivTrend, tvTrendDays);
    }
    // If iv_trend is missing, tv_trend_days is never looked up, and the message ends in
    // id/iv_trend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
