/*
 * Binds the fishing_dash_board_card layout, a FrameLayout root with one FishIndexDashBoardView
 * child. The inflate overloads build the layout and call bind. bind finds the child by id and
 * returns the holder, or throws naming the id when it is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.fishing.FishIndexDashBoardView;

public final class FishingDashBoardCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FishIndexDashBoardView fishChartView;

  public FishingDashBoardCardBinding(@NonNull FrameLayout rootView,
      @NonNull FishIndexDashBoardView fishChartView) {
    this.rootView = rootView;
    this.fishChartView = fishChartView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingDashBoardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingDashBoardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card root itself rather than the parent; the manual addView
    // handles attaching.
    View root = inflater.inflate(R.layout.fishing_dash_board_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingDashBoardCardBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    // Single lookup, so a break always leaves id equal to R.id.fish_chart_view.
    missingId: {
      id = R.id.fish_chart_view;
      FishIndexDashBoardView fishChartView = ViewBindings.findChildViewById(rootView, id);
      if (fishChartView == null) {
        break missingId;
      }

      return new FishingDashBoardCardBinding((FrameLayout) rootView, fishChartView);
    }
    // Converts that id into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
