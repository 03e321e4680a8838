/*
 * Binds the item_travel_index layout, an AlphaLinearLayout root containing one ImageView and two
 * TextViews. New trees go through inflate, and existing trees are bound through bind. bind returns
 * a holder only when every child id resolves; otherwise it throws with the name of the first
 * unresolved id.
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

public final class ItemTravelIndexBinding implements ViewBinding {
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvIndexRecommend;

  public ItemTravelIndexBinding(@NonNull AlphaLinearLayout rootView, @NonNull ImageView ivIndex,
      @NonNull TextView tvIndexName, @NonNull TextView tvIndexRecommend) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.tvIndexName = tvIndexName;
    this.tvIndexRecommend = tvIndexRecommend;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    // Returns the same root view on each call; the holder creates no views itself.
    return rootView;
  }

  @NonNull
  public static ItemTravelIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_travel_index, parent, false);
    // Adding to the parent after inflation keeps root as the layout's own root view for bind; a
    // null parent with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      TextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tv_index_recommend;
      TextView tvIndexRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexRecommend == null) {
        break missingId;
      }

      return new ItemTravelIndexBinding((AlphaLinearLayout) rootView, ivIndex, tvIndexName,
          tvIndexRecommend);
    }
    // getResourceName runs only on the failure path, after the block is left by break. It maps the
    // int id back to a resource name such as package:id/tv_index_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
