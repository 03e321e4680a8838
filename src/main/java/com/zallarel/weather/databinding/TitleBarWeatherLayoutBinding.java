/*
 * Binds the title_bar_weather_layout resource: a ConstraintLayout root with four ImageViews and
 * two TextViews, each resolved by ID. Each inflate overload inflates with attaching off, adds the
 * root to the parent when asked, and passes it to bind, which finds all six children before
 * calling the constructor. A tree missing any of them raises an exception rather than yielding a
 * partly filled binding.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class TitleBarWeatherLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRight;

  public TitleBarWeatherLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goBack,
      @NonNull ImageView ivRight, @NonNull ImageView locationIcon,
      @NonNull ImageView switchIcon, @NonNull TextView title, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.ivRight = ivRight;
    this.locationIcon = locationIcon;
    this.switchIcon = switchIcon;
    this.title = title;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.title_bar_weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarWeatherLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // When several views are missing, the exception names the earliest in this order; a tree
    // without both switch_icon and tv_right reports switch_icon.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new TitleBarWeatherLayoutBinding((ConstraintLayout) rootView, goBack, ivRight,
          locationIcon, switchIcon, title, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
