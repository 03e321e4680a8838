/*
 * Binds the item_city_select_expand layout, a ConstraintLayout root holding a FrameLayout
 * container and a city name text. The inflate overloads build the tree and hand its root to bind.
 * bind finds both children by id, in order, and throws on the first one absent. Otherwise it
 * returns a binding whose final fields point into that one tree.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemCitySelectExpandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cityContainer;

  @NonNull
  public final TextView tvCityName;

  public ItemCitySelectExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cityContainer, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.cityContainer = cityContainer;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always receives the inflated item root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_city_select_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectExpandBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // cityContainer is checked first, so when both views are missing the error names
      // cityContainer, not tv_city_name.
      id = R.id.cityContainer;
      FrameLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, so any other root type
      // fails with ClassCastException even when both children are found.
      return new ItemCitySelectExpandBinding((ConstraintLayout) rootView, cityContainer,
          tvCityName);
    }
    // id still holds the value of the failed lookup, which is resolved to a readable resource name
    // for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
