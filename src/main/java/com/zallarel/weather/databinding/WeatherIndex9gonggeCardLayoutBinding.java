/*
 * Binds the weather_index_9gongge_card_layout layout: a ConstraintLayout root containing a
 * NestedGridView and three plain View dividers. bind checks gridLayout first, then the dividers in
 * the order h_divider_1, v_divider_1, v_divider_2. Any absent one stops construction with an
 * exception that names it. Both inflate overloads finish through bind on the freshly inflated
 * root.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.viewgroup.NestedGridView;
import com.zallarel.weather.R;

public final class WeatherIndex9gonggeCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as NestedGridView, so a view with the gridLayout id but of another class fails the typed
   * assignment in bind instead of yielding null.
   */
  @NonNull
  public final NestedGridView gridLayout;

  @NonNull
  public final View hDivider1;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * The public constructor takes the views as given and does no lookup; only bind ties them to a
   * layout.
   */
  public WeatherIndex9gonggeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedGridView gridLayout, @NonNull View hDivider1, @NonNull View vDivider1,
      @NonNull View vDivider2) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.hDivider1 = hDivider1;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndex9gonggeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndex9gonggeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, container, true) inflates against container, adds the root with
    // addView, then binds it, so getRoot() returns the view now inside container.
    View root = inflater.inflate(R.layout.weather_index_9gongge_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndex9gonggeCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.gridLayout;
      NestedGridView gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // Divider lookups use plain View, so they fail only when the id is absent, never on type.
      id = R.id.h_divider_1;
      View hDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (hDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      return new WeatherIndex9gonggeCardLayoutBinding((ConstraintLayout) rootView, gridLayout,
          hDivider1, vDivider1, vDivider2);
    }
    // Every break follows an assignment to id, so id is definitely assigned here, as Java
    // requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
