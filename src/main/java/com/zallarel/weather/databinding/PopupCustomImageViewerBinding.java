/*
 * Holds typed references to the views of the popup_custom_image_viewer layout: a ConstraintLayout
 * root and two TextViews, positionTx and saveTx. The inflate overloads build the tree and pass it
 * to bind, which finds both children and only then creates the instance. Each instance keeps fixed
 * references.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupCustomImageViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView positionTx;

  @NonNull
  public final TextView saveTx;

  public PopupCustomImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView positionTx, @NonNull TextView saveTx) {
    this.rootView = rootView;
    this.positionTx = positionTx;
    this.saveTx = saveTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null parent and false means the root keeps no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always gets the layout's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_custom_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order positionTx, then saveTx. A missing view breaks out with id
    // still set to its id.
    missingId: {
      id = R.id.positionTx;
      TextView positionTx = ViewBindings.findChildViewById(rootView, id);
      if (positionTx == null) {
        break missingId;
      }

      id = R.id.saveTx;
      TextView saveTx = ViewBindings.findChildViewById(rootView, id);
      if (saveTx == null) {
        break missingId;
      }

      return new PopupCustomImageViewerBinding((ConstraintLayout) rootView, positionTx, saveTx);
    }
    // The id is turned into its resource name so the exception says which view is absent, not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
