/*
 * Wraps the custom_home_tab layout: a shadowLayout plus four tab groups, each with a
 * RelativeLayout, an ImageView and a TextView, and a badge view and content LinearLayout for the
 * mine tab. Inflation flows through inflate into bind, which resolves all fifteen children by id
 * in declaration order. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. Callers then reach each tab's
 * container, icon and label directly through the public final fields.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

public final class CustomHomeTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final RelativeLayout tabCloud;

  @NonNull
  public final ImageView tabCloudImg;

  @NonNull
  public final TextView tabCloudTx;

  @NonNull
  public final RelativeLayout tabHelper;

  @NonNull
  public final ImageView tabHelperImg;

  @NonNull
  public final TextView tabHelperTx;

  @NonNull
  public final RelativeLayout tabMine;

  /**
   * Declared as plain View, so whatever view class carries the tab_mine_badge id in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View tabMineBadge;

  @NonNull
  public final LinearLayout tabMineContent;

  @NonNull
  public final ImageView tabMineImg;

  @NonNull
  public final TextView tabMineTx;

  @NonNull
  public final RelativeLayout tabWeather;

  @NonNull
  public final ImageView tabWeatherImg;

  @NonNull
  public final TextView tabWeatherTx;

  public CustomHomeTabBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull RelativeLayout tabCloud,
      @NonNull ImageView tabCloudImg, @NonNull TextView tabCloudTx,
      @NonNull RelativeLayout tabHelper, @NonNull ImageView tabHelperImg,
      @NonNull TextView tabHelperTx, @NonNull RelativeLayout tabMine, @NonNull View tabMineBadge,
      @NonNull LinearLayout tabMineContent, @NonNull ImageView tabMineImg,
      @NonNull TextView tabMineTx, @NonNull RelativeLayout tabWeather,
      @NonNull ImageView tabWeatherImg, @NonNull TextView tabWeatherTx) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.tabCloud = tabCloud;
    this.tabCloudImg = tabCloudImg;
    this.tabCloudTx = tabCloudTx;
    this.tabHelper = tabHelper;
    this.tabHelperImg = tabHelperImg;
    this.tabHelperTx = tabHelperTx;
    this.tabMine = tabMine;
    this.tabMineBadge = tabMineBadge;
    this.tabMineContent = tabMineContent;
    this.tabMineImg = tabMineImg;
    this.tabMineTx = tabMineTx;
    this.tabWeather = tabWeather;
    this.tabWeatherImg = tabWeatherImg;
    this.tabWeatherTx = tabWeatherTx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent layout params and leaves it detached, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params, and attachToRoot stays
    // false. Attaching happens below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still set
    // to the view that was not found. Lookups run in declaration order, so if tab_cloud_img and
    // tab_mine_tx are both missing, only tab_cloud_img is reported.
    missingId: {
      id = R.id.shadowLayout;
      // findChildViewById searches beneath the root, and the root itself is not matched. A view of
      // the wrong class under this id throws ClassCastException on assignment rather than reaching
      // the missing-id path.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tab_cloud;
      RelativeLayout tabCloud = ViewBindings.findChildViewById(rootView, id);
      if (tabCloud == null) {
        break missingId;
      }

      id = R.id.tab_cloud_img;
      ImageView tabCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (tabCloudImg == null) {
        break missingId;
      }

      id = R.id.tab_cloud_tx;
      TextView tabCloudTx = ViewBindings.findChildViewById(rootView, id);
      if (tabCloudTx == null) {
        break missingId;
      }

      id = R.id.tab_helper;
      RelativeLayout tabHelper = ViewBindings.findChildViewById(rootView, id);
      if (tabHelper == null) {
        break missingId;
      }

      id = R.id.tab_helper_img;
      ImageView tabHelperImg = ViewBindings.findChildViewById(rootView, id);
      if (tabHelperImg == null) {
        break missingId;
      }

      id = R.id.tab_helper_tx;
      TextView tabHelperTx = ViewBindings.findChildViewById(rootView, id);
      if (tabHelperTx == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      RelativeLayout tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_mine_badge;
      // Any view class is accepted for the badge, so only a missing id can fail this step.
      View tabMineBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabMineBadge == null) {
        break missingId;
      }

      id = R.id.tab_mine_content;
      LinearLayout tabMineContent = ViewBindings.findChildViewById(rootView, id);
      if (tabMineContent == null) {
        break missingId;
      }

      id = R.id.tab_mine_img;
      ImageView tabMineImg = ViewBindings.findChildViewById(rootView, id);
      if (tabMineImg == null) {
        break missingId;
      }

      id = R.id.tab_mine_tx;
      TextView tabMineTx = ViewBindings.findChildViewById(rootView, id);
      if (tabMineTx == null) {
        break missingId;
      }

      id = R.id.tab_weather;
      RelativeLayout tabWeather = ViewBindings.findChildViewById(rootView, id);
      if (tabWeather == null) {
        break missingId;
      }

      id = R.id.tab_weather_img;
      ImageView tabWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (tabWeatherImg == null) {
        break missingId;
      }

      id = R.id.tab_weather_tx;
      TextView tabWeatherTx = ViewBindings.findChildViewById(rootView, id);
      if (tabWeatherTx == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all fifteen
      // lookups have succeeded.
      return new CustomHomeTabBinding((FrameLayout) rootView, shadowLayout, tabCloud, tabCloudImg,
          tabCloudTx, tabHelper, tabHelperImg, tabHelperTx, tabMine, tabMineBadge, tabMineContent,
          tabMineImg, tabMineTx, tabWeather, tabWeatherImg, tabWeatherTx);
    }
    // getResourceName turns the numeric id into its package:type/name form. Only the first missing
    // view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
