/*
 * Binds the include_frog_mine_experience layout, a LinearLayout root with six TextViews whose ids
 * are tv_weather_days followed by the suffixes 2 through 6. inflate produces the tree, optionally
 * attaches it, and passes it to bind. bind resolves each TextView in suffix order and builds the
 * binding only when all six are present. The fields are final and set once in the constructor, so
 * a binding keeps referring to the same views for its lifetime.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class IncludeFrogMineExperienceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWeatherDays;

  @NonNull
  public final TextView tvWeatherDays2;

  @NonNull
  public final TextView tvWeatherDays3;

  @NonNull
  public final TextView tvWeatherDays4;

  @NonNull
  public final TextView tvWeatherDays5;

  @NonNull
  public final TextView tvWeatherDays6;

  public IncludeFrogMineExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWeatherDays, @NonNull TextView tvWeatherDays2,
      @NonNull TextView tvWeatherDays3, @NonNull TextView tvWeatherDays4,
      @NonNull TextView tvWeatherDays5, @NonNull TextView tvWeatherDays6) {
    this.rootView = rootView;
    this.tvWeatherDays = tvWeatherDays;
    this.tvWeatherDays2 = tvWeatherDays2;
    this.tvWeatherDays3 = tvWeatherDays3;
    this.tvWeatherDays4 = tvWeatherDays4;
    this.tvWeatherDays5 = tvWeatherDays5;
    this.tvWeatherDays6 = tvWeatherDays6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFrogMineExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFrogMineExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_frog_mine_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFrogMineExperienceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Lookups follow the id suffix order, the unsuffixed one first and then 2 to 6. If
    // tv_weather_days4 is absent, the first three succeed, id is left at R.id.tv_weather_days4,
    // and control jumps past the return.
    missingId: {
      id = R.id.tv_weather_days;
      TextView tvWeatherDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDays == null) {
        break missingId;
      }

      id = R.id.tv_weather_days2;
      TextView tvWeatherDays2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDays2 == null) {
        break missingId;
      }

      id = R.id.tv_weather_days3;
      TextView tvWeatherDays3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDays3 == null) {
        break missingId;
      }

      id = R.id.tv_weather_days4;
      TextView tvWeatherDays4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDays4 == null) {
        break missingId;
      }

      id = R.id.tv_weather_days5;
      TextView tvWeatherDays5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDays5 == null) {
        break missingId;
      }

      id = R.id.tv_weather_days6;
      TextView tvWeatherDays6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDays6 == null) {
        break missingId;
      }

      return new IncludeFrogMineExperienceBinding((LinearLayout) rootView, tvWeatherDays,
          tvWeatherDays2, tvWeatherDays3, tvWeatherDays4, tvWeatherDays5, tvWeatherDays6);
    }
    // The resource name is looked up only on this failure path, so a successful bind does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
