/*
 * Gives typed access to the item_today_in_history_festival layout: a ConstraintLayout root, an
 * ImageView, a RecyclerView and a TextView. inflate builds the tree from the layout and forwards
 * it to bind, while bind alone can wrap a tree inflated elsewhere. In both cases every listed
 * child must be present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemTodayInHistoryFestivalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTodayHistoryFestival;

  @NonNull
  public final RecyclerView rvFestival;

  @NonNull
  public final TextView tvTodayHistoryFestival;

  public ItemTodayInHistoryFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTodayHistoryFestival, @NonNull RecyclerView rvFestival,
      @NonNull TextView tvTodayHistoryFestival) {
    this.rootView = rootView;
    this.ivTodayHistoryFestival = ivTodayHistoryFestival;
    this.rvFestival = rvFestival;
    this.tvTodayHistoryFestival = tvTodayHistoryFestival;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemTodayInHistoryFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayInHistoryFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout root itself rather than the
    // parent; bind then searches for the children under that root.
    View root = inflater.inflate(R.layout.item_today_in_history_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayInHistoryFestivalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_today_history_festival;
      ImageView ivTodayHistoryFestival = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayHistoryFestival == null) {
        break missingId;
      }

      id = R.id.rv_festival;
      RecyclerView rvFestival = ViewBindings.findChildViewById(rootView, id);
      if (rvFestival == null) {
        break missingId;
      }

      id = R.id.tv_today_history_festival;
      TextView tvTodayHistoryFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHistoryFestival == null) {
        break missingId;
      }

      return new ItemTodayInHistoryFestivalBinding((ConstraintLayout) rootView,
          ivTodayHistoryFestival, rvFestival, tvTodayHistoryFestival);
    }
    // A missing id produces a NullPointerException whose message ends in the resource name, e.g.
    // package:id/rv_festival when the RecyclerView is absent. Only the first absent view in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
