/*
 * Holds typed references to the about-us screen's root LinearLayout, its policy, praise and
 * service containers, the title bar and the top view, so callers reach them without ID lookups.
 * Both inflate methods end in bind, which finds every view once, and the final fields never change
 * after that.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallarel.weather.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final LinearLayout praiseContainer;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  @NonNull
  public final View topView;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout policyContainer, @NonNull LinearLayout praiseContainer, @NonNull LinearLayout serviceContainer, @NonNull TitleBarWeatherLayoutBinding titleBar, @NonNull View topView) {
    this.rootView = rootView;
    this.policyContainer = policyContainer;
    this.praiseContainer = praiseContainer;
    this.serviceContainer = serviceContainer;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; when attachToParent is
    // set the root is added by hand, and the inflated root is bound either way.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found; with
    // all five present the method returns inside the block.
    missingId: {
      id = R.id.policy_container;
      LinearLayout policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.praise_container;
      LinearLayout praiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (praiseContainer == null) {
        break missingId;
      }

      id = R.id.service_container;
      LinearLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is a nested layout and gets its own binding before this one is built.
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, policyContainer, praiseContainer, serviceContainer, binding_titleBar, topView);
    }
    // Reached only through a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
