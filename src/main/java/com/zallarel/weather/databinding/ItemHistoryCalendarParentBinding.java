/*
 * Binds a layout whose root view is itself a RecyclerView, so the binding exposes that one view
 * under two fields. With no child lookups, bind only null-checks and casts the root, and inflate
 * passes the inflated view straight to it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallarel.weather.R;

public final class ItemHistoryCalendarParentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same object as rootView, because the layout's only view of interest is its root.
   */
  @NonNull
  public final RecyclerView rvHistoryCalendarParent;

  public ItemHistoryCalendarParentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvHistoryCalendarParent) {
    this.rootView = rootView;
    this.rvHistoryCalendarParent = rvHistoryCalendarParent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCalendarParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCalendarParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the RecyclerView itself is returned; it is attached only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_history_calendar_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCalendarParentBinding bind(@NonNull View rootView) {
    // Without child lookups, this null check is the only failure path besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a RecyclerView; the constructor
    // then receives this one view for both fields.
    RecyclerView rvHistoryCalendarParent = (RecyclerView) rootView;

    return new ItemHistoryCalendarParentBinding((RecyclerView) rootView, rvHistoryCalendarParent);
  }
}
