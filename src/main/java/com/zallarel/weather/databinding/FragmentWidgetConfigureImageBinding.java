/*
 * Binds the fragment_widget_configure_image layout, a FrameLayout root containing one Banner, to
 * typed fields. The inflate overloads build the layout and hand it to bind. bind finds the Banner
 * by the widget_banner id and either returns a binding with both fields set or throws a
 * NullPointerException carrying the id's resource name.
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

import com.zallarel.weather.R;
import com.youth.banner.Banner;

public final class FragmentWidgetConfigureImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner widgetBanner;

  public FragmentWidgetConfigureImageBinding(@NonNull FrameLayout rootView,
      @NonNull Banner widgetBanner) {
    this.rootView = rootView;
    this.widgetBanner = widgetBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetConfigureImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetConfigureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_configure_image, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetConfigureImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_banner;
      Banner widgetBanner = ViewBindings.findChildViewById(rootView, id);
      if (widgetBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentWidgetConfigureImageBinding((FrameLayout) rootView, widgetBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
