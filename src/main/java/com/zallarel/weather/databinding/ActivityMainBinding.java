/*
 * Binds the activity_main layout, whose ConstraintLayout root holds a background image, an overlay
 * view, a title area, a HomeWeatherRecyclerView, a LottieAnimationView, a FrameLayout and an
 * included city indicator. bind looks up each required child in order and throws naming the first
 * absent one. The included layout is wrapped in its own CityIndicatorBinding, so callers reach its
 * views through the cityIndicator field.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.HomeWeatherRecyclerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bkgView;

  /**
   * Not a view but the binding for the included layout, built by CityIndicatorBinding.bind from
   * the view found under R.id.city_indicator.
   */
  @NonNull
  public final CityIndicatorBinding cityIndicator;

  @NonNull
  public final HomeWeatherRecyclerView cityRecyclerview;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FrameLayout splashFragment;

  @NonNull
  public final ConstraintLayout titleLayout;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bkgView,
      @NonNull CityIndicatorBinding cityIndicator, @NonNull HomeWeatherRecyclerView cityRecyclerview,
      @NonNull LottieAnimationView lottie, @NonNull FrameLayout splashFragment,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bkgView = bkgView;
    this.cityIndicator = cityIndicator;
    this.cityRecyclerview = cityRecyclerview;
    this.lottie = lottie;
    this.splashFragment = splashFragment;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs, and the
    // addView below does the attaching. That step requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so after a break id names the missing view. For
    // example, it holds R.id.lottie when no LottieAnimationView is found, and the message shows
    // that id's full resource name.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bkg_view;
      View bkgView = ViewBindings.findChildViewById(rootView, id);
      if (bkgView == null) {
        break missingId;
      }

      id = R.id.city_indicator;
      View cityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cityIndicator == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the later lookups, so
      // anything CityIndicatorBinding.bind throws surfaces ahead of a missing lottie or
      // title_layout.
      CityIndicatorBinding binding_cityIndicator = CityIndicatorBinding.bind(cityIndicator);

      id = R.id.city_recyclerview;
      HomeWeatherRecyclerView cityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerview == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.splash_fragment;
      FrameLayout splashFragment = ViewBindings.findChildViewById(rootView, id);
      if (splashFragment == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, backgroundImage, bkgView,
          binding_cityIndicator, cityRecyclerview, lottie, splashFragment, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
