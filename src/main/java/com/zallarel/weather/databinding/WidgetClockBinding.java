/*
 * Holds typed references to the views of the widget_clock layout, so callers can reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout and passes the
 * new tree to bind, or from bind called directly on a tree inflated elsewhere. bind resolves each
 * required child id under the root in a fixed order and builds the binding only when all of them
 * are found. The first absent id stops the search and is named in a NullPointerException. The root
 * itself must be a FrameLayout, because bind casts it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * View binding for the layout resource widget_clock.xml.
 */
public final class WidgetClockBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the view it receives to
   * this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivWidgetAqi;

  @NonNull
  public final ImageView ivWidgetColorBackground;

  @NonNull
  public final ImageView ivWidgetImgBackground;

  @NonNull
  public final ImageView ivWidgetLocation;

  @NonNull
  public final ImageView ivWidgetWarning;

  @NonNull
  public final ImageView ivWidgetWeather;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llWidgetShortTermContainer;

  @NonNull
  public final RelativeLayout rlCenterContainer;

  /**
   * Declared as a FrameLayout, so the layout must put this id on a FrameLayout or a subclass, or
   * the lookup in bind fails with a cast error.
   */
  @NonNull
  public final FrameLayout rlWidgetAqiContainer;

  @NonNull
  public final RelativeLayout rlWidgetRefreshLayout;

  @NonNull
  public final TextView tvWidgetAqi;

  /**
   * A TextClock, which keeps its displayed time current by itself once shown.
   */
  @NonNull
  public final TextClock tvWidgetClock;

  @NonNull
  public final TextClock tvWidgetDate;

  @NonNull
  public final TextView tvWidgetLocation;

  @NonNull
  public final TextView tvWidgetLunarDate;

  @NonNull
  public final TextView tvWidgetShortTerm;

  @NonNull
  public final TextView tvWidgetTemp;

  @NonNull
  public final TextView tvWidgetTempRange;

  @NonNull
  public final TextView tvWidgetWeather;

  @NonNull
  public final RelativeLayout widgetParentContainer;

  /**
   * Stores the given views without checking them; only bind guarantees that each one was actually
   * found.
   */
  public WidgetClockBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWidgetAqi,
      @NonNull ImageView ivWidgetColorBackground, @NonNull ImageView ivWidgetImgBackground,
      @NonNull ImageView ivWidgetLocation, @NonNull ImageView ivWidgetWarning,
      @NonNull ImageView ivWidgetWeather, @NonNull LinearLayout llLocationContainer,
      @NonNull LinearLayout llWidgetShortTermContainer, @NonNull RelativeLayout rlCenterContainer,
      @NonNull FrameLayout rlWidgetAqiContainer, @NonNull RelativeLayout rlWidgetRefreshLayout,
      @NonNull TextView tvWidgetAqi, @NonNull TextClock tvWidgetClock,
      @NonNull TextClock tvWidgetDate, @NonNull TextView tvWidgetLocation,
      @NonNull TextView tvWidgetLunarDate, @NonNull TextView tvWidgetShortTerm,
      @NonNull TextView tvWidgetTemp, @NonNull TextView tvWidgetTempRange,
      @NonNull TextView tvWidgetWeather, @NonNull RelativeLayout widgetParentContainer) {
    this.rootView = rootView;
    this.ivWidgetAqi = ivWidgetAqi;
    this.ivWidgetColorBackground = ivWidgetColorBackground;
    this.ivWidgetImgBackground = ivWidgetImgBackground;
    this.ivWidgetLocation = ivWidgetLocation;
    this.ivWidgetWarning = ivWidgetWarning;
    this.ivWidgetWeather = ivWidgetWeather;
    this.llLocationContainer = llLocationContainer;
    this.llWidgetShortTermContainer = llWidgetShortTermContainer;
    this.rlCenterContainer = rlCenterContainer;
    this.rlWidgetAqiContainer = rlWidgetAqiContainer;
    this.rlWidgetRefreshLayout = rlWidgetRefreshLayout;
    this.tvWidgetAqi = tvWidgetAqi;
    this.tvWidgetClock = tvWidgetClock;
    this.tvWidgetDate = tvWidgetDate;
    this.tvWidgetLocation = tvWidgetLocation;
    this.tvWidgetLunarDate = tvWidgetLunarDate;
    this.tvWidgetShortTerm = tvWidgetShortTerm;
    this.tvWidgetTemp = tvWidgetTemp;
    this.tvWidgetTempRange = tvWidgetTempRange;
    this.tvWidgetWeather = tvWidgetWeather;
    this.widgetParentContainer = widgetParentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static WidgetClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving attachment to the explicit addView below. The returned root is
    // therefore the layout's own root in both cases.
    View root = inflater.inflate(R.layout.widget_clock, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the return and falls through to
    // the exception with id still holding the failing resource.
    missingId: {
      id = R.id.iv_widget_aqi;
      // findChildViewById returns null when no view under rootView has this id. The result is
      // assigned to the declared type without a check, so a view of another class with this id
      // fails here with ClassCastException.
      ImageView ivWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetAqi == null) {
        break missingId;
      }

      id = R.id.iv_widget_color_background;
      ImageView ivWidgetColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetColorBackground == null) {
        break missingId;
      }

      id = R.id.iv_widget_img_background;
      ImageView ivWidgetImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetImgBackground == null) {
        break missingId;
      }

      id = R.id.iv_widget_location;
      ImageView ivWidgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetLocation == null) {
        break missingId;
      }

      id = R.id.iv_widget_warning;
      ImageView ivWidgetWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWarning == null) {
        break missingId;
      }

      id = R.id.iv_widget_weather;
      ImageView ivWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeather == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_widget_short_term_container;
      LinearLayout llWidgetShortTermContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetShortTermContainer == null) {
        break missingId;
      }

      id = R.id.rl_center_container;
      RelativeLayout rlCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterContainer == null) {
        break missingId;
      }

      id = R.id.rl_widget_aqi_container;
      FrameLayout rlWidgetAqiContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWidgetAqiContainer == null) {
        break missingId;
      }

      id = R.id.rl_widget_refresh_layout;
      RelativeLayout rlWidgetRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWidgetRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_widget_aqi;
      TextView tvWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetAqi == null) {
        break missingId;
      }

      id = R.id.tv_widget_clock;
      // Must be a TextClock in the layout; a plain TextView with this id would fail the implicit
      // cast.
      TextClock tvWidgetClock = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetClock == null) {
        break missingId;
      }

      id = R.id.tv_widget_date;
      TextClock tvWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDate == null) {
        break missingId;
      }

      id = R.id.tv_widget_location;
      TextView tvWidgetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLocation == null) {
        break missingId;
      }

      id = R.id.tv_widget_lunar_date;
      TextView tvWidgetLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLunarDate == null) {
        break missingId;
      }

      id = R.id.tv_widget_short_term;
      TextView tvWidgetShortTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetShortTerm == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp;
      TextView tvWidgetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTemp == null) {
        break missingId;
      }

      id = R.id.tv_widget_temp_range;
      TextView tvWidgetTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTempRange == null) {
        break missingId;
      }

      id = R.id.tv_widget_weather;
      TextView tvWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWeather == null) {
        break missingId;
      }

      id = R.id.widget_parent_container;
      RelativeLayout widgetParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetParentContainer == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root cast still throws ClassCastException if
      // the layout's root is not a FrameLayout, even when every child was found.
      return new WidgetClockBinding((FrameLayout) rootView, ivWidgetAqi, ivWidgetColorBackground,
          ivWidgetImgBackground, ivWidgetLocation, ivWidgetWarning, ivWidgetWeather,
          llLocationContainer, llWidgetShortTermContainer, rlCenterContainer,
          rlWidgetAqiContainer, rlWidgetRefreshLayout, tvWidgetAqi, tvWidgetClock, tvWidgetDate,
          tvWidgetLocation, tvWidgetLunarDate, tvWidgetShortTerm, tvWidgetTemp, tvWidgetTempRange,
          tvWidgetWeather, widgetParentContainer);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message identifies the view. For example, if only tv_widget_temp were absent, the earlier
    // lookups pass, id holds R.id.tv_widget_temp, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
