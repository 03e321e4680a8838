/*
 * Binds the activity_background_settings layout under a ConstraintLayout root: a nested
 * NetworkErrorLayoutBinding, a RelativeLayout, an ImageView, a RecyclerView and a
 * ConstraintLayout. bind starts with the included error_layout and wraps it, then resolves the
 * remaining four ids in order and builds the object. The first id not found is named in a
 * NullPointerException. Both inflate overloads build the tree and finish in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityBackgroundSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included error_layout rather than a View; errorView is a separate
   * RelativeLayout with its own id.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout title;

  public ActivityBackgroundSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull RelativeLayout errorView,
      @NonNull ImageView goBack, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.goBack = goBack;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller is responsible for placing getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout root that bind casts. parent may be
    // null unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_background_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is created even when a later
      // missing id means the outer object is never built.
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order follows the constructor: root, nested binding, then errorView, goBack,
      // recyclerView and title.
      return new ActivityBackgroundSettingsBinding((ConstraintLayout) rootView, binding_errorLayout,
          errorView, goBack, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
