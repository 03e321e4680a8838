/*
 * Gives typed access to the fragment_widget_image layout: a LinearLayout root and two
 * RecyclerViews found by the rv_widget and rv_widget_option ids. Inflation goes through inflate to
 * bind. bind checks rv_widget first, then rv_widget_option, and builds the binding only when both
 * exist. A missing view ends in a NullPointerException naming its resource id, and a root that is
 * not a LinearLayout fails at the cast.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentWidgetImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWidget;

  @NonNull
  public final RecyclerView rvWidgetOption;

  public FragmentWidgetImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWidget, @NonNull RecyclerView rvWidgetOption) {
    this.rootView = rootView;
    this.rvWidget = rvWidget;
    this.rvWidgetOption = rvWidgetOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same rv_widget id used by the color fragment's binding. The lookup searches
      // only inside rootView, so each layout resolves its own view.
      id = R.id.rv_widget;
      RecyclerView rvWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvWidget == null) {
        break missingId;
      }

      id = R.id.rv_widget_option;
      RecyclerView rvWidgetOption = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetOption == null) {
        break missingId;
      }

      return new FragmentWidgetImageBinding((LinearLayout) rootView, rvWidget, rvWidgetOption);
    }
    // When rv_widget_option alone is missing, id still holds that id here, and the message names
    // it rather than rv_widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
