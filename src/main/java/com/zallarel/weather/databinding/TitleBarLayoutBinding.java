/*
 * Holds direct references to the views of the title_bar_layout resource: a ConstraintLayout root
 * and six children found by ID. Both inflate overloads build the tree and end in bind, and bind
 * can also be called on a tree that already exists. bind looks up every required child before it
 * calls the constructor, so a binding it returns never holds a null field; a tree lacking any
 * child makes it throw instead.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * 自定义标题栏
 */
public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRightAction;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView ivRightAction;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRight;

  public TitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRightAction, @NonNull ImageView goBack,
      @NonNull ImageView ivRightAction, @NonNull ImageView locationIcon, @NonNull TextView title,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.flRightAction = flRightAction;
    this.goBack = goBack;
    this.ivRightAction = ivRightAction;
    this.locationIcon = locationIcon;
    this.title = title;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete type, so callers get a ConstraintLayout without a cast.
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent; parent only supplies layout params here. If attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Lookups run in this order and the first null leaves the block with id still set, so if
    // go_back and title are both missing only go_back is named.
    missingId: {
      id = R.id.fl_right_action;
      FrameLayout flRightAction = ViewBindings.findChildViewById(rootView, id);
      if (flRightAction == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.iv_right_action;
      ImageView ivRightAction = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAction == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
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

      // This cast requires the layout root to be a ConstraintLayout; another root class fails here
      // with a ClassCastException.
      return new TitleBarLayoutBinding((ConstraintLayout) rootView, flRightAction, goBack,
          ivRightAction, locationIcon, title, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
