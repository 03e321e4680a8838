/*
 * Binds the activity_home layout's container frames, tab view and interstitial holder to final
 * typed fields. inflate builds the tree and passes its root to bind. bind finds all four children
 * by id and returns the holder. If one is absent, bind throws an exception naming the first
 * missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.home.HomeTabView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HomeTabView homeTabView;

  @NonNull
  public final RelativeLayout interstitialContainer;

  @NonNull
  public final FrameLayout splashContainer;

  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull HomeTabView homeTabView, @NonNull RelativeLayout interstitialContainer,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.container = container;
    this.homeTabView = homeTabView;
    this.interstitialContainer = interstitialContainer;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent shape the layout parameters without attaching. The
    // explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.homeTabView;
      // The lookup casts to HomeTabView, so the layout must declare that class, or a subclass,
      // under this id; otherwise a ClassCastException is thrown here.
      HomeTabView homeTabView = ViewBindings.findChildViewById(rootView, id);
      if (homeTabView == null) {
        break missingId;
      }

      id = R.id.interstitialContainer;
      RelativeLayout interstitialContainer = ViewBindings.findChildViewById(rootView, id);
      if (interstitialContainer == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw after all
      // four children were found.
      return new ActivityHomeBinding((ConstraintLayout) rootView, container, homeTabView,
          interstitialContainer, splashContainer);
    }
    // The checks stop at the first gap, so only one missing id is ever reported; for example, if
    // container is absent, the other three are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
