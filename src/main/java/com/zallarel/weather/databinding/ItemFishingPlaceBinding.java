/*
 * Binds the item_fishing_place layout: a ConstraintLayout root with an ImageView, two
 * LinearLayouts, a ShadowLayout and five TextViews, all exposed as final fields. inflate builds
 * the tree and forwards it to bind. bind finds the nine children by ID in a fixed order. It
 * returns a full instance only when all nine exist and otherwise throws, naming the first one that
 * is missing.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

public final class ItemFishingPlaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlace;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llPlace;

  /**
   * Typed as ShadowLayout, so the view with this ID must be that class. The lookup's generic
   * return is assigned directly, so a mismatch would surface as a ClassCastException at bind time.
   */
  @NonNull
  public final ShadowLayout shadowPlaceDistance;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final TextView tvPlaceDistance;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPlacePrice;

  @NonNull
  public final TextView tvPlaceType;

  /**
   * Stores each reference unchanged and checks none of them; bind is the only shown path that
   * guarantees all of them came from one inflated tree.
   */
  public ItemFishingPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlace,
      @NonNull LinearLayout llLocationContainer, @NonNull LinearLayout llPlace,
      @NonNull ShadowLayout shadowPlaceDistance, @NonNull TextView tvPlaceAddress,
      @NonNull TextView tvPlaceDistance, @NonNull TextView tvPlaceName,
      @NonNull TextView tvPlacePrice, @NonNull TextView tvPlaceType) {
    this.rootView = rootView;
    this.ivPlace = ivPlace;
    this.llLocationContainer = llLocationContainer;
    this.llPlace = llPlace;
    this.shadowPlaceDistance = shadowPlaceDistance;
    this.tvPlaceAddress = tvPlaceAddress;
    this.tvPlaceDistance = tvPlaceDistance;
    this.tvPlaceName = tvPlaceName;
    this.tvPlacePrice = tvPlacePrice;
    this.tvPlaceType = tvPlaceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params while still
    // returning the root itself for bind. addView then attaches it only on request, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_fishing_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingPlaceBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks straight to the throw with id still pointing at it. If ll_place is
    // missing, ivPlace and llLocationContainer resolve, the message names ll_place, and the six
    // later lookups never run.
    missingId: {
      id = R.id.iv_place;
      ImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.ll_location_container;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = ViewBindings.findChildViewById(rootView, id);
      if (llPlace == null) {
        break missingId;
      }

      // The ShadowLayout is looked up like any plain view; it is required, not optional.
      id = R.id.shadow_place_distance;
      ShadowLayout shadowPlaceDistance = ViewBindings.findChildViewById(rootView, id);
      if (shadowPlaceDistance == null) {
        break missingId;
      }

      id = R.id.tv_place_address;
      TextView tvPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_place_distance;
      TextView tvPlaceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDistance == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_place_price;
      TextView tvPlacePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacePrice == null) {
        break missingId;
      }

      id = R.id.tv_place_type;
      TextView tvPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceType == null) {
        break missingId;
      }

      // The root is cast directly, so this layout must keep a ConstraintLayout as its root, or
      // this line throws a ClassCastException.
      return new ItemFishingPlaceBinding((ConstraintLayout) rootView, ivPlace, llLocationContainer,
          llPlace, shadowPlaceDistance, tvPlaceAddress, tvPlaceDistance, tvPlaceName, tvPlacePrice,
          tvPlaceType);
    }
    // Builds the message from the resource name of the failed ID instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
