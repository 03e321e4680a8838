/*
 * Binds the card_travel_index layout: a LinearLayout root holding the title FrameLayout fl_title
 * and the RecyclerView rv_travel_index. inflate builds the view tree, and bind finds both children
 * and passes them to the constructor. A missing child makes bind throw, naming the first id that
 * was absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class CardTravelIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView rvTravelIndex;

  public CardTravelIndexBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull RecyclerView rvTravelIndex) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.rvTravelIndex = rvTravelIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTravelIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTravelIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated card root as the result; with attachToParent true the
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.card_travel_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTravelIndexBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the missing view;
    // fl_title is checked first.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rv_travel_index;
      RecyclerView rvTravelIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelIndex == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CardTravelIndexBinding((LinearLayout) rootView, flTitle, rvTravelIndex);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
