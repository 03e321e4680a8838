/*
 * Wraps the popup_tidal_fish_port layout, a CardView root containing the rv_fish_port
 * RecyclerView, in typed final fields. inflate builds the tree and hands the root to bind. bind
 * resolves the single child ID and either returns the binding or throws with the missing ID's
 * resource name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupTidalFishPortBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView rvFishPort;

  public PopupTidalFishPortBinding(@NonNull CardView rootView, @NonNull RecyclerView rvFishPort) {
    this.rootView = rootView;
    this.rvFishPort = rvFishPort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTidalFishPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTidalFishPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the CardView root. Attaching afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_tidal_fish_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTidalFishPortBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // There is only one lookup, so the throw below can only ever report rv_fish_port.
    missingId: {
      id = R.id.rv_fish_port;
      RecyclerView rvFishPort = ViewBindings.findChildViewById(rootView, id);
      if (rvFishPort == null) {
        break missingId;
      }

      // rootView must be a CardView; any other root type makes this cast throw ClassCastException.
      return new PopupTidalFishPortBinding((CardView) rootView, rvFishPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
