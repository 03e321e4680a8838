/*
 * Gives typed access to one item_widget_image_option view: a FrameLayout root with a single text
 * view, tvWidgetOption. inflate builds the tree and defers to bind. bind either finds that text
 * view under the root and builds the instance, or throws naming the missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemWidgetImageOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvWidgetOption;

  public ItemWidgetImageOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvWidgetOption) {
    this.rootView = rootView;
    this.tvWidgetOption = tvWidgetOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the item itself. When
    // attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_widget_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only tv_widget_option is required, so it is the only id the error can name.
   */
  @NonNull
  public static ItemWidgetImageOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tv_widget_option;
      TextView tvWidgetOption = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetOption == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException after the child lookup
      // succeeded.
      return new ItemWidgetImageOptionBinding((FrameLayout) rootView, tvWidgetOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
