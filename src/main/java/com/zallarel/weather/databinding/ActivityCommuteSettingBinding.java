/*
 * Holds typed references to the views of the activity_commute_setting layout, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * title bar in its own binding, and calls the constructor only when every lookup succeeds. The
 * first missing view stops the lookup and ends in a NullPointerException naming that view's
 * resource. All fields are final and set once, so an instance always refers to the views it was
 * built from.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaImageView;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.weather.R;

public final class ActivityCommuteSettingBinding implements ViewBinding {
  /**
   * Root of the layout, also returned by getRoot; bind casts the view it receives to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaImageView ivCommuteNavigation;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final View ivDashLine;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llLicenseContainer;

  @NonNull
  public final LinearLayout llSettingContainer;

  @NonNull
  public final RecyclerView rvCarLicense;

  @NonNull
  public final RecyclerView rvPreference;

  /**
   * This is not the title bar view itself but a nested binding object that bind builds from the
   * title_bar view.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  /**
   * Typed as EditText despite its prefix, so the text the user enters for the car license is read
   * through this reference.
   */
  @NonNull
  public final EditText tvCarLicense;

  @NonNull
  public final AlphaTextView tvComplete;

  @NonNull
  public final TextView tvEndPoi;

  @NonNull
  public final TextView tvExpectEndTime;

  @NonNull
  public final TextView tvExpectStartTime;

  @NonNull
  public final TextView tvStartPoi;

  /**
   * Stores the views exactly as passed, with no checks of its own; bind is the path that ensures
   * each argument is non-null and was found under the same root.
   */
  public ActivityCommuteSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView ivCommuteNavigation, @NonNull ImageView ivCompany,
      @NonNull View ivDashLine, @NonNull View ivDivider, @NonNull ImageView ivHome,
      @NonNull LinearLayout llLicenseContainer, @NonNull LinearLayout llSettingContainer,
      @NonNull RecyclerView rvCarLicense, @NonNull RecyclerView rvPreference,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView, @NonNull EditText tvCarLicense,
      @NonNull AlphaTextView tvComplete, @NonNull TextView tvEndPoi,
      @NonNull TextView tvExpectEndTime, @NonNull TextView tvExpectStartTime,
      @NonNull TextView tvStartPoi) {
    this.rootView = rootView;
    this.ivCommuteNavigation = ivCommuteNavigation;
    this.ivCompany = ivCompany;
    this.ivDashLine = ivDashLine;
    this.ivDivider = ivDivider;
    this.ivHome = ivHome;
    this.llLicenseContainer = llLicenseContainer;
    this.llSettingContainer = llSettingContainer;
    this.rvCarLicense = rvCarLicense;
    this.rvPreference = rvPreference;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvCarLicense = tvCarLicense;
    this.tvComplete = tvComplete;
    this.tvEndPoi = tvEndPoi;
    this.tvExpectEndTime = tvExpectEndTime;
    this.tvExpectStartTime = tvExpectStartTime;
    this.tvStartPoi = tvStartPoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommuteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build LayoutParams from, so the root's
    // XML layout attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommuteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root;
    // attaching happens separately, because inflating with attachToRoot true would return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_commute_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommuteSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_commute_navigation;
      AlphaImageView ivCommuteNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivCommuteNavigation == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      View ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_license_container;
      LinearLayout llLicenseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLicenseContainer == null) {
        break missingId;
      }

      id = R.id.ll_setting_container;
      LinearLayout llSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSettingContainer == null) {
        break missingId;
      }

      id = R.id.rv_car_license;
      RecyclerView rvCarLicense = ViewBindings.findChildViewById(rootView, id);
      if (rvCarLicense == null) {
        break missingId;
      }

      id = R.id.rv_preference;
      RecyclerView rvPreference = ViewBindings.findChildViewById(rootView, id);
      if (rvPreference == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is found as a plain View and then handed to TitleBarLayoutBinding.bind,
      // which gives the field its nested binding type.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_car_license;
      EditText tvCarLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLicense == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AlphaTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_end_poi;
      TextView tvEndPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoi == null) {
        break missingId;
      }

      id = R.id.tv_expect_end_time;
      TextView tvExpectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_expect_start_time;
      TextView tvExpectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_poi;
      TextView tvStartPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoi == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityCommuteSettingBinding((LinearLayout) rootView, ivCommuteNavigation, ivCompany,
          ivDashLine, ivDivider, ivHome, llLicenseContainer, llSettingContainer, rvCarLicense,
          rvPreference, binding_titleBar, topView, tvCarLicense, tvComplete, tvEndPoi,
          tvExpectEndTime, tvExpectStartTime, tvStartPoi);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a package:id/entry name, for example one ending in id/iv_company when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
