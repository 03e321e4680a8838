/*
 * Wraps the custom_interstitial_ad layout, whose ConstraintLayout root holds a single
 * selfRenderView. inflate passes the inflated root to bind, which looks up that one child and
 * throws a NullPointerException naming its id if it is absent. A returned binding therefore always
 * has both fields set.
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
import com.zallarel.weather.ad.AnythinkSelfRenderView;

public final class CustomInterstitialAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnythinkSelfRenderView selfRenderView;

  public CustomInterstitialAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnythinkSelfRenderView selfRenderView) {
    this.rootView = rootView;
    this.selfRenderView = selfRenderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_interstitial_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInterstitialAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selfRenderView;
      // A child with this id but another view class throws ClassCastException on assignment
      // instead of reaching the missing-id path.
      AnythinkSelfRenderView selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomInterstitialAdBinding((ConstraintLayout) rootView, selfRenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
