/*
 * Binds the item_fishing_place_recommend layout, which has the same nine child IDs as the place
 * row. The difference is that its image view is an AlphaImageView. inflate builds the tree and
 * passes it to bind. bind resolves each child by ID in a fixed order and either returns the filled
 * instance or throws, naming the first missing ID. Because the IDs match, code that handles both
 * rows can read the same field names, but the field types are not interchangeable.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.components.button.AlphaImageView;
import com.zallarel.weather.R;

public final class ItemFishingPlaceRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as AlphaImageView, so the view found under iv_place in this layout must be that type,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AlphaImageView ivPlace;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llPlace;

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
   * Accepts the ten references as given with no checks; completeness is enforced only by bind.
   */
  public ItemFishingPlaceRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaImageView ivPlace, @NonNull LinearLayout llLocationContainer,
      @NonNull LinearLayout llPlace, @NonNull ShadowLayout shadowPlaceDistance,
      @NonNull TextView tvPlaceAddress, @NonNull TextView tvPlaceDistance,
      @NonNull TextView tvPlaceName, @NonNull TextView tvPlacePrice,
      @NonNull TextView tvPlaceType) {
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
  public static ItemFishingPlaceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingPlaceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflater returns the layout root that bind
    // expects. The root joins the parent through addView only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_fishing_place_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingPlaceRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null with id left on that lookup. If tv_place_price is missing,
    // the seven earlier lookups succeed, tv_place_type is never searched, and the message names
    // tv_place_price.
    missingId: {
      id = R.id.iv_place;
      // This is where the AlphaImageView type is enforced, since the generic lookup result is
      // assigned straight to that type.
      AlphaImageView ivPlace = ViewBindings.findChildViewById(rootView, id);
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

      // Requires a ConstraintLayout root; the cast throws a ClassCastException for any other root
      // type.
      return new ItemFishingPlaceRecommendBinding((ConstraintLayout) rootView, ivPlace,
          llLocationContainer, llPlace, shadowPlaceDistance, tvPlaceAddress, tvPlaceDistance,
          tvPlaceName, tvPlacePrice, tvPlaceType);
    }
    // Names the missing view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
