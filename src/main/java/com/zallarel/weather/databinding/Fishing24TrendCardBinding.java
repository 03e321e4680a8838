/*
 * Binds the fishing_24_trend_card layout, a LinearLayout root holding one FishIndexGraphView.
 * inflate builds the layout and passes its root to bind. bind looks up that single child and
 * either wraps both views or throws with the child's id name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.fishing.FishIndexGraphView;

public final class Fishing24TrendCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FishIndexGraphView fishIndexGraphView;

  public Fishing24TrendCardBinding(@NonNull LinearLayout rootView,
      @NonNull FishIndexGraphView fishIndexGraphView) {
    this.rootView = rootView;
    this.fishIndexGraphView = fishIndexGraphView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fishing24TrendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fishing24TrendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card root, which bind searches; addView
    // below attaches it on request.
    View root = inflater.inflate(R.layout.fishing_24_trend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fishing24TrendCardBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    // Only one lookup, so whenever the block is left early id is R.id.fishIndexGraphView.
    missingId: {
      id = R.id.fishIndexGraphView;
      FishIndexGraphView fishIndexGraphView = ViewBindings.findChildViewById(rootView, id);
      if (fishIndexGraphView == null) {
        break missingId;
      }

      return new Fishing24TrendCardBinding((LinearLayout) rootView, fishIndexGraphView);
    }
    // Resolves that id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
