/*
 * Gives typed access to one item_widget_configure_color_option view. Its ConstraintLayout root
 * holds two image views and a ShadowLayout. inflate builds the tree and defers to bind. bind
 * resolves the three children in a fixed order and hands them to the constructor. On the first
 * missing child it throws a NullPointerException naming that id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

public final class ItemWidgetConfigureColorOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColorOption;

  @NonNull
  public final ImageView ivOptionMark;

  /**
   * Typed as ShadowLayout, so bind expects the view under shadow_layout to be that class; a view
   * of another class there fails with ClassCastException when assigned.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  public ItemWidgetConfigureColorOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColorOption, @NonNull ImageView ivOptionMark,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.ivColorOption = ivColorOption;
    this.ivOptionMark = ivOptionMark;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetConfigureColorOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetConfigureColorOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item rather than the parent because it is told not to attach.
    // Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_configure_color_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_color_option, iv_option_mark, then shadow_layout. If the first two exist
   * and shadow_layout does not, id ends as R.id.shadow_layout and only that name appears in the
   * message.
   */
  @NonNull
  public static ItemWidgetConfigureColorOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.iv_color_option;
      ImageView ivColorOption = ViewBindings.findChildViewById(rootView, id);
      if (ivColorOption == null) {
        break missingId;
      }

      id = R.id.iv_option_mark;
      ImageView ivOptionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMark == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children were found; another
      // root type throws ClassCastException here.
      return new ItemWidgetConfigureColorOptionBinding((ConstraintLayout) rootView, ivColorOption,
          ivOptionMark, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
