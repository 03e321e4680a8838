/*
 * Binds the views of the widget_feature layout to typed fields, so callers reach each part of the
 * widget without doing their own id lookups. A caller either inflates the layout through one of
 * the inflate overloads, which both finish in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child in a fixed order and builds the holder only if every one
 * is found. The first missing id ends the search and is reported by its resource name in a
 * NullPointerException. Once built, the holder's fields are final and point into the same view
 * tree that getRoot returns.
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
 * Holds one reference per required view of the layout, plus the root. The constructor only
 * assigns, so the fields point at the live views of the bound tree, and changes made through a
 * field show up in that tree.
 */
public final class WidgetFeatureBinding implements ViewBinding {
  /**
   * Root of the bound tree, set from bind's cast, so the layout's top element must be a
   * FrameLayout for a binding to exist.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWidgetDividerContainer;

  @NonNull
  public final ImageView ivWidgetAqi;

  @NonNull
  public final ImageView ivWidgetColorBackground;

  @NonNull
  public final ImageView ivWidgetDivider;

  /**
   * The First, Second and Third suffixes mark three parallel sets, each with an image, time, high
   * and low texts, a divider text and a LinearLayout container. The constructor and bind list
   * every member of each set by hand, so a view added to one set must be added in all three places
   * to stay in step.
   */
  @NonNull
  public final ImageView ivWidgetFeatureWeatherFirst;

  @NonNull
  public final ImageView ivWidgetFeatureWeatherSecond;

  @NonNull
  public final ImageView ivWidgetFeatureWeatherThird;

  @NonNull
  public final ImageView ivWidgetImgBackground;

  @NonNull
  public final ImageView ivWidgetLocation;

  @NonNull
  public final ImageView ivWidgetWeather;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llWidgetFirstWeatherContainer;

  @NonNull
  public final LinearLayout llWidgetSecondWeatherContainer;

  @NonNull
  public final LinearLayout llWidgetThirdWeatherContainer;

  /**
   * Declared as FrameLayout despite its rl prefix. bind stores the lookup result in a FrameLayout
   * variable, so the layout must use a FrameLayout, or a subclass of it, for this id; any other
   * view type makes bind fail with ClassCastException.
   */
  @NonNull
  public final FrameLayout rlWidgetAqiContainer;

  /**
   * Unlike the field above, this rl-prefixed view is a RelativeLayout, so prefixes here do not
   * reliably tell the type; check the declared type before casting or replacing it.
   */
  @NonNull
  public final RelativeLayout rlWidgetRefreshLayout;

  @NonNull
  public final TextView tvWidgetAqi;

  /**
   * Held as a TextClock rather than a plain TextView, so callers can reach its time-format methods
   * without a cast. The layout must declare a TextClock for this id.
   */
  @NonNull
  public final TextClock tvWidgetDate;

  @NonNull
  public final TextView tvWidgetFeatureDividerFirst;

  @NonNull
  public final TextView tvWidgetFeatureDividerSecond;

  @NonNull
  public final TextView tvWidgetFeatureDividerThird;

  @NonNull
  public final TextView tvWidgetFeatureTempHighFirst;

  @NonNull
  public final TextView tvWidgetFeatureTempHighSecond;

  @NonNull
  public final TextView tvWidgetFeatureTempHighThird;

  @NonNull
  public final TextView tvWidgetFeatureTempLowFirst;

  @NonNull
  public final TextView tvWidgetFeatureTempLowSecond;

  @NonNull
  public final TextView tvWidgetFeatureTempLowThird;

  @NonNull
  public final TextView tvWidgetFeatureTimeFirst;

  @NonNull
  public final TextView tvWidgetFeatureTimeSecond;

  @NonNull
  public final TextView tvWidgetFeatureTimeThird;

  @NonNull
  public final TextView tvWidgetLocation;

  @NonNull
  public final TextView tvWidgetLunarDate;

  @NonNull
  public final TextView tvWidgetTemp;

