/*
 * Inflates the city_add_layout layout and holds typed references to its root ConstraintLayout and
 * eight child views. Both inflate overloads inflate the layout and delegate to bind, which can
 * also be used on an already inflated view. bind checks each child ID in a fixed order and creates
 * the binding only if all eight are present, otherwise it throws naming the first missing ID.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class CityAddLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView cityGrid;

  @NonNull
  public final ImageView clear;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Stores the references unchecked; bind is where presence and types are verified before this
   * runs.
   */
  public CityAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView cancel,
      @NonNull RecyclerView cityGrid, @NonNull ImageView clear, @NonNull View divider,
      @NonNull TextView hotTitle, @NonNull EditText search,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cancel = cancel;
    this.cityGrid = cityGrid;
    this.clear = clear;
    this.divider = divider;
    this.hotTitle = hotTitle;
    this.search = search;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that addView below does the attaching. The parent still shapes
    // the root's layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.city_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because each step sets id first, a break exits with id naming the first absent child. For
    // example, with backgroundImage and cancel present but city_grid missing, the error names
    // city_grid and the remaining five lookups are skipped.
    missingId: {
      id = R.id.backgroundImage;
      // The search covers descendants of rootView only. If the view found has a class incompatible
      // with the declared type, this assignment throws ClassCastException.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city_grid;
      RecyclerView cityGrid = ViewBindings.findChildViewById(rootView, id);
      if (cityGrid == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws ClassCastException at
      // this cast.
      return new CityAddLayoutBinding((ConstraintLayout) rootView, backgroundImage, cancel,
          cityGrid, clear, divider, hotTitle, search, searchLayout);
    }
    // Converts the failed numeric ID into its package:type/entry name for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
