/*
 * Binds the item_cloud_atlas_type_horizontal layout, whose root is an AlphaLinearLayout holding an
 * image and a name text. inflate creates the tree, optionally adds it to a parent, and passes the
 * item root to bind. bind resolves LeftImg and then nameTx by id. It either returns a binding with
 * both references or throws naming the first view it could not find.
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

public final class ItemCloudAtlasTypeHorizontalBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the item view itself even when inflate attached it to a
   * parent.
   */
  @NonNull
  public final AlphaLinearLayout rootView;

  /**
   * 图标
   */
  @NonNull
  public final ImageView LeftImg;

  /**
   * 名称
   */
  @NonNull
  public final TextView nameTx;

  public ItemCloudAtlasTypeHorizontalBinding(@NonNull AlphaLinearLayout rootView,
      @NonNull ImageView LeftImg, @NonNull TextView nameTx) {
    this.rootView = rootView;
    this.LeftImg = LeftImg;
    this.nameTx = nameTx;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudAtlasTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudAtlasTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root, and the manual
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.item_cloud_atlas_type_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudAtlasTypeHorizontalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The lookup order fixes which name appears in the error: a layout missing both views
      // reports LeftImg.
      id = R.id.LeftImg;
      ImageView LeftImg = ViewBindings.findChildViewById(rootView, id);
      if (LeftImg == null) {
        break missingId;
      }

      id = R.id.nameTx;
      TextView nameTx = ViewBindings.findChildViewById(rootView, id);
      if (nameTx == null) {
        break missingId;
      }

      // The root is cast to AlphaLinearLayout, so bind only accepts a tree whose root is of that
      // type.
      return new ItemCloudAtlasTypeHorizontalBinding((AlphaLinearLayout) rootView, LeftImg, nameTx);
    }
    // getResourceName gives the full resource name of the id left by the failed check, so the
    // message points at the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
