/*
 * Binds the item_filter_sort layout, a FrameLayout root with a selection image and a name text.
 * The inflate overloads create the tree and pass its root to bind. bind finds iv_selected and
 * tv_name by id, in that order. It wraps them with the root in a binding whose final fields stay
 * tied to that tree, or throws on the first absent view.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemFilterSortBinding implements ViewBinding {
  /**
   * rootView is the view passed to bind, and it is what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  public ItemFilterSortBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so the returned view is the item root, and addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSortBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so the thrown message names whichever of the two views is
      // missing first.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // bind only accepts a FrameLayout root, since any other type fails this cast.
      return new ItemFilterSortBinding((FrameLayout) rootView, ivSelected, tvName);
    }
    // The failing id is resolved to its full resource name to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
