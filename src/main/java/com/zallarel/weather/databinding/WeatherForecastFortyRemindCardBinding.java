/*
 * Binds the weather_forecast_forty_remind_card layout, exposing its LinearLayout root plus an icon
 * container, a notice RecyclerView, a description TextView and a plain View kept as viewLine. bind
 * resolves those four children in order and either returns a complete binding or throws, naming
 * the first missing id. Both inflate overloads route through bind, so any binding built by them
 * holds four non-null child references.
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

import com.zallarel.weather.R;

public final class WeatherForecastFortyRemindCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAssistIconContainer;

  @NonNull
  public final RecyclerView rvForecastNotice;

  @NonNull
  public final TextView tvForecastDescription;

  /**
   * Typed only as View, so any widget class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public WeatherForecastFortyRemindCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAssistIconContainer, @NonNull RecyclerView rvForecastNotice,
      @NonNull TextView tvForecastDescription, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llAssistIconContainer = llAssistIconContainer;
    this.rvForecastNotice = rvForecastNotice;
    this.tvForecastDescription = tvForecastDescription;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherForecastFortyRemindCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: layout params on the root element are not applied against any
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherForecastFortyRemindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_forecast_forty_remind_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached after any addView, so on a lookup failure the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static WeatherForecastFortyRemindCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.ll_assist_icon_container;
      LinearLayout llAssistIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAssistIconContainer == null) {
        break missingId;
      }

      id = R.id.rv_forecast_notice;
      RecyclerView rvForecastNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvForecastNotice == null) {
        break missingId;
      }

      id = R.id.tv_forecast_description;
      TextView tvForecastDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastDescription == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Because the target type is View, this step cannot throw a cast error; it breaks out only
      // when no view with view_line exists.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new WeatherForecastFortyRemindCardBinding((LinearLayout) rootView,
          llAssistIconContainer, rvForecastNotice, tvForecastDescription, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with view_line missing and the other three present, the text is the fixed prefix
    // followed by the resource name for R.id.view_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
