/*
 * Gives typed access to the item_calendar_solar_term_page layout, whose root is itself a
 * RecyclerView. bind finds no children: it exposes the root twice, as rootView and as rvSolarTerm.
 * The inflate overloads build the tree and delegate to bind.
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

public final class ItemCalendarSolarTermPageBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSolarTerm;

  public ItemCalendarSolarTermPageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSolarTerm) {
    this.rootView = rootView;
    this.rvSolarTerm = rvSolarTerm;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarSolarTermPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarSolarTermPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; the addView below does, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_solar_term_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarSolarTermPageBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only null guard; a null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSolarTerm is the root view itself, so both fields refer to the same RecyclerView object; a
    // root of another type throws ClassCastException.
    RecyclerView rvSolarTerm = (RecyclerView) rootView;

    return new ItemCalendarSolarTermPageBinding((RecyclerView) rootView, rvSolarTerm);
  }
}
