/*
 * Holds typed references to the views of the activity_location_guide layout: a RelativeLayout root
 * with a SolidButton, a LottieAnimationView, a LinearLayout, a plain View and a TextView. Both
 * inflate overloads end in bind, which checks the five required children by id in a fixed order.
 * It throws on the first absent one, or else returns an object whose fields are all set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zallarel.components.button.SolidButton;
import com.zallarel.weather.R;

public final class ActivityLocationGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SolidButton btnLocate;

  @NonNull
  public final LottieAnimationView ivLocation;

  @NonNull
  public final LinearLayout locationTipsView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAddCity;

  public ActivityLocationGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull SolidButton btnLocate, @NonNull LottieAnimationView ivLocation,
      @NonNull LinearLayout locationTipsView, @NonNull View topView,
      @NonNull TextView tvAddCity) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.ivLocation = ivLocation;
    this.locationTipsView = locationTipsView;
    this.topView = topView;
    this.tvAddCity = tvAddCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // must receive; parent only lends layout params. When attachToParent is true, parent must not
    // be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_location_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if iv_location is missing, the message ends with a name like
    // package:id/iv_location.
    missingId: {
      id = R.id.btn_locate;
      SolidButton btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.iv_location;
      LottieAnimationView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.locationTipsView;
      LinearLayout locationTipsView = ViewBindings.findChildViewById(rootView, id);
      if (locationTipsView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_add_city;
      TextView tvAddCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCity == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a rootView that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityLocationGuideBinding((RelativeLayout) rootView, btnLocate, ivLocation,
          locationTipsView, topView, tvAddCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
