/*
 * Binds the fragment_main layout, a ConstraintLayout root holding an ImageView, a plain View, a
 * HomeWeatherRecyclerView, a LottieAnimationView, a second ConstraintLayout, and an included
 * layout exposed as CityIndicatorBinding. inflate builds the tree from the resource and hands it
 * to bind. bind looks up each id in turn and returns a binding only if every lookup succeeds;
 * otherwise it throws NullPointerException naming the first missing id. The city_indicator
 * container is wrapped by CityIndicatorBinding.bind, so its children are reached through
 * cityIndicator.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zallarel.weather.R;
import com.zallarel.weather.weather.home.HomeWeatherRecyclerView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bkgView;

  /**
   * A nested binding wrapping the view with id city_indicator, not the View itself.
   */
  @NonNull
  public final CityIndicatorBinding cityIndicator;

  @NonNull
  public final HomeWeatherRecyclerView cityRecyclerview;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * A separate ConstraintLayout found by id title_layout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bkgView,
      @NonNull CityIndicatorBinding cityIndicator,
      @NonNull HomeWeatherRecyclerView cityRecyclerview, @NonNull LottieAnimationView lottie,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bkgView = bkgView;
    this.cityIndicator = cityIndicator;
    this.cityRecyclerview = cityRecyclerview;
    this.lottie = lottie;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Typed as a plain View, so a view of any class with id bkg_view satisfies this lookup.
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
      // Runs before city_recyclerview is checked, so anything thrown inside the nested bind
      // surfaces before later ids are examined.
      CityIndicatorBinding binding_cityIndicator = CityIndicatorBinding.bind(cityIndicator);

      id = R.id.city_recyclerview;
      // The found view must be a HomeWeatherRecyclerView, or the assignment throws
      // ClassCastException.
      HomeWeatherRecyclerView cityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerview == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, backgroundImage, bkgView,
          binding_cityIndicator, cityRecyclerview, lottie, titleLayout);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
