/*
 * Binds a card layout whose ConstraintLayout root holds a divider, a NestHorizontalRecyclerView,
 * two text views, an image view, a LinearLayout and an AlphaLinearLayout. inflate produces the
 * view tree, and bind resolves the seven children by id in a fixed order before building the
 * holder. If any child is absent, bind throws a NullPointerException naming the first absent id
 * rather than returning fields that could be null. Callers that already hold an inflated view can
 * call bind directly.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.components.recyclerview.NestHorizontalRecyclerView;
import com.zallarel.weather.R;

public final class LifeindexCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final NestHorizontalRecyclerView indexList;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final AlphaLinearLayout titleLine;

  @NonNull
  public final TextView tvMore;

  public LifeindexCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull NestHorizontalRecyclerView indexList, @NonNull ImageView ivMore,
      @NonNull LinearLayout llMore, @NonNull TextView title, @NonNull AlphaLinearLayout titleLine,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.divider = divider;
    this.indexList = indexList;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.title = title;
    this.titleLine = titleLine;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeindexCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeindexCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used to derive layout params for the root. Attaching is done separately below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lifeindex_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeindexCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.index_list;
      // findChildViewById returns a generic type, and the cast to NestHorizontalRecyclerView
      // happens at this assignment. A view of another class carrying index_list would throw
      // ClassCastException here instead of reaching the null check.
      NestHorizontalRecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      AlphaLinearLayout titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new LifeindexCardLayoutBinding((ConstraintLayout) rootView, divider, indexList, ivMore,
          llMore, title, titleLine, tvMore);
    }
    // id is the last one assigned, which is the first lookup that returned null in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
