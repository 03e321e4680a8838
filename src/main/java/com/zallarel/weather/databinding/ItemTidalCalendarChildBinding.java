/*
 * Wraps one calendar-day item whose root is a LinearLayout and exposes its three text views as
 * final fields. inflate creates the item_tidal_calendar_child layout and hands the root to bind,
 * or callers pass an already-inflated view straight to bind. bind resolves every child by id
 * before constructing, so an instance exists only when all three views were found.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemTidalCalendarChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCalendarDay;

  @NonNull
  public final TextView tvCalendarLunar;

  @NonNull
  public final TextView tvCalendarTidalTip;

  public ItemTidalCalendarChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCalendarDay, @NonNull TextView tvCalendarLunar,
      @NonNull TextView tvCalendarTidalTip) {
    this.rootView = rootView;
    this.tvCalendarDay = tvCalendarDay;
    this.tvCalendarLunar = tvCalendarLunar;
    this.tvCalendarTidalTip = tvCalendarTidalTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTidalCalendarChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTidalCalendarChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching; attaching happens next only on request, and needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tidal_calendar_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTidalCalendarChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was not
    // found; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.tv_calendar_day;
      TextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      id = R.id.tv_calendar_lunar;
      TextView tvCalendarLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarLunar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_tidal_tip;
      TextView tvCalendarTidalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTidalTip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTidalCalendarChildBinding((LinearLayout) rootView, tvCalendarDay,
          tvCalendarLunar, tvCalendarTidalTip);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tv_calendar_lunar
    // is reported by that name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
