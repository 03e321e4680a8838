/*
 * Holds typed references to the views of the popup_fish_post_location layout: a LinearLayout root
 * and three TextViews, cancelTx, locationTx and noLocationTx. inflate creates the tree and
 * delegates to bind. bind finds each TextView by id and constructs the instance only when all are
 * present.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupFishPostLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTx;

  @NonNull
  public final TextView locationTx;

  @NonNull
  public final TextView noLocationTx;

  public PopupFishPostLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTx, @NonNull TextView locationTx, @NonNull TextView noLocationTx) {
    this.rootView = rootView;
    this.cancelTx = cancelTx;
    this.locationTx = locationTx;
    this.noLocationTx = noLocationTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFishPostLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFishPostLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as bind's input; attaching afterward needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_fish_post_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFishPostLocationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancelTx, locationTx, noLocationTx. Because id is written before
    // each search, a break leaves the id of the first view not found.
    missingId: {
      id = R.id.cancelTx;
      TextView cancelTx = ViewBindings.findChildViewById(rootView, id);
      if (cancelTx == null) {
        break missingId;
      }

      id = R.id.locationTx;
      TextView locationTx = ViewBindings.findChildViewById(rootView, id);
      if (locationTx == null) {
        break missingId;
      }

      id = R.id.noLocationTx;
      TextView noLocationTx = ViewBindings.findChildViewById(rootView, id);
      if (noLocationTx == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, else ClassCastException.
      return new PopupFishPostLocationBinding((LinearLayout) rootView, cancelTx, locationTx,
          noLocationTx);
    }
    // The int id is resolved to its resource name so the exception identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
