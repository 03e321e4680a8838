/*
 * Binds the item_backgroud_settings layout, whose root is a ConstraintLayout, to an object holding
 * its image view and two TextViews, nameTx and useStatusTx. inflate always routes through bind.
 * bind finds each child by id in that order and returns an instance only when all three exist;
 * otherwise it throws with the name of the first absent id.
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

public final class ItemBackgroudSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTx;

  @NonNull
  public final TextView useStatusTx;

  public ItemBackgroudSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView nameTx, @NonNull TextView useStatusTx) {
    // Stores references only. The @NonNull marks are not enforced at run time.
    this.rootView = rootView;
    this.image = image;
    this.nameTx = nameTx;
    this.useStatusTx = useStatusTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroudSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no LayoutParams until a caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroudSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root view. If it were true, inflate would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_backgroud_settings, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroudSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The check order is image, nameTx, useStatusTx. For example, if nameTx and useStatusTx are
    // both absent, id holds R.id.nameTx at the break.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTx;
      TextView nameTx = ViewBindings.findChildViewById(rootView, id);
      if (nameTx == null) {
        break missingId;
      }

      id = R.id.useStatusTx;
      TextView useStatusTx = ViewBindings.findChildViewById(rootView, id);
      if (useStatusTx == null) {
        break missingId;
      }

      // This cast runs only when all three children were found. A root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ItemBackgroudSettingsBinding((ConstraintLayout) rootView, image, nameTx,
          useStatusTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
