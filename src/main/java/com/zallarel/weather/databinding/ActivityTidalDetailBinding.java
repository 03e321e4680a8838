/*
 * Binds the required views of the activity_tidal_detail layout to typed final fields, so callers
 * use fields instead of their own id lookups. Both inflate methods inflate the layout and end in
 * bind, and bind can also be called on a root that is already inflated. bind looks up each
 * required child in a fixed order and wraps the included error layout in its own
 * NetworkErrorLayoutBinding. Only after every lookup succeeds does it call the constructor. On the
 * first id it cannot find, it throws a NullPointerException naming that resource.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.weather.R;
import com.zallarel.weather.tidal.FixLinearLayoutCompat;
import com.zallarel.weather.tidal.TidalHorizontalScrollView;
import com.zallarel.weather.tidal.TidalView;

/**
 * Holds one reference per required view; every field is final and set once by the constructor, so
 * a binding never switches to other views.
 */
public final class ActivityTidalDetailBinding implements ViewBinding {
  /**
   * Supplied by the caller of bind and cast there, so the layout's top-level view must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bgCover;

  /**
   * This is a nested binding, not a view: bind builds it from the view found under
   * R.id.error_layout, and that layout's children are reached through its fields.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final FrameLayout flErrorContainer;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llFishLocation;

  @NonNull
  public final RecyclerView rvTopCalendar;

  @NonNull
  public final ConstraintLayout tidalTrendContainer;

  @NonNull
  public final TidalHorizontalScrollView tidalTrendScroll;

  @NonNull
  public final TextView tidalUnit;

  @NonNull
  public final TidalView tidalView;

  @NonNull
  public final LinearLayout tideTicksContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final FixLinearLayoutCompat trendFixLayout;

  @NonNull
  public final ViewPager2 vpTidal;

  /**
   * Stores the arguments as given and checks none of them; only bind guarantees non-null views, so
   * a direct caller must pass fully resolved views.
   */
  public ActivityTidalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bgCover,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull FrameLayout flErrorContainer,
      @NonNull ImageView goBack, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llFishLocation,
      @NonNull RecyclerView rvTopCalendar, @NonNull ConstraintLayout tidalTrendContainer,
      @NonNull TidalHorizontalScrollView tidalTrendScroll, @NonNull TextView tidalUnit,
      @NonNull TidalView tidalView, @NonNull LinearLayout tideTicksContainer,
      @NonNull TextView title, @NonNull FrameLayout titleBar,
      @NonNull FixLinearLayoutCompat trendFixLayout, @NonNull ViewPager2 vpTidal) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgCover = bgCover;
    this.errorLayout = errorLayout;
    this.flErrorContainer = flErrorContainer;
    this.goBack = goBack;
    this.ivSelect = ivSelect;
    this.llContentContainer = llContentContainer;
    this.llFishLocation = llFishLocation;
    this.rvTopCalendar = rvTopCalendar;
    this.tidalTrendContainer = tidalTrendContainer;
    this.tidalTrendScroll = tidalTrendScroll;
    this.tidalUnit = tidalUnit;
    this.tidalView = tidalView;
    this.tideTicksContainer = tideTicksContainer;
    this.title = title;
    this.titleBar = titleBar;
    this.trendFixLayout = trendFixLayout;
    this.vpTidal = vpTidal;
  }

  /**
   * Returns the same root instance on every call, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout params are not generated
   * from a parent, and the caller adds the root to a hierarchy.
   */
  @NonNull
  public static ActivityTidalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTidalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With a parent, LayoutInflater then only uses it to build
    // layout params and returns the inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_tidal_detail, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. It does no inflation and attaches nothing,
   * and a view of another layout fails at the first id it lacks.
   */
  @NonNull
  public static ActivityTidalDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The last statement inside the block returns, so the code after the block runs only after a
    // break. Each lookup assigns id first, so id names the lookup that just failed.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bgCover;
      View bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, so an error inside it comes
      // from NetworkErrorLayoutBinding.bind before the later ids are checked.
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.fl_error_container;
      FrameLayout flErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_fish_location;
      LinearLayout llFishLocation = ViewBindings.findChildViewById(rootView, id);
      if (llFishLocation == null) {
        break missingId;
      }

      id = R.id.rv_top_calendar;
      RecyclerView rvTopCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvTopCalendar == null) {
        break missingId;
      }

      id = R.id.tidal_trend_container;
      ConstraintLayout tidalTrendContainer = ViewBindings.findChildViewById(rootView, id);
      if (tidalTrendContainer == null) {
        break missingId;
      }

      id = R.id.tidal_trend_scroll;
      TidalHorizontalScrollView tidalTrendScroll = ViewBindings.findChildViewById(rootView, id);
      if (tidalTrendScroll == null) {
        break missingId;
      }

      id = R.id.tidal_unit;
      TextView tidalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tidalUnit == null) {
        break missingId;
      }

      id = R.id.tidalView;
      TidalView tidalView = ViewBindings.findChildViewById(rootView, id);
      if (tidalView == null) {
        break missingId;
      }

      id = R.id.tide_ticks_container;
      LinearLayout tideTicksContainer = ViewBindings.findChildViewById(rootView, id);
      if (tideTicksContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trendFixLayout;
      FixLinearLayoutCompat trendFixLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendFixLayout == null) {
        break missingId;
      }

      id = R.id.vp_tidal;
      ViewPager2 vpTidal = ViewBindings.findChildViewById(rootView, id);
      if (vpTidal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityTidalDetailBinding((ConstraintLayout) rootView, backgroundImage, bgCover,
          binding_errorLayout, flErrorContainer, goBack, ivSelect, llContentContainer,
          llFishLocation, rvTopCalendar, tidalTrendContainer, tidalTrendScroll, tidalUnit, tidalView,
          tideTicksContainer, title, titleBar, trendFixLayout, vpTidal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing title
    // bar is reported as an id/title_bar entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and also escapes from both inflate methods; no binding is
    // returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
