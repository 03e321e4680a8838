/*
 * Holds typed references to the views of the popup_commute_time layout: a LinearLayout root, two
 * TextViews and a TimeWheelLayout. inflate creates the tree and delegates to bind, which resolves
 * each child by id before constructing the instance, so no field can be null.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.zallarel.weather.R;

public final class PopupCommuteTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TimeWheelLayout wheelLayout;

  public PopupCommuteTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TimeWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller decides where the root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ids tv_cancel, tv_sure and wheel_layout are app-wide R constants also used by other
    // layouts. The search below is limited to this root's subtree, so matching views in other
    // layouts cannot be picked up.
    View root = inflater.inflate(R.layout.popup_commute_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommuteTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its search, so on a break id still holds the id that
    // failed and can be named in the exception.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheel_layout;
      TimeWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // If the root element of popup_commute_time is not a LinearLayout, this cast throws
      // ClassCastException.
      return new PopupCommuteTimeBinding((LinearLayout) rootView, tvCancel, tvSure, wheelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
