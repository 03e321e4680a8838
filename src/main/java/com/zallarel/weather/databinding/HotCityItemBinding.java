/*
 * Binds the hot_city_item layout: a LinearLayout root holding six child views, among them two
 * buttons, two text views, an image and a RelativeLayout. inflate builds the view tree, optionally
 * adds it to a parent, and hands it to bind. bind looks up every child by id and only then
 * constructs the binding, so an instance always holds all six views. A layout that lacks any of
 * those ids fails at bind time with a NullPointerException naming that id, rather than later at
 * first use.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class HotCityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button adjustLocateBtn;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView locationCityName;

  @NonNull
  public final RelativeLayout locationCityView;

  @NonNull
  public final Button reLocateBtn;

  public HotCityItemBinding(@NonNull LinearLayout rootView, @NonNull Button adjustLocateBtn,
      @NonNull TextView cityName, @NonNull ImageView location, @NonNull TextView locationCityName,
      @NonNull RelativeLayout locationCityView, @NonNull Button reLocateBtn) {
    this.rootView = rootView;
    this.adjustLocateBtn = adjustLocateBtn;
    this.cityName = cityName;
    this.location = location;
    this.locationCityName = locationCityName;
    this.locationCityView = locationCityView;
    this.reLocateBtn = reLocateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a non-null parent still lets the inflater give the
    // root the parent's layout params. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.hot_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCityItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path, so lookups stop at the first
    // missing id in this order and later views are not checked. Reaching the return means all six
    // were found.
    missingId: {
      id = R.id.adjustLocateBtn;
      Button adjustLocateBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustLocateBtn == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_city_name;
      TextView locationCityName = ViewBindings.findChildViewById(rootView, id);
      if (locationCityName == null) {
        break missingId;
      }

      id = R.id.location_city_view;
      RelativeLayout locationCityView = ViewBindings.findChildViewById(rootView, id);
      if (locationCityView == null) {
        break missingId;
      }

      id = R.id.reLocateBtn;
      Button reLocateBtn = ViewBindings.findChildViewById(rootView, id);
      if (reLocateBtn == null) {
        break missingId;
      }

      return new HotCityItemBinding((LinearLayout) rootView, adjustLocateBtn, cityName, location,
          locationCityName, locationCityView, reLocateBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view; a missing city_name, for example, is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
