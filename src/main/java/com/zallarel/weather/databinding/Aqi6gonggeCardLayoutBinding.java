/*
 * Wraps the aqi_6gongge_card_layout tree, exposing its LinearLayout root and the GridView under id
 * grid_layout. inflate creates the tree and hands it to bind, which finds the grid or throws a
 * NullPointerException naming the missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallarel.weather.R;

public final class Aqi6gonggeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridLayout;

  private Aqi6gonggeCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridView gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Aqi6gonggeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Aqi6gonggeCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.aqi_6gongge_card_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the inflater above was told not to attach, so the
      // view is added here exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Aqi6gonggeCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_layout;
      GridView gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      return new Aqi6gonggeCardLayoutBinding((LinearLayout) rootView, gridLayout);
    }
    // getResourceName turns the int id into a readable name of the form package:id/grid_layout for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
