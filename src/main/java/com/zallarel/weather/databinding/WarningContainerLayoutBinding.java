/*
 * Binds the warning_container_layout layout: a ConstraintLayout root and one Banner view from the
 * com.youth.banner library, found under the id warnBanner. The inflate overloads build the tree
 * and finish in bind, which can also wrap an existing tree.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.youth.banner.Banner;

public final class WarningContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as the Banner type, and bind assigns the lookup result to it. A view of another class
   * carrying the warnBanner id therefore fails with ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final Banner warnBanner;

  public WarningContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner warnBanner) {
    this.rootView = rootView;
    this.warnBanner = warnBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If the layout has no view with the id warnBanner, control leaves the block and the exception
    // message ends in :id/warnBanner.
    missingId: {
      id = R.id.warnBanner;
      Banner warnBanner = ViewBindings.findChildViewById(rootView, id);
      if (warnBanner == null) {
        break missingId;
      }

      return new WarningContainerLayoutBinding((ConstraintLayout) rootView, warnBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
