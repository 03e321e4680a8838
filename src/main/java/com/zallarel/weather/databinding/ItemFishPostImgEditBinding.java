/*
 * Binds the item_fish_post_img_edit layout: a ConstraintLayout root holding a RelativeLayout and
 * two ImageViews, exposed as final fields. The inflate overloads build the view tree and hand it
 * to bind. bind looks up the three children in order and throws on the first that is missing.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemFishPostImgEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout add;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final ImageView img;

  /**
   * Assigns the views unchecked; callers that skip bind must supply the views themselves.
   */
  public ItemFishPostImgEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout add, @NonNull ImageView delImg, @NonNull ImageView img) {
    this.rootView = rootView;
    this.add = add;
    this.delImg = delImg;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishPostImgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishPostImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach, so bind
    // gets the layout root; attaching happens by addView only when requested.
    View root = inflater.inflate(R.layout.item_fish_post_img_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishPostImgEditBinding bind(@NonNull View rootView) {
    int id;
    // Each miss jumps past the return to the throw, with id still set to the failed lookup. If add
    // is present but delImg is not, the message names delImg and img is never searched.
    missingId: {
      id = R.id.add;
      RelativeLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delImg;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new ItemFishPostImgEditBinding((ConstraintLayout) rootView, add, delImg, img);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
