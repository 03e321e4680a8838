/*
 * Wraps the forecast list screen's layout in typed references: a background image with a cover
 * view, a RecyclerView for the entries, an error container holding an included network-error
 * layout, a weather title bar and a top view. Inflation always goes through bind, which checks the
 * required ids in a fixed order and turns the two included layouts into nested bindings. The
 * resulting object has only final fields, so a fresh layout needs a fresh binding.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityForecastFortyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bgCover;

  /**
   * Binding of the included error layout, not the view itself, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final FrameLayout flErrorContainer;

  @NonNull
  public final RecyclerView rvForecastForty;

  /**
   * Uses the weather variant of the title bar binding, unlike screens that hold a
   * TitleBarLayoutBinding.
   */
  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  @NonNull
  public final View topView;

  public ActivityForecastFortyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bgCover,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull FrameLayout flErrorContainer,
      @NonNull RecyclerView rvForecastForty, @NonNull TitleBarWeatherLayoutBinding titleBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgCover = bgCover;
    this.errorLayout = errorLayout;
    this.flErrorContainer = flErrorContainer;
    this.rvForecastForty = rvForecastForty;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForecastFortyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForecastFortyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attach false gives the root proper layout params while keeping it as
    // the returned view; the manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_forecast_forty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForecastFortyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // The first lookup that returns null stops the sequence, so later ids such as
      // rv_forecast_forty are not checked and cannot be the one reported.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bgCover;
      View bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Built right after its null check, so bind on the error layout always gets a real view.
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.fl_error_container;
      FrameLayout flErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.rv_forecast_forty;
      RecyclerView rvForecastForty = ViewBindings.findChildViewById(rootView, id);
      if (rvForecastForty == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; a root of another type fails the FrameLayout
      // cast with ClassCastException.
      return new ActivityForecastFortyBinding((FrameLayout) rootView, backgroundImage, bgCover,
          binding_errorLayout, flErrorContainer, rvForecastForty, binding_titleBar, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
