/*
 * Binds a layout whose FrameLayout root contains an ATNativeView and an AnythinkSelfRenderView,
 * giving callers direct references to both. inflate builds the view and bind resolves the two
 * children by id in order. bind either returns the holder or throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.zallarel.weather.R;
import com.zallarel.weather.ad.AnythinkSelfRenderView;

public final class NativeAdExpressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ATNativeView atAdContainer;

  @NonNull
  public final AnythinkSelfRenderView selfRenderView;

  /**
   * The constructor stores its arguments without checks. Only bind ensures that both children
   * exist and have the declared types.
   */
  public NativeAdExpressBinding(@NonNull FrameLayout rootView,
      @NonNull ATNativeView atAdContainer, @NonNull AnythinkSelfRenderView selfRenderView) {
    this.rootView = rootView;
    this.atAdContainer = atAdContainer;
    this.selfRenderView = selfRenderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the view stays detached. The addView call below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdExpressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.atAdContainer;
      ATNativeView atAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (atAdContainer == null) {
        break missingId;
      }

      // selfRenderView is searched only after atAdContainer was found, so with both missing the
      // message names atAdContainer.
      id = R.id.selfRenderView;
      AnythinkSelfRenderView selfRenderView = ViewBindings.findChildViewById(rootView, id);
      if (selfRenderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // have already succeeded.
      return new NativeAdExpressBinding((FrameLayout) rootView, atAdContainer, selfRenderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
