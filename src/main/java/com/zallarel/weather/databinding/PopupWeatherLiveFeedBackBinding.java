/*
 * Wraps the popup_weather_live_feed_back layout in typed final fields: a FrameLayout root, the
 * rv_option RecyclerView and the tv_cancel and tv_confirm text views. inflate creates the tree and
 * passes its root to bind. bind resolves the three IDs in order and returns a binding only when
 * all exist; otherwise it throws a NullPointerException naming the first absent one.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupWeatherLiveFeedBackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public PopupWeatherLiveFeedBackBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOption, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvOption = rvOption;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWeatherLiveFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWeatherLiveFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated FrameLayout is returned rather than
    // parent. When attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.popup_weather_live_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWeatherLiveFeedBackBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // Order matters for the error text. For example, with tv_cancel and tv_confirm both missing,
    // rv_option passes and tv_cancel fails. The exception names tv_cancel, and tv_confirm is never
    // searched.
    missingId: {
      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a FrameLayout.
      return new PopupWeatherLiveFeedBackBinding((FrameLayout) rootView, rvOption, tvCancel,
          tvConfirm);
    }
    // getResourceName maps the stored ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
