/*
 * Gives typed access to the activity_fishing layout: a background image and its cover, an error
 * container with an included network-error layout, a content area with a tab strip and a
 * ViewPager2, and a title bar. inflate only creates the view tree and delegates to bind. bind
 * checks ten child ids in order and turns the two included layouts, include_error_layout and
 * title_bar, into nested binding objects before constructing the instance. A missing id ends in a
 * NullPointerException that names it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zallarel.components.layout.AlphaRelativeLayout;
import com.zallarel.weather.R;

public final class ActivityFishingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bgCover;

  @NonNull
  public final FrameLayout flErrorContainer;

  /**
   * A nested binding built from include_error_layout, so the error layout's children are reached
   * through this object rather than as fields of this class.
   */
  @NonNull
  public final NetworkErrorLayoutBinding includeErrorLayout;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final AlphaRelativeLayout postAddLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Uses TitleBarWeatherLayoutBinding, a different title bar binding type from the one the
   * feedback and commute setting screens use.
   */
  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 vpFishing;

  /**
   * Assigns every argument unchanged; bind supplies the two nested bindings already built from
   * their included views.
   */
  public ActivityFishingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bgCover,
      @NonNull FrameLayout flErrorContainer, @NonNull NetworkErrorLayoutBinding includeErrorLayout,
      @NonNull LinearLayout llContentContainer, @NonNull AlphaRelativeLayout postAddLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBarWeatherLayoutBinding titleBar,
      @NonNull View topView, @NonNull ViewPager2 vpFishing) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgCover = bgCover;
    this.flErrorContainer = flErrorContainer;
    this.includeErrorLayout = includeErrorLayout;
    this.llContentContainer = llContentContainer;
    this.postAddLayout = postAddLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topView = topView;
    this.vpFishing = vpFishing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_fishing, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFishingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The ids mix camelCase names (backgroundImage, bgCover, postAddLayout) with snake_case ones;
    // each R.id constant matches its android:id exactly as written in the layout.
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
      // The nested bind runs right after its view is found and before the later lookups, so it
      // still runs even when a later required view, such as vp_fishing, turns out to be missing.
      NetworkErrorLayoutBinding binding_includeErrorLayout = NetworkErrorLayoutBinding.bind(includeErrorLayout);

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.postAddLayout;
      AlphaRelativeLayout postAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAddLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp_fishing;
      ViewPager2 vpFishing = ViewBindings.findChildViewById(rootView, id);
      if (vpFishing == null) {
        break missingId;
      }

      // Reached only with all ten views present; the cast throws ClassCastException unless the
      // root passed in is a ConstraintLayout.
      return new ActivityFishingBinding((ConstraintLayout) rootView, backgroundImage, bgCover,
          flErrorContainer, binding_includeErrorLayout, llContentContainer, postAddLayout,
          tabLayout, binding_titleBar, topView, vpFishing);
    }
    // Resolves the id of the failed lookup to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
