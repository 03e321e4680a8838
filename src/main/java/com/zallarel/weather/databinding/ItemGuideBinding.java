/*
 * Binds a guide page layout, rooted in a ConstraintLayout, to its two image views and its one text
 * view. The inflate overloads pass their result to bind, which checks the three ids in order and
 * either returns the binding or throws with the first missing id's name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView descTx;

  @NonNull
  public final ImageView titleImg;

  /**
   * Stores the views unchecked. Non-null values and a shared tree are ensured only when
   * construction goes through bind.
   */
  public ItemGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentImg,
      @NonNull TextView descTx, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.descTx = descTx;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the call returns the inflated view, and it is added to parent
    // only on request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is contentImg, descTx, titleImg. If only descTx is absent, contentImg is found,
    // id becomes R.id.descTx, and titleImg is never searched.
    missingId: {
      id = R.id.contentImg;
      ImageView contentImg = ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.descTx;
      TextView descTx = ViewBindings.findChildViewById(rootView, id);
      if (descTx == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // All three children exist at this point; a root that is not a ConstraintLayout still fails
      // at the cast.
      return new ItemGuideBinding((ConstraintLayout) rootView, contentImg, descTx, titleImg);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
