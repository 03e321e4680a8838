/*
 * Holds typed references to the views of one month row and builds them from a view tree. Both
 * inflate overloads inflate the layout, optionally add it to the parent, then call bind. bind
 * looks up each required child by id and throws a NullPointerException naming the first one it
 * cannot find, so any binding it returns has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaConstraintLayout;
import com.zallarel.weather.R;

public final class HistoryMonthItemBinding implements ViewBinding {
  @NonNull
  public final AlphaConstraintLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final AlphaConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView highAvg;

  @NonNull
  public final TextView lowAvg;

  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView weatherIcon;

  public HistoryMonthItemBinding(@NonNull AlphaConstraintLayout rootView,
      @NonNull LinearLayout body, @NonNull AlphaConstraintLayout container, @NonNull View divider,
      @NonNull TextView highAvg, @NonNull TextView lowAvg, @NonNull TextView month,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.divider = divider;
    this.highAvg = highAvg;
    this.lowAvg = lowAvg;
    this.month = month;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public AlphaConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so inflate returns the layout
    // root rather than the parent, which is what bind needs. The parent is still passed so that
    // the root's layout params come from it.
    View root = inflater.inflate(R.layout.history_month_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument overload passes
      // null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMonthItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. Breaking out of this block therefore leaves id holding the
    // view that was absent, and only the first absent view in lookup order is reported.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // container is not looked up: it is the root itself. The cast throws ClassCastException if
      // the layout root is not an AlphaConstraintLayout.
      AlphaConstraintLayout container = (AlphaConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.highAvg;
      TextView highAvg = ViewBindings.findChildViewById(rootView, id);
      if (highAvg == null) {
        break missingId;
      }

      id = R.id.lowAvg;
      TextView lowAvg = ViewBindings.findChildViewById(rootView, id);
      if (lowAvg == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      return new HistoryMonthItemBinding((AlphaConstraintLayout) rootView, body, container, divider,
          highAvg, lowAvg, month, weatherIcon);
    }
    // The numeric id is turned into its resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
