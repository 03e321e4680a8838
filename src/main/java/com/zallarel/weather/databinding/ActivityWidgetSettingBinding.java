/*
 * Binds the activity_widget_setting layout, whose LinearLayout root holds a tab strip, an included
 * title bar, a top view and a ViewPager2. Callers inflate through either inflate overload, which
 * feeds the root into bind, or pass an existing root to bind. bind resolves the four children in
 * order, wrapping the title bar include in a TitleBarLayoutBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zallarel.weather.R;

public final class ActivityWidgetSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabWidget;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 vpWidget;

  public ActivityWidgetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabWidget, @NonNull TitleBarLayoutBinding titleBar,
      @NonNull View topView, @NonNull ViewPager2 vpWidget) {
    this.rootView = rootView;
    this.tabWidget = tabWidget;
    this.titleBar = titleBar;
    this.topView = topView;
    this.vpWidget = vpWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the following check attaches the root only when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_widget_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, leaving id at the failing id for the
    // error message after it.
    missingId: {
      id = R.id.tab_widget;
      TabLayout tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's view is only checked for presence here, then handed to
      // TitleBarLayoutBinding.bind, and its binding replaces the raw view in the field.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp_widget;
      ViewPager2 vpWidget = ViewBindings.findChildViewById(rootView, id);
      if (vpWidget == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityWidgetSettingBinding((LinearLayout) rootView, tabWidget, binding_titleBar,
          topView, vpWidget);
    }
    // If only vp_widget were missing, the three earlier lookups would pass, id would be
    // R.id.vp_widget, and the message would carry that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