  @NonNull
  public final TextView tvWidgetWeather;

  /**
   * Found by id among rootView's descendants like every other field, so it is a separate view from
   * rootView even though both act as outer containers.
   */
  @NonNull
  public final RelativeLayout widgetParentContainer;

  /**
   * Takes the root and the 36 child views in the same order as the fields. It stores each
   * reference as given and checks nothing, so the non-null guarantees rest on the caller. bind is
   * the path that has verified each view before calling it.
   */
  public WidgetFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWidgetDividerContainer, @NonNull ImageView ivWidgetAqi,
      @NonNull ImageView ivWidgetColorBackground, @NonNull ImageView ivWidgetDivider,
      @NonNull ImageView ivWidgetFeatureWeatherFirst,
      @NonNull ImageView ivWidgetFeatureWeatherSecond,
      @NonNull ImageView ivWidgetFeatureWeatherThird, @NonNull ImageView ivWidgetImgBackground,
      @NonNull ImageView ivWidgetLocation, @NonNull ImageView ivWidgetWeather,
      @NonNull LinearLayout llInfoContainer, @NonNull LinearLayout llLocationContainer,
      @NonNull LinearLayout llWidgetFirstWeatherContainer,
      @NonNull LinearLayout llWidgetSecondWeatherContainer,
      @NonNull LinearLayout llWidgetThirdWeatherContainer,
      @NonNull FrameLayout rlWidgetAqiContainer, @NonNull RelativeLayout rlWidgetRefreshLayout,
      @NonNull TextView tvWidgetAqi, @NonNull TextClock tvWidgetDate,
      @NonNull TextView tvWidgetFeatureDividerFirst,
      @NonNull TextView tvWidgetFeatureDividerSecond,
      @NonNull TextView tvWidgetFeatureDividerThird,
      @NonNull TextView tvWidgetFeatureTempHighFirst,
      @NonNull TextView tvWidgetFeatureTempHighSecond,
      @NonNull TextView tvWidgetFeatureTempHighThird,
      @NonNull TextView tvWidgetFeatureTempLowFirst,
      @NonNull TextView tvWidgetFeatureTempLowSecond,
      @NonNull TextView tvWidgetFeatureTempLowThird,
      @NonNull TextView tvWidgetFeatureTimeFirst, @NonNull TextView tvWidgetFeatureTimeSecond,
      @NonNull TextView tvWidgetFeatureTimeThird, @NonNull TextView tvWidgetLocation,
      @NonNull TextView tvWidgetLunarDate, @NonNull TextView tvWidgetTemp,
      @NonNull TextView tvWidgetWeather, @NonNull RelativeLayout widgetParentContainer) {
    this.rootView = rootView;
    this.flWidgetDividerContainer = flWidgetDividerContainer;
    this.ivWidgetAqi = ivWidgetAqi;
    this.ivWidgetColorBackground = ivWidgetColorBackground;
    this.ivWidgetDivider = ivWidgetDivider;
    this.ivWidgetFeatureWeatherFirst = ivWidgetFeatureWeatherFirst;
    this.ivWidgetFeatureWeatherSecond = ivWidgetFeatureWeatherSecond;
    this.ivWidgetFeatureWeatherThird = ivWidgetFeatureWeatherThird;
    this.ivWidgetImgBackground = ivWidgetImgBackground;
    this.ivWidgetLocation = ivWidgetLocation;
    this.ivWidgetWeather = ivWidgetWeather;
    this.llInfoContainer = llInfoContainer;
    this.llLocationContainer = llLocationContainer;
    this.llWidgetFirstWeatherContainer = llWidgetFirstWeatherContainer;
    this.llWidgetSecondWeatherContainer = llWidgetSecondWeatherContainer;
    this.llWidgetThirdWeatherContainer = llWidgetThirdWeatherContainer;
    this.rlWidgetAqiContainer = rlWidgetAqiContainer;
    this.rlWidgetRefreshLayout = rlWidgetRefreshLayout;
    this.tvWidgetAqi = tvWidgetAqi;
    this.tvWidgetDate = tvWidgetDate;
    this.tvWidgetFeatureDividerFirst = tvWidgetFeatureDividerFirst;
    this.tvWidgetFeatureDividerSecond = tvWidgetFeatureDividerSecond;
    this.tvWidgetFeatureDividerThird = tvWidgetFeatureDividerThird;
    this.tvWidgetFeatureTempHighFirst = tvWidgetFeatureTempHighFirst;
    this.tvWidgetFeatureTempHighSecond = tvWidgetFeatureTempHighSecond;
    this.tvWidgetFeatureTempHighThird = tvWidgetFeatureTempHighThird;
    this.tvWidgetFeatureTempLowFirst = tvWidgetFeatureTempLowFirst;
    this.tvWidgetFeatureTempLowSecond = tvWidgetFeatureTempLowSecond;
    this.tvWidgetFeatureTempLowThird = tvWidgetFeatureTempLowThird;
    this.tvWidgetFeatureTimeFirst = tvWidgetFeatureTimeFirst;
    this.tvWidgetFeatureTimeSecond = tvWidgetFeatureTimeSecond;
    this.tvWidgetFeatureTimeThird = tvWidgetFeatureTimeThird;
    this.tvWidgetLocation = tvWidgetLocation;
    this.tvWidgetLunarDate = tvWidgetLunarDate;
    this.tvWidgetTemp = tvWidgetTemp;
    this.tvWidgetWeather = tvWidgetWeather;
    this.widgetParentContainer = widgetParentContainer;
  }

  /**
   * Returns the same FrameLayout that bind received, not a new view, so this is the view to add to
   * a hierarchy or hand on.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by passing null and false, so the root is left unattached. With no
   * parent, the inflater also builds no layout parameters from the root's layout_ attributes.
   */
  @NonNull
  public static WidgetFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; a null parent then throws NullPointerException.
   */
  @NonNull
  public static WidgetFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root instead of parent. A non-null parent still supplies the root's layout parameters,
    // and the root is added by hand below.
    View root = inflater.inflate(R.layout.widget_feature, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated roots and roots passed in directly go
    // through the same checks.
    return bind(root);
  }

  /**
   * rootView must be the top of a widget_feature tree, a FrameLayout, holding every required id; a
   * partial layout is rejected. The method either returns a fully filled holder or throws, and
   * never returns null.
   */
  @NonNull
  public static WidgetFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: normal completion is the return at its end, and every break jumps past it to
    // the error code, with id still holding the view that was not found. For example, if
    // iv_widget_aqi is absent, the first lookup succeeds, id is set to R.id.iv_widget_aqi, that
    // lookup returns null, and the break carries this id to the message.
    missingId: {
      // Lookups run in the constructor's argument order and stop at the first null. If two ids are
      // missing, only the earlier one is reported, and the later one surfaces only after the first
      // is restored.
      id = R.id.fl_widget_divider_container;
      FrameLayout flWidgetDividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWidgetDividerContainer == null) {
        break missingId;
      }

      id = R.id.iv_widget_aqi;
      ImageView ivWidgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetAqi == null) {
        break missingId;
      }

      id = R.id.iv_widget_color_background;
      ImageView ivWidgetColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetColorBackground == null) {
        break missingId;
      }

      id = R.id.iv_widget_divider;
      ImageView ivWidgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetDivider == null) {
        break missingId;
      }

      id = R.id.iv_widget_feature_weather_first;
      ImageView ivWidgetFeatureWeatherFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetFeatureWeatherFirst == null) {
        break missingId;
      }

      id = R.id.iv_widget_feature_weather_second;
      ImageView ivWidgetFeatureWeatherSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetFeatureWeatherSecond == null) {
        break missingId;
      }

      id = R.id.iv_widget_feature_weather_third;
      ImageView ivWidgetFeatureWeatherThird = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetFeatureWeatherThird == null) {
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

      id = R.id.iv_widget_weather;
      ImageView ivWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetWeather == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_widget_first_weather_container;
      LinearLayout llWidgetFirstWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetFirstWeatherContainer == null) {
        break missingId;
      }

      id = R.id.ll_widget_second_weather_container;
      LinearLayout llWidgetSecondWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetSecondWeatherContainer == null) {
        break missingId;
      }

      id = R.id.ll_widget_third_weather_container;
      LinearLayout llWidgetThirdWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetThirdWeatherContainer == null) {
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

      // Assigned to a TextClock variable, so a view of another type under this id fails here with
      // ClassCastException rather than through the null check.
      id = R.id.tv_widget_date;
      TextClock tvWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDate == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_divider_first;
      TextView tvWidgetFeatureDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureDividerFirst == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_divider_second;
      TextView tvWidgetFeatureDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureDividerSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_divider_third;
      TextView tvWidgetFeatureDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureDividerThird == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_temp_high_first;
      TextView tvWidgetFeatureTempHighFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTempHighFirst == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_temp_high_second;
      TextView tvWidgetFeatureTempHighSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTempHighSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_temp_high_third;
      TextView tvWidgetFeatureTempHighThird = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTempHighThird == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_temp_low_first;
      TextView tvWidgetFeatureTempLowFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTempLowFirst == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_temp_low_second;
      TextView tvWidgetFeatureTempLowSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTempLowSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_temp_low_third;
      TextView tvWidgetFeatureTempLowThird = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTempLowThird == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_time_first;
      TextView tvWidgetFeatureTimeFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTimeFirst == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_time_second;
      TextView tvWidgetFeatureTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_widget_feature_time_third;
      TextView tvWidgetFeatureTimeThird = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetFeatureTimeThird == null) {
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

      id = R.id.tv_widget_temp;
      TextView tvWidgetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTemp == null) {
        break missingId;
      }

      id = R.id.tv_widget_weather;
      TextView tvWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetWeather == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 36 ids resolved to views of their
      // declared types.
      id = R.id.widget_parent_container;
      RelativeLayout widgetParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetParentContainer == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded, so a root of the wrong
      // type passes all the id checks and then throws ClassCastException here.
      return new WidgetFeatureBinding((FrameLayout) rootView, flWidgetDividerContainer, ivWidgetAqi,
          ivWidgetColorBackground, ivWidgetDivider, ivWidgetFeatureWeatherFirst,
          ivWidgetFeatureWeatherSecond, ivWidgetFeatureWeatherThird, ivWidgetImgBackground,
          ivWidgetLocation, ivWidgetWeather, llInfoContainer, llLocationContainer,
          llWidgetFirstWeatherContainer, llWidgetSecondWeatherContainer,
          llWidgetThirdWeatherContainer, rlWidgetAqiContainer, rlWidgetRefreshLayout, tvWidgetAqi,
          tvWidgetDate, tvWidgetFeatureDividerFirst, tvWidgetFeatureDividerSecond,
          tvWidgetFeatureDividerThird, tvWidgetFeatureTempHighFirst,
          tvWidgetFeatureTempHighSecond, tvWidgetFeatureTempHighThird,
          tvWidgetFeatureTempLowFirst, tvWidgetFeatureTempLowSecond,
          tvWidgetFeatureTempLowThird, tvWidgetFeatureTimeFirst, tvWidgetFeatureTimeSecond,
          tvWidgetFeatureTimeThird, tvWidgetLocation, tvWidgetLunarDate, tvWidgetTemp,
          tvWidgetWeather, widgetParentContainer);
    }
    // Turns the numeric id into its full resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException if the id has no name in these resources, and that
    // exception would replace the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException with a fixed prefix, so the missing view is
    // identified only by the resource name appended to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
