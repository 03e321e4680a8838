/*
 * Binds the item_cloud_atlas_type_vertical layout, which has an AlphaLinearLayout root containing
 * an image and a name text. inflate builds the tree and forwards it to bind. bind fetches img,
 * then nameTx, by id. If both are present it wraps them with the root in a binding, and otherwise
 * it throws with the missing view's resource name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class ItemCloudAtlasTypeVerticalBinding implements ViewBinding {
  /**
   * This field is the view handed to bind, so after an attaching inflate it is the item, not the
   * parent container.
   */
  @NonNull
  public final AlphaLinearLayout rootView;

  /**
   * 图标
   */
  @NonNull
  public final ImageView img;

  /**
   * 名称
   */
  @NonNull
  public final TextView nameTx;

  public ItemCloudAtlasTypeVerticalBinding(@NonNull AlphaLinearLayout rootView,
      @NonNull ImageView img, @NonNull TextView nameTx) {
    this.rootView = rootView;
    this.img = img;
    this.nameTx = nameTx;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudAtlasTypeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudAtlasTypeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater, so bind sees the item root; attaching happens
    // only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_atlas_type_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudAtlasTypeVerticalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // img is resolved before nameTx, so if both are missing the exception names img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nameTx;
      TextView nameTx = ViewBindings.findChildViewById(rootView, id);
      if (nameTx == null) {
        break missingId;
      }

      // The root must be an AlphaLinearLayout, since a different root type fails this cast with
      // ClassCastException.
      return new ItemCloudAtlasTypeVerticalBinding((AlphaLinearLayout) rootView, img, nameTx);
    }
    // The failing id is converted to its package:type/entry resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
