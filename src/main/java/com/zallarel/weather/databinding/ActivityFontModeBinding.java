/*
 * Binds the font-mode screen's layout to typed view references, either by inflating the layout
 * resource or by wrapping a view tree that already exists. Both inflate overloads end in bind,
 * which resolves each required child by id, wraps the included title bar in its own binding, and
 * builds one instance whose fields never change. A caller inflates once, passes getRoot to the
 * host as its content, and reads the public fields afterwards.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.SolidButton;
import com.zallarel.weather.R;

public final class ActivityFontModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SolidButton btnSure;

  @NonNull
  public final ImageView ivFontMode;

  @NonNull
  public final LinearLayout llBiggerMode;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llStandardMode;

  /**
   * Holds the binding of the included title bar rather than the bare view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  public ActivityFontModeBinding(@NonNull LinearLayout rootView, @NonNull SolidButton btnSure,
      @NonNull ImageView ivFontMode, @NonNull LinearLayout llBiggerMode,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llStandardMode,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivFontMode = ivFontMode;
    this.llBiggerMode = llBiggerMode;
    this.llBottomContainer = llBottomContainer;
    this.llStandardMode = llStandardMode;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // keeps the return value the inflated root instead of the parent, which bind needs; attaching
    // is then done by hand. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_font_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Example: if btn_sure is found but iv_font_mode is not, id holds R.id.iv_font_mode at the
      // break, so that is the id reported and the later views are never looked up.
      id = R.id.btn_sure;
      SolidButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_font_mode;
      ImageView ivFontMode = ViewBindings.findChildViewById(rootView, id);
      if (ivFontMode == null) {
        break missingId;
      }

      id = R.id.ll_bigger_mode;
      LinearLayout llBiggerMode = ViewBindings.findChildViewById(rootView, id);
      if (llBiggerMode == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_standard_mode;
      LinearLayout llStandardMode = ViewBindings.findChildViewById(rootView, id);
      if (llStandardMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never receives a null view.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityFontModeBinding((LinearLayout) rootView, btnSure, ivFontMode,
          llBiggerMode, llBottomContainer, llStandardMode, binding_titleBar, topView);
    }
    // The full resource name, such as com.zallarel.weather:id/btn_sure, identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
