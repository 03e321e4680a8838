/*
 * Gives typed access to one item_widget_list_calendar card. Its ShadowLayout root holds a
 * FrameLayout container, two image views, a LabelTextView and two text views. inflate builds the
 * tree and defers to bind. bind resolves the six children in a fixed order and passes them to the
 * constructor. The first one it cannot find ends the attempt with a NullPointerException naming
 * its id.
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

public final class ItemWidgetListCalendarBinding implements ViewBinding {
  /**
   * The whole card's root is a ShadowLayout, not a plain layout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flCalendarContainer;

  @NonNull
  public final ImageView ivWidgetCalendarColor;

  @NonNull
  public final ImageView ivWidgetCalendarPreview;

  @NonNull
  public final LabelTextView tvLabel;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvWidgetDesc;

  public ItemWidgetListCalendarBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flCalendarContainer, @NonNull ImageView ivWidgetCalendarColor,
      @NonNull ImageView ivWidgetCalendarPreview, @NonNull LabelTextView tvLabel,
      @NonNull TextView tvSetting, @NonNull TextView tvWidgetDesc) {
    this.rootView = rootView;
    this.flCalendarContainer = flCalendarContainer;
    this.ivWidgetCalendarColor = ivWidgetCalendarColor;
    this.ivWidgetCalendarPreview = ivWidgetCalendarPreview;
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
  public static ItemWidgetListCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetListCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the card itself. The addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_list_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six ids are checked in the order below and the block is left at the first miss. For
   * example, if iv_widget_calendar_preview and tv_setting are both absent, id ends as
   * R.id.iv_widget_calendar_preview and only that name is reported.
   */
  @NonNull
  public static ItemWidgetListCalendarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.fl_calendar_container;
      FrameLayout flCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCalendarContainer == null) {
        break missingId;
      }

      id = R.id.iv_widget_calendar_color;
      ImageView ivWidgetCalendarColor = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetCalendarColor == null) {
        break missingId;
      }

      id = R.id.iv_widget_calendar_preview;
      ImageView ivWidgetCalendarPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetCalendarPreview == null) {
        break missingId;
      }

      id = R.id.tv_label;
      // findChildViewById returns whatever view carries the id and the assignment casts it, so a
      // view under tv_label that is not a LabelTextView throws ClassCastException here rather than
      // the missing-view error.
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

      // The root is cast to ShadowLayout only after every child was found; a root of another class
      // fails here with ClassCastException.
      return new ItemWidgetListCalendarBinding((ShadowLayout) rootView, flCalendarContainer,
          ivWidgetCalendarColor, ivWidgetCalendarPreview, tvLabel, tvSetting, tvWidgetDesc);
    }
    // getResourceName expands the id of the failed lookup to its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
