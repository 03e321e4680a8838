/*
 * Binds the gv_filter_image layout, whose root is a SquareRelativeLayout, to three typed child
 * views: a RoundImageView and two ImageViews. A binding is made through inflate or directly
 * through bind. bind finds the children, checks each one for null and builds the binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.zallarel.components.imageview.RoundImageView;
import com.zallarel.weather.R;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final RoundImageView fiv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  public GvFilterImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull RoundImageView fiv,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the item itself; when attachToParent is
   * true it is added with addView, and parent must then be non-null.
   */
  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order fiv, iv_add, iv_del; with fiv present and iv_add missing, id
      // is R.id.iv_add when the block is left and iv_del is never looked up.
      id = R.id.fiv;
      RoundImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root is a SquareRelativeLayout; otherwise a
      // ClassCastException follows three successful lookups.
      return new GvFilterImageBinding((SquareRelativeLayout) rootView, fiv, ivAdd, ivDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
