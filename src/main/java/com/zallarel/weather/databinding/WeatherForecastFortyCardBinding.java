/*
 * Binds the weather_forecast_forty_card layout: a LinearLayout root holding an AlphaLinearLayout
 * calendar container, a trend RecyclerView and a trend title TextView. Callers get a binding from
 * either inflate overload, or by passing an already inflated root to bind. All three paths end in
 * bind, which needs each of the three children to be present and the root to be a LinearLayout
 * before it builds the object.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class WeatherForecastFortyCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaLinearLayout llCalendarContainer;

  @NonNull
  public final RecyclerView rvForecastFortyTrend;

  @NonNull
  public final TextView tvTrendTitle;

  public WeatherForecastFortyCardBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaLinearLayout llCalendarContainer,
      @NonNull RecyclerView rvForecastFortyTrend, @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.llCalendarContainer = llCalendarContainer;
    this.rvForecastFortyTrend = rvForecastFortyTrend;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherForecastFortyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherForecastFortyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching, if asked for, happens in the next step,
    // so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.weather_forecast_forty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherForecastFortyCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.ll_calendar_container;
      // The lookup is typed by the assignment target, so a view with this id but of a different
      // class fails with ClassCastException rather than reaching the null check.
      AlphaLinearLayout llCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarContainer == null) {
        break missingId;
      }

      id = R.id.rv_forecast_forty_trend;
      RecyclerView rvForecastFortyTrend = ViewBindings.findChildViewById(rootView, id);
      if (rvForecastFortyTrend == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      return new WeatherForecastFortyCardBinding((LinearLayout) rootView, llCalendarContainer,
          rvForecastFortyTrend, tvTrendTitle);
    }
    // Example: if ll_calendar_container and rv_forecast_forty_trend are present but tv_trend_title
    // is not, id holds R.id.tv_trend_title, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
