/*
 * Binds the activity_widget_update_frequency layout, whose LinearLayout root holds four
 * LinearLayout and ImageView pairs with ids carrying 15, 30, 60 and 180, plus a back image and a
 * title container. Both inflate overloads end in bind. bind resolves ten children by id in a fixed
 * order and builds the instance only if all are present. The title here is a plain
 * ConstraintLayout found by id rather than an included binding. A missing child raises a
 * NullPointerException naming its id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityWidgetUpdateFrequencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView duration15Img;

  @NonNull
  public final LinearLayout duration15View;

  @NonNull
  public final ImageView duration180Img;

  @NonNull
  public final LinearLayout duration180View;

  @NonNull
  public final ImageView duration30Img;

  @NonNull
  public final LinearLayout duration30View;

  @NonNull
  public final ImageView duration60Img;

  @NonNull
  public final LinearLayout duration60View;

  @NonNull
  public final ImageView goBack;

  /**
   * Here title is the ConstraintLayout found by R.id.title itself, not a TitleBarLayoutBinding, so
   * callers work with the view directly.
   */
  @NonNull
  public final ConstraintLayout title;

  public ActivityWidgetUpdateFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView duration15Img, @NonNull LinearLayout duration15View,
      @NonNull ImageView duration180Img, @NonNull LinearLayout duration180View,
      @NonNull ImageView duration30Img, @NonNull LinearLayout duration30View,
      @NonNull ImageView duration60Img, @NonNull LinearLayout duration60View,
      @NonNull ImageView goBack, @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.duration15Img = duration15Img;
    this.duration15View = duration15View;
    this.duration180Img = duration180Img;
    this.duration180View = duration180View;
    this.duration30Img = duration30Img;
    this.duration30View = duration30View;
    this.duration60Img = duration60Img;
    this.duration60View = duration60View;
    this.goBack = goBack;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetUpdateFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetUpdateFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone controls attachment below.
    View root = inflater.inflate(R.layout.activity_widget_update_frequency, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetUpdateFrequencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order 15, 180, 30, 60 rather than numeric order, so if both the 30 and
      // 180 views were missing, the error would name duration_180_img, the one reached first.
      id = R.id.duration_15_img;
      ImageView duration15Img = ViewBindings.findChildViewById(rootView, id);
      if (duration15Img == null) {
        break missingId;
      }

      id = R.id.duration_15_view;
      LinearLayout duration15View = ViewBindings.findChildViewById(rootView, id);
      if (duration15View == null) {
        break missingId;
      }

      id = R.id.duration_180_img;
      ImageView duration180Img = ViewBindings.findChildViewById(rootView, id);
      if (duration180Img == null) {
        break missingId;
      }

      id = R.id.duration_180_view;
      LinearLayout duration180View = ViewBindings.findChildViewById(rootView, id);
      if (duration180View == null) {
        break missingId;
      }

      id = R.id.duration_30_img;
      ImageView duration30Img = ViewBindings.findChildViewById(rootView, id);
      if (duration30Img == null) {
        break missingId;
      }

      id = R.id.duration_30_view;
      LinearLayout duration30View = ViewBindings.findChildViewById(rootView, id);
      if (duration30View == null) {
        break missingId;
      }

      id = R.id.duration_60_img;
      ImageView duration60Img = ViewBindings.findChildViewById(rootView, id);
      if (duration60Img == null) {
        break missingId;
      }

      id = R.id.duration_60_view;
      LinearLayout duration60View = ViewBindings.findChildViewById(rootView, id);
      if (duration60View == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires a LinearLayout root, or it
      // throws ClassCastException.
      return new ActivityWidgetUpdateFrequencyBinding((LinearLayout) rootView, duration15Img,
          duration15View, duration180Img, duration180View, duration30Img, duration30View,
          duration60Img, duration60View, goBack, title);
    }
    // id still holds the last id assigned, which is the one that failed, so the message names
    // exactly that view's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
