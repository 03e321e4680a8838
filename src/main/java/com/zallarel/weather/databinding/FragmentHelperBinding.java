/*
 * Binds the fragment_helper layout, a ConstraintLayout root holding an ImageView, a plain View, a
 * RelativeLayout, a SwipeRefreshLayout and a RecyclerView, plus two included layouts exposed as
 * their own binding objects. bind resolves each id in a fixed order. For error_layout and
 * title_bar it first finds the container view, then wraps it with NetworkErrorLayoutBinding.bind
 * or TitleBarWeatherLayoutBinding.bind, so their children are reached through errorLayout and
 * titleBar. Any id that is not found ends the lookup and raises NullPointerException naming that
 * id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentHelperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View bgCover;

  /**
   * A nested binding for the view with id error_layout, not that view itself; its own fields lead
   * to the included layout's children.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding for the view with id title_bar.
   */
  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  public FragmentHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull View bgCover,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull RelativeLayout errorView,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull RecyclerView rv,
      @NonNull TitleBarWeatherLayoutBinding titleBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bgCover = bgCover;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.mRefreshLayout = mRefreshLayout;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the explicit attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several ids are missing, the first one in this order is
    // reported.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bgCover;
      // Typed as a plain View, so a view of any class with id bgCover satisfies this lookup.
      View bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Only the container of the included layout is located here; its children are resolved by
      // the nested bind below.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs before errorView is looked up, so anything it throws propagates ahead
      // of the checks on later ids.
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Same pattern as the error layout: the container is found by id, then wrapped in its own
      // binding.
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      // The cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new FragmentHelperBinding((ConstraintLayout) rootView, backgroundImage, bgCover,
          binding_errorLayout, errorView, mRefreshLayout, rv, binding_titleBar);
    }
    // id holds the id of the first lookup that returned null; the ids checked inside the nested
    // binds never reach this variable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
