/*
 * Binds the item_tidal_calendar layout: a FrameLayout root with one required child, found under
 * view_calendar and kept as a plain View.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemTidalCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View viewCalendar;

  public ItemTidalCalendarBinding(@NonNull FrameLayout rootView, @NonNull View viewCalendar) {
    this.rootView = rootView;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTidalCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTidalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a requested attach is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tidal_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTidalCalendarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit. When view_calendar is absent, id still
    // holds R.id.view_calendar and the message names it.
    missingId: {
      id = R.id.view_calendar;
      View viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemTidalCalendarBinding((FrameLayout) rootView, viewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
