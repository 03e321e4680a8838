/*
 * Gives typed access to one item_widget_action view: a LinearLayout root with two text views,
 * action and tvStamp. inflate builds the tree and defers to bind. bind looks both children up
 * under the root and either builds the instance or throws a NullPointerException naming the first
 * absent id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemWidgetActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView tvStamp;

  public ItemWidgetActionBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull TextView tvStamp) {
    this.rootView = rootView;
    this.action = action;
    this.tvStamp = tvStamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the item. With attachToParent true the
    // item is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_widget_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * action is checked first and tv_stamp second, so a layout missing both reports action.
   */
  @NonNull
  public static ItemWidgetActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_stamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here even though
      // both children were found.
      return new ItemWidgetActionBinding((LinearLayout) rootView, action, tvStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
