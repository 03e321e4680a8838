/*
 * Binds the item_tidal_calendar_parent layout, whose root is itself a RecyclerView, so no child
 * lookup happens and rootView and rvTidalChildCalendar always hold the same object. inflate
 * creates the layout and passes it to bind, and bind can also wrap an existing view.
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

public final class ItemTidalCalendarParentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTidalChildCalendar;

  public ItemTidalCalendarParentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTidalChildCalendar) {
    this.rootView = rootView;
    this.rvTidalChildCalendar = rvTidalChildCalendar;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTidalCalendarParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTidalCalendarParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; it is attached on the next line only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tidal_calendar_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTidalCalendarParentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is caught here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list view itself, so any other view type fails this cast with
    // ClassCastException.
    RecyclerView rvTidalChildCalendar = (RecyclerView) rootView;

    return new ItemTidalCalendarParentBinding((RecyclerView) rootView,
        rvTidalChildCalendar);
  }
}
