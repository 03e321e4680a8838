/*
 * Holds typed references to the root ConstraintLayout of R.layout.activity_splash_ad and the
 * FrameLayout with id splash_ad_fragment inside it. inflate builds the layout and passes it to
 * bind. bind resolves that one view and either builds the holder or throws a NullPointerException
 * naming the missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivitySplashAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout splashAdFragment;

  public ActivitySplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout splashAdFragment) {
    this.rootView = rootView;
    this.splashAdFragment = splashAdFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given to the inflater only for layout parameters; attaching happens
    // through addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If splash_ad_fragment is absent, the break skips the constructor call and id still holds
      // this value for the error message.
      id = R.id.splash_ad_fragment;
      FrameLayout splashAdFragment = ViewBindings.findChildViewById(rootView, id);
      if (splashAdFragment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySplashAdBinding((ConstraintLayout) rootView, splashAdFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
