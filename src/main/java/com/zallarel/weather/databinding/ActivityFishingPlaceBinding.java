/*
 * Collects the views of activity_fishing_place, a LinearLayout-rooted screen with a title bar, an
 * app bar inside a coordinator container, a place list, a no-data block and an error container.
 * Four of its ten lookups yield included layouts (include_error_layout, title_bar,
 * view_place_filter and view_place_header), which bind converts into their own binding objects;
 * the rest are stored as found. inflate feeds bind, and bind either returns a complete instance or
 * throws, naming the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zallarel.weather.R;

public final class ActivityFishingPlaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final FrameLayout flErrorContainer;

  /**
   * Shares the NetworkErrorLayoutBinding type with the fishing screen, but each instance wraps the
   * view included in its own layout.
   */
  @NonNull
  public final NetworkErrorLayoutBinding includeErrorLayout;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvPlace;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  /**
   * The filter and header are held as nested binding objects, so their inner views are reached
   * through viewPlaceFilter and viewPlaceHeader rather than as fields of this class.
   */
  @NonNull
  public final IncludeFishingPlaceFilterBinding viewPlaceFilter;

  @NonNull
  public final ViewFishingPlaceHeaderBinding viewPlaceHeader;

  /**
   * Stores each argument as given; callers outside bind must pass views from the same tree
   * themselves, since nothing here checks that.
   */
  public ActivityFishingPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContainer,
      @NonNull FrameLayout flErrorContainer, @NonNull NetworkErrorLayoutBinding includeErrorLayout,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvPlace,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView,
      @NonNull IncludeFishingPlaceFilterBinding viewPlaceFilter,
      @NonNull ViewFishingPlaceHeaderBinding viewPlaceHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContainer = clContainer;
    this.flErrorContainer = flErrorContainer;
    this.includeErrorLayout = includeErrorLayout;
    this.llNoData = llNoData;
    this.rvPlace = rvPlace;
    this.titleBar = titleBar;
    this.topView = topView;
    this.viewPlaceFilter = viewPlaceFilter;
    this.viewPlaceHeader = viewPlaceHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishingPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishingPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's LayoutParams; attachToRoot false makes inflate
    // return the layout root itself.
    View root = inflater.inflate(R.layout.activity_fishing_place, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishingPlaceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go in the order below; if both cl_container and rv_place are absent, the message
    // names cl_container.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CoordinatorLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fl_error_container;
      FrameLayout flErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.include_error_layout;
      View includeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorLayout == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, before the remaining lookups, so
      // earlier nested bindings are still built when a later lookup fails.
      NetworkErrorLayoutBinding binding_includeErrorLayout = NetworkErrorLayoutBinding.bind(includeErrorLayout);

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_place;
      RecyclerView rvPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvPlace == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_place_filter;
      View viewPlaceFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceFilter == null) {
        break missingId;
      }
      // view_place_filter and view_place_header are included layouts, so each found view goes to
      // its own binding's bind instead of being stored directly.
      IncludeFishingPlaceFilterBinding binding_viewPlaceFilter = IncludeFishingPlaceFilterBinding.bind(viewPlaceFilter);

      id = R.id.view_place_header;
      View viewPlaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHeader == null) {
        break missingId;
      }
      ViewFishingPlaceHeaderBinding binding_viewPlaceHeader = ViewFishingPlaceHeaderBinding.bind(viewPlaceHeader);

      // The cast requires the root passed to bind to be a LinearLayout, matching the type of the
      // rootView field.
      return new ActivityFishingPlaceBinding((LinearLayout) rootView, appBarLayout, clContainer,
          flErrorContainer, binding_includeErrorLayout, llNoData, rvPlace, binding_titleBar,
          topView, binding_viewPlaceFilter, binding_viewPlaceHeader);
    }
    // getResourceName gives a package:id/entry name, for example one ending in id/rv_place when
    // the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
