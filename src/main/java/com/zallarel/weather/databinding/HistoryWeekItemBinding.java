/*
 * Binds one week row of the history detail screen: seven day cells and a top divider. bind finds
 * each day view by its weekday id and wraps it with HistoryDetailDayWeatherBinding.bind, so each
 * day field is a nested binding. It builds the row only when every view is present. Otherwise it
 * throws a NullPointerException naming the first missing card-level id, or lets the nested bind's
 * own exception propagate.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class HistoryWeekItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Day fields are declared alphabetically, friday through wednesday, not in week order. Code that
   * walks the week must list them explicitly, for example monday, tuesday, wednesday, thursday,
   * friday, saturday, sunday.
   */
  @NonNull
  public final HistoryDetailDayWeatherBinding friday;

  @NonNull
  public final HistoryDetailDayWeatherBinding monday;

  @NonNull
  public final HistoryDetailDayWeatherBinding saturday;

  @NonNull
  public final HistoryDetailDayWeatherBinding sunday;

  @NonNull
  public final HistoryDetailDayWeatherBinding thursday;

  /**
   * topDivider is held as a plain View and not wrapped, unlike the day cells.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final HistoryDetailDayWeatherBinding tuesday;

  @NonNull
  public final HistoryDetailDayWeatherBinding wednesday;

  public HistoryWeekItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HistoryDetailDayWeatherBinding friday,
      @NonNull HistoryDetailDayWeatherBinding monday,
      @NonNull HistoryDetailDayWeatherBinding saturday,
      @NonNull HistoryDetailDayWeatherBinding sunday,
      @NonNull HistoryDetailDayWeatherBinding thursday, @NonNull View topDivider,
      @NonNull HistoryDetailDayWeatherBinding tuesday,
      @NonNull HistoryDetailDayWeatherBinding wednesday) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.topDivider = topDivider;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, and the parent is used only for layout params. It is added
    // manually when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.history_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryWeekItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before the lookup, so a break carries the failing id out to the
    // message below.
    missingId: {
      id = R.id.friday;
      View friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }
      // The nested bind runs immediately, so an exception from inside the friday cell stops
      // binding before monday or any later id is looked up.
      HistoryDetailDayWeatherBinding bindingFriday = HistoryDetailDayWeatherBinding.bind(friday);

      id = R.id.monday;
      View monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }
      HistoryDetailDayWeatherBinding bindingMonday = HistoryDetailDayWeatherBinding.bind(monday);

      id = R.id.saturday;
      View saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }
      HistoryDetailDayWeatherBinding bindingSaturday = HistoryDetailDayWeatherBinding.bind(saturday);

      id = R.id.sunday;
      View sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }
      HistoryDetailDayWeatherBinding bindingSunday = HistoryDetailDayWeatherBinding.bind(sunday);

      id = R.id.thursday;
      View thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }
      HistoryDetailDayWeatherBinding bindingThursday = HistoryDetailDayWeatherBinding.bind(thursday);

      // topDivider is checked between thursday and tuesday because lookups follow alphabetical id
      // order. A missing divider is therefore reported before a missing tuesday or wednesday.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tuesday;
      View tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }
      HistoryDetailDayWeatherBinding bindingTuesday = HistoryDetailDayWeatherBinding.bind(tuesday);

      id = R.id.wednesday;
      View wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }
      HistoryDetailDayWeatherBinding bindingWednesday = HistoryDetailDayWeatherBinding.bind(wednesday);

      // Arguments follow the constructor's alphabetical order, with topDivider sixth. All seven
      // day parameters share one type, so a misordered argument compiles but binds the wrong
      // weekday.
      return new HistoryWeekItemBinding((ConstraintLayout) rootView, bindingFriday, bindingMonday,
          bindingSaturday, bindingSunday, bindingThursday, topDivider, bindingTuesday,
          bindingWednesday);
    }
    // Only card-level ids reach here. Failures inside a day cell come from
    // HistoryDetailDayWeatherBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
