/*
 * Binds the activity_location_settings layout: a LinearLayout root holding a back button, a title
 * area, three LinearLayout rows and a TextView. Both inflate overloads funnel into bind, which
 * looks up the six required children in declaration order. It stops at the first absent child and
 * throws naming it; otherwise it returns an object whose fields all refer to views of that one
 * hierarchy.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityLocationSettingsBinding implements ViewBinding {
  /**
   * Top of the hierarchy and the value getRoot returns; bind supplies it by casting the view it
   * was given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final LinearLayout locationAdjustment;

  @NonNull
  public final LinearLayout locationHelp;

  @NonNull
  public final LinearLayout locationSet;

  @NonNull
  public final TextView poiTx;

  @NonNull
  public final ConstraintLayout title;

  public ActivityLocationSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull LinearLayout locationAdjustment, @NonNull LinearLayout locationHelp,
      @NonNull LinearLayout locationSet, @NonNull TextView poiTx,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.locationAdjustment = locationAdjustment;
    this.locationHelp = locationHelp;
    this.locationSet = locationSet;
    this.poiTx = poiTx;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself rather than parent, which is what
    // bind needs; parent still lends layout params. If attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    // With several views absent, only the first in this order is reported, checking go_back first
    // and title last.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.location_adjustment;
      LinearLayout locationAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (locationAdjustment == null) {
        break missingId;
      }

      id = R.id.location_help;
      LinearLayout locationHelp = ViewBindings.findChildViewById(rootView, id);
      if (locationHelp == null) {
        break missingId;
      }

      id = R.id.location_set;
      LinearLayout locationSet = ViewBindings.findChildViewById(rootView, id);
      if (locationSet == null) {
        break missingId;
      }

      id = R.id.poi_tx;
      TextView poiTx = ViewBindings.findChildViewById(rootView, id);
      if (poiTx == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLocationSettingsBinding((LinearLayout) rootView, goBack,
          locationAdjustment, locationHelp, locationSet, poiTx, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
