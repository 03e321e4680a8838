/*
 * Binds the item_widget_list_feature layout to typed fields for its ShadowLayout root and six
 * children: a FrameLayout container, two ImageViews, a LabelTextView and two TextViews. Inflating
 * goes through bind, which checks each id in turn and builds the binding only when every child is
 * found. The first id that fails is reported in a NullPointerException.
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

/**
 * When built through bind, every view field refers to a view found inside rootView, so callers can
 * use them without null checks.
 */
public final class ItemWidgetListFeatureBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flFeatureContainer;

  @NonNull
  public final ImageView ivWidgetFeatureColor;

  @NonNull
  public final ImageView ivWidgetFeaturePreview;

  @NonNull
  public final LabelTextView tvLabel;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvWidgetDesc;

  public ItemWidgetListFeatureBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flFeatureContainer, @NonNull ImageView ivWidgetFeatureColor,
      @NonNull ImageView ivWidgetFeaturePreview, @NonNull LabelTextView tvLabel,
      @NonNull TextView tvSetting, @NonNull TextView tvWidgetDesc) {
    this.rootView = rootView;
    this.flFeatureContainer = flFeatureContainer;
    this.ivWidgetFeatureColor = ivWidgetFeatureColor;
    this.ivWidgetFeaturePreview = ivWidgetFeaturePreview;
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
  public static ItemWidgetListFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build layout params from, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the new root itself, which bind needs, rather
    // than returning the parent.
    View root = inflater.inflate(R.layout.item_widget_list_feature, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetListFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The lookups run in field order, so if both tv_label and tv_widget_desc are absent, only
    // tv_label is reported.
    missingId: {
      id = R.id.fl_feature_container;
      FrameLayout flFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFeatureContainer == null) {
        break missingId;
      }

      id = R.id.iv_widget_feature_color;
      ImageView ivWidgetFeatureColor = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetFeatureColor == null) {
        break missingId;
      }

      id = R.id.iv_widget_feature_preview;
      ImageView ivWidgetFeaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetFeaturePreview == null) {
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

      // Reached only after all six lookups found their views; the root must actually be a
      // ShadowLayout for this cast to pass.
      return new ItemWidgetListFeatureBinding((ShadowLayout) rootView, flFeatureContainer,
          ivWidgetFeatureColor, ivWidgetFeaturePreview, tvLabel, tvSetting, tvWidgetDesc);
    }
    // Resolves the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
