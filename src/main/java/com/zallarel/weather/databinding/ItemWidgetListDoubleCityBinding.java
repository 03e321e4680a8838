/*
 * Binds the item_widget_list_double_city layout to typed references: a ShadowLayout root and six
 * child views. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by id in a fixed order and returns an instance only if all six exist; otherwise it throws,
 * naming the first id it could not find.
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

public final class ItemWidgetListDoubleCityBinding implements ViewBinding {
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

  public ItemWidgetListDoubleCityBinding(@NonNull ShadowLayout rootView,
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
  public static ItemWidgetListDoubleCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListDoubleCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root;
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_widget_list_double_city, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetListDoubleCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block past the return, so the code after it
    // runs with id still holding the id that was not found.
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

      // The cast assumes the layout's top element is a ShadowLayout; any other root type throws
      // ClassCastException here.
      return new ItemWidgetListDoubleCityBinding((ShadowLayout) rootView, flClockContainer,
          ivWidgetClockColor, ivWidgetClockPreview, tvLabel, tvSetting, tvWidgetDesc);
    }
    // getResourceName gives a name of the form package:id/entry, so if only tv_setting is absent
    // the message ends in id/tv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
