/*
 * Holds typed references to the views of the item_choose_city_location layout: a ConstraintLayout
 * root, two buttons, an image, a linear container and a city name text. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id and constructs the
 * instance. Callers may also call bind directly on a tree that already exists. All fields are
 * final and set once by the constructor, so a binding stays tied to one view tree.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemChooseCityLocationBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, so that view must be a ConstraintLayout or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdjustLocate;

  @NonNull
  public final Button btnReLocate;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final TextView tvCityName;

  public ItemChooseCityLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdjustLocate, @NonNull Button btnReLocate, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llActionContainer, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.btnAdjustLocate = btnAdjustLocate;
    this.btnReLocate = btnReLocate;
    this.ivLocation = ivLocation;
    this.llActionContainer = llActionContainer;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, while attaching stays
    // false here and is done by addView below. If the inflater attached instead, it would return
    // the parent, and bind would receive the parent rather than the item root.
    View root = inflater.inflate(R.layout.item_choose_city_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCityLocationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so whichever check breaks out leaves id naming
      // exactly that view. For example, if only tv_city_name is absent, the four earlier checks
      // pass and the error names tv_city_name.
      id = R.id.btn_adjustLocate;
      Button btnAdjustLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustLocate == null) {
        break missingId;
      }

      id = R.id.btn_reLocate;
      Button btnReLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnReLocate == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new ItemChooseCityLocationBinding((ConstraintLayout) rootView, btnAdjustLocate,
          btnReLocate, ivLocation, llActionContainer, tvCityName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and since
    // lookups stop at the first missing view only one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
