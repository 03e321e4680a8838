/*
 * Binds the item_widget_list_hourly layout to typed fields for its ShadowLayout root and six
 * children: a FrameLayout, two ImageViews, a LabelTextView and two TextViews. Inflating hands the
 * root to bind, which searches for each id in order. It returns a binding only when all six are
 * found and otherwise throws with the name of the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lid.lib.LabelTextView;
import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

public final class ItemWidgetListHourlyBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flHourlyContainer;

  /**
   * This field and the next are filled from the iv_widget_feature_five_color and
   * iv_widget_feature_five_preview ids of this layout.
   */
  @NonNull
  public final ImageView ivWidgetFeatureFiveColor;

  @NonNull
  public final ImageView ivWidgetFeatureFivePreview;

  @NonNull
  public final LabelTextView tvLabel;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvWidgetDesc;

  public ItemWidgetListHourlyBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flHourlyContainer, @NonNull ImageView ivWidgetFeatureFiveColor,
      @NonNull ImageView ivWidgetFeatureFivePreview, @NonNull LabelTextView tvLabel,
      @NonNull TextView tvSetting, @NonNull TextView tvWidgetDesc) {
    this.rootView = rootView;
    this.flHourlyContainer = flHourlyContainer;
    this.ivWidgetFeatureFiveColor = ivWidgetFeatureFiveColor;
    this.ivWidgetFeatureFivePreview = ivWidgetFeatureFivePreview;
    this.tvLabel = tvLabel;
    this.tvSetting = tvSetting;
    this.tvWidgetDesc = tvWidgetDesc;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetListHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than parent, which bind
    // requires; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_widget_list_hourly, parent, false);
    if (attachToParent) {
      // addView on a null parent would throw, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetListHourlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A failed lookup leaves this block without reaching the return, keeping in id the value that
    // was not found.
    missingId: {
      id = R.id.fl_hourly_container;
      FrameLayout flHourlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHourlyContainer == null) {
        break missingId;
      }

      id = R.id.iv_widget_feature_five_color;
      ImageView ivWidgetFeatureFiveColor = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetFeatureFiveColor == null) {
        break missingId;
      }

      id = R.id.iv_widget_feature_five_preview;
      ImageView ivWidgetFeatureFivePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetFeatureFivePreview == null) {
        break missingId;
      }

      id = R.id.tv_label;
      LabelTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_widget_desc;
      TextView tvWidgetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetDesc == null) {
        break missingId;
      }

      // Reachable only when all six views exist; rootView must be a ShadowLayout or the cast
      // throws ClassCastException.
      return new ItemWidgetListHourlyBinding((ShadowLayout) rootView, flHourlyContainer,
          ivWidgetFeatureFiveColor, ivWidgetFeatureFivePreview, tvLabel, tvSetting, tvWidgetDesc);
    }
    // Converts the id into its package:id/entry name, for example one ending in
    // id/fl_hourly_container if the very first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
