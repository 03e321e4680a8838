/*
 * Binds the city choice row: a ConstraintLayout root holding a FrameLayout, cityContainer, and a
 * TextView, tvCityName. inflate builds the layout and passes its root to bind. bind looks up
 * cityContainer then tv_city_name and returns the binding only when both exist; otherwise it
 * throws a NullPointerException naming the first absent id.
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

/**
 * A view binding class for the layout file {@code res/layout/item_select_city.xml}.
 */
public final class ItemSelectCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cityContainer;

  @NonNull
  public final TextView tvCityName;

  /**
   * Assigns references without checks; views should come from bind or from the same layout.
   */
  public ItemSelectCityBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while attachToRoot stays false, so the ConstraintLayout root is
    // returned and bound.
    View root = inflater.inflate(R.layout.item_select_city, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // cityContainer is checked first, so if both views are absent the error names cityContainer.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemSelectCityBinding((ConstraintLayout) rootView, cityContainer, tvCityName);
    }
    // id still holds the lookup that failed, so the message names that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
