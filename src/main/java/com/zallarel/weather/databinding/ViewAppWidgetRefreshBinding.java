/*
 * Binds view_app_widget_refresh, a FrameLayout root that wraps another FrameLayout and an
 * ImageView. inflate builds the tree and bind finds both children by ID, throwing with the missing
 * view's resource name if either is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

/**
 * 刷新天气按钮
 */
public final class ViewAppWidgetRefreshBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWidgetRefreshContainer;

  @NonNull
  public final ImageView ivWidgetRefresh;

  /**
   * The constructor checks nothing itself; bind is the path that confirms both views exist before
   * calling it.
   */
  public ViewAppWidgetRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWidgetRefreshContainer, @NonNull ImageView ivWidgetRefresh) {
    this.rootView = rootView;
    this.flWidgetRefreshContainer = flWidgetRefreshContainer;
    this.ivWidgetRefresh = ivWidgetRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppWidgetRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppWidgetRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so the inflated root, not the parent, reaches bind; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_app_widget_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppWidgetRefreshBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // If fl_widget_refresh_container is absent, iv_widget_refresh is never searched and the error
    // names the container.
    missingId: {
      id = R.id.fl_widget_refresh_container;
      FrameLayout flWidgetRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWidgetRefreshContainer == null) {
        break missingId;
      }

      id = R.id.iv_widget_refresh;
      ImageView ivWidgetRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetRefresh == null) {
        break missingId;
      }

      // Requires the root itself to be a FrameLayout, or the cast throws a ClassCastException.
      return new ViewAppWidgetRefreshBinding((FrameLayout) rootView, flWidgetRefreshContainer,
          ivWidgetRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
