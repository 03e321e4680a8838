/*
 * Exposes the views of the activity_widget_configure layout: a nested ConstraintLayout, a bottom
 * LinearLayout container, a preview FrameLayout, a tab strip, a ViewPager2, an apply text view and
 * three image views. The inflate overloads create the layout and always finish in bind. bind
 * resolves all nine children by id in a fixed order before building the instance. The outermost
 * root is kept as rootView and returned from getRoot, while clConfigureRoot is a separate child
 * found by its own id. Any absent child stops binding with a NullPointerException that names it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zallarel.weather.R;

public final class ActivityWidgetConfigureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by R.id.cl_configure_root, distinct from rootView, which is the
   * layout's own root.
   */
  @NonNull
  public final ConstraintLayout clConfigureRoot;

  @NonNull
  public final LinearLayout llWidgetConfigureBottomContainer;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final TabLayout tabWidget;

  @NonNull
  public final TextView tvWidgetApply;

  /**
   * Looked up by R.id.vpWidget, whereas the widget setting screen finds its pager by
   * R.id.vp_widget, so the two layouts use different id names for their pagers.
   */
  @NonNull
  public final ViewPager2 vpWidget;

  @NonNull
  public final ImageView widgetBackground;

  @NonNull
  public final ImageView widgetColorPreview;

  @NonNull
  public final ImageView widgetImgPreview;

  public ActivityWidgetConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConfigureRoot,
      @NonNull LinearLayout llWidgetConfigureBottomContainer,
      @NonNull FrameLayout previewLayout, @NonNull TabLayout tabWidget,
      @NonNull TextView tvWidgetApply, @NonNull ViewPager2 vpWidget,
      @NonNull ImageView widgetBackground, @NonNull ImageView widgetColorPreview,
      @NonNull ImageView widgetImgPreview) {
    this.rootView = rootView;
    this.clConfigureRoot = clConfigureRoot;
    this.llWidgetConfigureBottomContainer = llWidgetConfigureBottomContainer;
    this.previewLayout = previewLayout;
    this.tabWidget = tabWidget;
    this.tvWidgetApply = tvWidgetApply;
    this.vpWidget = vpWidget;
    this.widgetBackground = widgetBackground;
    this.widgetColorPreview = widgetColorPreview;
    this.widgetImgPreview = widgetImgPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_widget_configure, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetConfigureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id holding the id that failed;
    // later ids are never checked, so only one missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.cl_configure_root;
      ConstraintLayout clConfigureRoot = ViewBindings.findChildViewById(rootView, id);
      if (clConfigureRoot == null) {
        break missingId;
      }

      id = R.id.ll_widget_configure_bottom_container;
      LinearLayout llWidgetConfigureBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetConfigureBottomContainer == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.tab_widget;
      TabLayout tabWidget = ViewBindings.findChildViewById(rootView, id);
      if (tabWidget == null) {
        break missingId;
      }

      id = R.id.tv_widget_apply;
      TextView tvWidgetApply = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetApply == null) {
        break missingId;
      }

      id = R.id.vpWidget;
      ViewPager2 vpWidget = ViewBindings.findChildViewById(rootView, id);
      if (vpWidget == null) {
        break missingId;
      }

      id = R.id.widget_background;
      ImageView widgetBackground = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      id = R.id.widget_color_preview;
      ImageView widgetColorPreview = ViewBindings.findChildViewById(rootView, id);
      if (widgetColorPreview == null) {
        break missingId;
      }

      id = R.id.widget_img_preview;
      ImageView widgetImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (widgetImgPreview == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityWidgetConfigureBinding((ConstraintLayout) rootView, clConfigureRoot,
          llWidgetConfigureBottomContainer, previewLayout, tabWidget, tvWidgetApply, vpWidget,
          widgetBackground, widgetColorPreview, widgetImgPreview);
    }
    // With, for example, tab_widget missing, id is still R.id.tab_widget and the thrown message
    // ends with its package:type/entry name; getResourceName throws Resources.NotFoundException
    // instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
