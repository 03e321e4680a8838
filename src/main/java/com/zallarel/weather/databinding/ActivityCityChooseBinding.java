/*
 * Wraps the activity_city_choose layout in an object whose sixteen final fields hold its views,
 * with a FrameLayout root. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds every child by id in alphabetical order of id name and calls the constructor only
 * when all fifteen lookups succeed. A layout edit that drops, renames or retypes one of these ids
 * therefore fails at bind time, not at first use: a missing id raises a NullPointerException
 * naming it, and a changed view type fails on assignment to the declared type.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityCityChooseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button btnAdjustLocate;

  @NonNull
  public final Button btnReLocate;

  @NonNull
  public final ConstraintLayout clLocationCityContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llHotCityContainer;

  @NonNull
  public final LinearLayout locationTipsView;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final RecyclerView rvSearchCity;

  /**
   * Typed only as View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocationCity;

  /**
   * Stores the references as passed, with no checks; bind is the path that ensures each is
   * non-null and was found under the same root.
   */
  public ActivityCityChooseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Button btnAdjustLocate,
      @NonNull Button btnReLocate, @NonNull ConstraintLayout clLocationCityContainer,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llActionContainer, @NonNull LinearLayout llHotCityContainer,
      @NonNull LinearLayout locationTipsView, @NonNull RecyclerView rvProvince,
      @NonNull RecyclerView rvSearchCity, @NonNull View topView, @NonNull TextView tvCancel,
      @NonNull TextView tvLocationCity) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnAdjustLocate = btnAdjustLocate;
    this.btnReLocate = btnReLocate;
    this.clLocationCityContainer = clLocationCityContainer;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivLocation = ivLocation;
    this.llActionContainer = llActionContainer;
    this.llHotCityContainer = llHotCityContainer;
    this.locationTipsView = locationTipsView;
    this.rvProvince = rvProvince;
    this.rvSearchCity = rvSearchCity;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvLocationCity = tvLocationCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no container layout params until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only provides layout params and bind
    // always receives the layout's own root. When attachToParent is true the root is added by
    // hand, so parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_city_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view just missed.
    // Only the first gap is reported: if both et_search and tv_cancel are absent, the message
    // names et_search, since it comes earlier in the order, and the lookups after it never run.
    missingId: {
      id = R.id.backgroundImage;
      // findChildViewById returns a result typed by the target variable, so an id now bound to a
      // different view class fails on this assignment rather than on the null check.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_adjustLocate;
      Button btnAdjustLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustLocate == null) {
        break missingId;
      }

      id = R.id.btn_reLocate;
      Button btnReLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnReLocate == null) {
        break missingId;
      }

      id = R.id.cl_location_city_container;
      ConstraintLayout clLocationCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLocationCityContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.ll_hot_city_container;
      LinearLayout llHotCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotCityContainer == null) {
        break missingId;
      }

      id = R.id.locationTipsView;
      LinearLayout locationTipsView = ViewBindings.findChildViewById(rootView, id);
      if (locationTipsView == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.rv_search_city;
      RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCity == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCityChooseBinding((FrameLayout) rootView, backgroundImage, btnAdjustLocate,
          btnReLocate, clLocationCityContainer, etSearch, ivClear, ivLocation, llActionContainer,
          llHotCityContainer, locationTipsView, rvProvince, rvSearchCity, topView, tvCancel,
          tvLocationCity);
    }
    // Maps the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
