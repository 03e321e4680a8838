/*
 * Holds one row of the aqi_15days_item layout: its LinearLayout root and the three TextViews aqi,
 * date and weekDay. inflate builds the row and passes it to bind, which fetches the three views in
 * that order and stops at the first missing one with a NullPointerException naming its resource.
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

public final class Aqi15daysItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aqi;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView weekDay;

  private Aqi15daysItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aqi, @NonNull TextView date, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.aqi = aqi;
    this.date = date;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Aqi15daysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Aqi15daysItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does that only when asked, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.aqi_15days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Aqi15daysItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break the message names exactly the view that
    // was missing, for example week_day when only that one is absent.
    missingId: {
      id = R.id.aqi;
      TextView aqi = ViewBindings.findChildViewById(rootView, id);
      if (aqi == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new Aqi15daysItemBinding((LinearLayout) rootView, aqi, date, weekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
