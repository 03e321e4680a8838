/*
 * Binds the city_live_weather_card layout, rooted at a ConstraintLayout, to its one required
 * child, the WeatherSummaryCard with the summary id. inflate creates the tree and hands its root
 * to bind. bind returns both references, or throws naming summary when no view with that id is
 * found.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.WeatherSummaryCard;

public final class CityLiveWeatherCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WeatherSummaryCard summary;

  public CityLiveWeatherCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeatherSummaryCard summary) {
    this.rootView = rootView;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityLiveWeatherCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityLiveWeatherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is never attached to in this call, so the returned view is
    // the card's own root rather than parent.
    View root = inflater.inflate(R.layout.city_live_weather_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityLiveWeatherCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.summary;
      // A view with the summary id that is not a WeatherSummaryCard throws ClassCastException at
      // this assignment, not the missing-view exception.
      WeatherSummaryCard summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new CityLiveWeatherCardBinding((ConstraintLayout) rootView, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
