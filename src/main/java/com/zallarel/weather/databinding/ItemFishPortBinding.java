/*
 * Gives callers typed access to the six child views of the item_fish_port layout, plus its
 * LinearLayout root, through final fields. Both inflate overloads end in bind. bind looks up each
 * child by ID and either returns a fully populated instance or throws, naming the first ID it
 * could not find. An instance holds no state beyond the views it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemFishPortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPortSelected;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final TextView tvPortAddress;

  @NonNull
  public final TextView tvPortDistance;

  @NonNull
  public final TextView tvPortName;

  @NonNull
  public final TextView tvPortSpace;

  /**
   * Stores the views as given without checking them; only bind confirms that each one was actually
   * found under the root.
   */
  public ItemFishPortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPortSelected,
      @NonNull LinearLayout llAddressContainer, @NonNull TextView tvPortAddress,
      @NonNull TextView tvPortDistance, @NonNull TextView tvPortName, @NonNull TextView tvPortSpace) {
    this.rootView = rootView;
    this.ivPortSelected = ivPortSelected;
    this.llAddressContainer = llAddressContainer;
    this.tvPortAddress = tvPortAddress;
    this.tvPortDistance = tvPortDistance;
    this.tvPortName = tvPortName;
    this.tvPortSpace = tvPortSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root can take layout params from it. Attaching is
    // done separately so that bind always receives the inflated root itself rather than the
    // parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fish_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishPortBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the exact view that
    // was missing.
    int id;
    // A failed lookup breaks out of this block past the return and reaches the throw below.
    // Lookups stop at the first miss: if tv_port_address is absent, the first two lookups succeed
    // and the message names tv_port_address.
    missingId: {
      id = R.id.iv_port_selected;
      ImageView ivPortSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivPortSelected == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.tv_port_address;
      TextView tvPortAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPortAddress == null) {
        break missingId;
      }

      id = R.id.tv_port_distance;
      TextView tvPortDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPortDistance == null) {
        break missingId;
      }

      id = R.id.tv_port_name;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      id = R.id.tv_port_space;
      TextView tvPortSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvPortSpace == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout whose root is not a LinearLayout fails
      // here with a ClassCastException.
      return new ItemFishPortBinding((LinearLayout) rootView, ivPortSelected, llAddressContainer,
          tvPortAddress, tvPortDistance, tvPortName, tvPortSpace);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
