/*
 * Wraps the item_today_in_history_other layout, whose root is a LinearLayout holding a
 * RecyclerView, a TextView and a plain View. bind resolves the three children by id beneath the
 * root and passes them, with the root, to the constructor. The two inflate methods only create the
 * tree and delegate to bind.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemTodayInHistoryOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryOther;

  @NonNull
  public final TextView tvHistoryTypeName;

  @NonNull
  public final View viewBottomLine;

  /**
   * The constructor does no checks of its own; only bind verifies that the views exist, so code
   * calling it directly must supply non-null views as the annotations require.
   */
  public ItemTodayInHistoryOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHistoryOther, @NonNull TextView tvHistoryTypeName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.rvHistoryOther = rvHistoryOther;
    this.tvHistoryTypeName = tvHistoryTypeName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayInHistoryOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayInHistoryOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_in_history_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayInHistoryOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookup returns null rather than throwing when no view under rootView has the id, which
      // is why each result is checked before it is used.
      id = R.id.rv_history_other;
      RecyclerView rvHistoryOther = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryOther == null) {
        break missingId;
      }

      id = R.id.tv_history_type_name;
      TextView tvHistoryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTypeName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // This line is reached only once all three lookups succeed; the root is cast to
      // LinearLayout, so a tree with another root type fails here.
      return new ItemTodayInHistoryOtherBinding((LinearLayout) rootView, rvHistoryOther,
          tvHistoryTypeName, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
