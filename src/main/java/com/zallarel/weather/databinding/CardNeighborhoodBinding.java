/*
 * Gives typed access to the card_neighborhood layout's title FrameLayout and its
 * NestHorizontalRecyclerView. Calls run inflate, then bind, then the constructor. bind tries
 * fl_title before rv_neighborhood and throws on the first one missing, so a returned binding
 * always holds both views.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.recyclerview.NestHorizontalRecyclerView;
import com.zallarel.weather.R;

public final class CardNeighborhoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final NestHorizontalRecyclerView rvNeighborhood;

  public CardNeighborhoodBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull NestHorizontalRecyclerView rvNeighborhood) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.rvNeighborhood = rvNeighborhood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNeighborhoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNeighborhoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the root to it is left to the
    // attachToParent branch so that bind receives the card root.
    View root = inflater.inflate(R.layout.card_neighborhood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNeighborhoodBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the absent view; if
    // only rv_neighborhood is missing, id ends as R.id.rv_neighborhood.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rv_neighborhood;
      NestHorizontalRecyclerView rvNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (rvNeighborhood == null) {
        break missingId;
      }

      return new CardNeighborhoodBinding((LinearLayout) rootView, flTitle, rvNeighborhood);
    }
    // Converts the id into its resource name for the exception text rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
