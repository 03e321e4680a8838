/*
 * Binds the history_header_week layout, a LinearLayout root holding seven TextViews, one field per
 * weekday name. Callers either inflate the layout, which ends in bind, or call bind on a root they
 * already have. bind must find all seven ids under the root; the first one that is missing stops
 * the lookups and is reported by its resource name in a NullPointerException.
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

public final class HistoryHeaderWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Parameters and fields follow the alphabetical order of their names, friday first and wednesday
   * last, not weekday order, so a caller passing arguments by position must use that order.
   */
  public HistoryHeaderWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView friday,
      @NonNull TextView monday, @NonNull TextView saturday, @NonNull TextView sunday,
      @NonNull TextView thursday, @NonNull TextView tuesday, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryHeaderWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand only when asked, so bind always sees the
   * inflated LinearLayout; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static HistoryHeaderWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_header_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryHeaderWeekBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the same alphabetical order as the constructor; if friday and monday are
      // found but saturday is not, id is R.id.saturday at the break and sunday through wednesday
      // are never searched.
      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new HistoryHeaderWeekBinding((LinearLayout) rootView, friday, monday, saturday, sunday,
          thursday, tuesday, wednesday);
    }
    // getResourceName gives the full resource name of the first missing id, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
