/*
 * Binds the item_widget_list_feature_five layout to typed references for its ShadowLayout root and
 * six child views found by id. inflate creates the views and hands the new root to bind. bind
 * tries each id in a fixed order and either returns a binding holding all six references or
 * throws, naming the first id it could not find. No instance state changes after construction.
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

public final class ItemWidgetListFeatureFiveBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flFeatureFiveContainer;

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

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is a view it actually found.
   */
  public ItemWidgetListFeatureFiveBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flFeatureFiveContainer, @NonNull ImageView ivWidgetFeatureFiveColor,
      @NonNull ImageView ivWidgetFeatureFivePreview, @NonNull LabelTextView tvLabel,
      @NonNull TextView tvSetting, @NonNull TextView tvWidgetDesc) {
    this.rootView = rootView;
    this.flFeatureFiveContainer = flFeatureFiveContainer;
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
  public static ItemWidgetListFeatureFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListFeatureFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root, which is what bind must
    // search; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_widget_list_feature_five, parent, false);
    if (attachToParent) {
      // Runs only on request, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetListFeatureFiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A null from any lookup breaks here and skips the return. For example, if the first two views
    // are found but iv_widget_feature_five_preview is not, id holds that third id when control
    // leaves the block.
    missingId: {
      id = R.id.fl_feature_five_container;
      FrameLayout flFeatureFiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFeatureFiveContainer == null) {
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

      // The root is cast to ShadowLayout, so the layout's top element must be of that type.
      return new ItemWidgetListFeatureFiveBinding((ShadowLayout) rootView, flFeatureFiveContainer,
          ivWidgetFeatureFiveColor, ivWidgetFeatureFivePreview, tvLabel, tvSetting, tvWidgetDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
