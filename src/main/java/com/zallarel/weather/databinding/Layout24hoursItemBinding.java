/*
 * Binds the layout_24hours_item layout to typed fields for its ConstraintLayout root and five
 * child views, including a RoundCornerText and a RelativeLayout. inflate builds the tree and
 * passes it to bind. bind resolves the five ids in order and either returns a full binding or
 * throws, naming the first id not found.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.RoundCornerText;
import com.zallarel.weather.R;

public final class Layout24hoursItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerText aqiChecked;

  @NonNull
  public final RelativeLayout aqiContainer;

  @NonNull
  public final ImageView aqiUncheck;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView temperature;

  public Layout24hoursItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerText aqiChecked, @NonNull RelativeLayout aqiContainer,
      @NonNull ImageView aqiUncheck, @NonNull ImageView icon, @NonNull TextView temperature) {
    this.rootView = rootView;
    this.aqiChecked = aqiChecked;
    this.aqiContainer = aqiContainer;
    this.aqiUncheck = aqiUncheck;
    this.icon = icon;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout24hoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout24hoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root for bind; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_24hours_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when this is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout24hoursItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Lookups go aqi_checked, aqi_container, aqi_uncheck, icon, temperature. A null at any step
    // breaks out with id set to that step's id, so a layout lacking both icon and temperature
    // reports icon.
    missingId: {
      id = R.id.aqi_checked;
      RoundCornerText aqiChecked = ViewBindings.findChildViewById(rootView, id);
      if (aqiChecked == null) {
        break missingId;
      }

      id = R.id.aqi_container;
      RelativeLayout aqiContainer = ViewBindings.findChildViewById(rootView, id);
      if (aqiContainer == null) {
        break missingId;
      }

      id = R.id.aqi_uncheck;
      ImageView aqiUncheck = ViewBindings.findChildViewById(rootView, id);
      if (aqiUncheck == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException.
      return new Layout24hoursItemBinding((ConstraintLayout) rootView, aqiChecked, aqiContainer,
          aqiUncheck, icon, temperature);
    }
    // The resource name, of the form package:id/entry, is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
