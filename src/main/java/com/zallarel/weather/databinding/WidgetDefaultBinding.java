/*
 * Holds typed references to the two image views of the widget_default layout, created by inflate
 * or by bind on an existing tree. bind looks up ivAddCity and then the background image, and it
 * builds the binding only when both exist. Otherwise it throws a NullPointerException that names
 * the first absent id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * View binding for the layout resource widget_default.xml.
 */
public final class WidgetDefaultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddCity;

  @NonNull
  public final ImageView ivWidgetDefaultBackground;

  public WidgetDefaultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddCity,
      @NonNull ImageView ivWidgetDefaultBackground) {
    this.rootView = rootView;
    this.ivAddCity = ivAddCity;
    this.ivWidgetDefaultBackground = ivWidgetDefaultBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and only when requested.
    View root = inflater.inflate(R.layout.widget_default, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking from this block skips the return and reaches the exception with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.iv_add_city;
      ImageView ivAddCity = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCity == null) {
        break missingId;
      }

      id = R.id.iv_widget_default_background;
      ImageView ivWidgetDefaultBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetDefaultBackground == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws even after both views were found.
      return new WidgetDefaultBinding((FrameLayout) rootView, ivAddCity,
          ivWidgetDefaultBackground);
    }
    // If ivAddCity is missing, the background lookup never runs and the message names iv_add_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
