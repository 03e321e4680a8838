/*
 * Gives typed access to one item_widget_list_clock card. Its ShadowLayout root holds a FrameLayout
 * container, two image views, a LabelTextView and two text views. inflate builds the tree and
 * defers to bind. bind resolves the six children in a fixed order and calls the constructor. It
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ItemWidgetListClockBinding implements ViewBinding {
  /**
   * The card's root is a ShadowLayout, which is what getRoot returns and what bind casts the given
   * view to.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flClockContainer;

  @NonNull
  public final ImageView ivWidgetClockColor;

  @NonNull
  public final ImageView ivWidgetClockPreview;

  @NonNull
  public final LabelTextView tvLabel;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvWidgetDesc;

  public ItemWidgetListClockBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flClockContainer, @NonNull ImageView ivWidgetClockColor,
      @NonNull ImageView ivWidgetClockPreview, @NonNull LabelTextView tvLabel,
      @NonNull TextView tvSetting, @NonNull TextView tvWidgetDesc) {
    this.rootView = rootView;
    this.flClockContainer = flClockContainer;
    this.ivWidgetClockColor = ivWidgetClockColor;
    this.ivWidgetClockPreview = ivWidgetClockPreview;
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
  public static ItemWidgetListClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the card itself. Attaching is done below and fails
    // with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_widget_list_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is fl_clock_container, iv_widget_clock_color, iv_widget_clock_preview, tv_label,
   * tv_setting, tv_widget_desc. If only tv_widget_desc is missing, the first five succeed, id ends
   * as R.id.tv_widget_desc and the message names it.
   */
  @NonNull
  public static ItemWidgetListClockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.fl_clock_container;
      FrameLayout flClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (flClockContainer == null) {
        break missingId;
      }

      id = R.id.iv_widget_clock_color;
      ImageView ivWidgetClockColor = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetClockColor == null) {
        break missingId;
      }

      id = R.id.iv_widget_clock_preview;
      ImageView ivWidgetClockPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetClockPreview == null) {
        break missingId;
      }

      // tv_label, tv_setting and tv_widget_desc are the same R.id values the calendar card looks
      // up, so they are resolved only within this root and never reach views of another card.
      id = R.id.tv_label;
      // The assignment casts the found view, so anything under tv_label that is not a
      // LabelTextView throws ClassCastException here.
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

      // The ShadowLayout cast runs only after all six children were found; a root of another class
      // throws ClassCastException here.
      return new ItemWidgetListClockBinding((ShadowLayout) rootView, flClockContainer,
          ivWidgetClockColor, ivWidgetClockPreview, tvLabel, tvSetting, tvWidgetDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
