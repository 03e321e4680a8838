/*
 * Gives typed access to the fragment_widget_color layout, a FrameLayout root holding one
 * RecyclerView. Both inflate overloads build the layout and pass it to bind, and bind can also be
 * used on a view inflated elsewhere. bind finds the RecyclerView by the rv_widget id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentWidgetColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvWidget;

  public FragmentWidgetColorBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvWidget) {
    this.rootView = rootView;
    this.rvWidget = rvWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The root is added to
    // parent by addView just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_widget_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_widget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      return new FragmentWidgetColorBinding((FrameLayout) rootView, rvWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
