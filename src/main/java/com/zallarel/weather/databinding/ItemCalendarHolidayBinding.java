/*
 * Gives typed access to the item_calendar_holiday layout: a ConstraintLayout root, two
 * LinearLayout containers and three TextViews. Both inflate overloads build the tree and pass it
 * to bind. bind searches for the five children in a fixed order and stops at the first one
 * missing, throwing a NullPointerException with that view's resource name; otherwise it returns a
 * binding holding all five.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemCalendarHolidayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHolidayContainer;

  @NonNull
  public final LinearLayout llRestContainer;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvHolidayRange;

  @NonNull
  public final TextView tvRestRange;

  public ItemCalendarHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHolidayContainer, @NonNull LinearLayout llRestContainer,
      @NonNull TextView tvHoliday, @NonNull TextView tvHolidayRange,
      @NonNull TextView tvRestRange) {
    this.rootView = rootView;
    this.llHolidayContainer = llHolidayContainer;
    this.llRestContainer = llRestContainer;
    this.tvHoliday = tvHoliday;
    this.tvHolidayRange = tvHolidayRange;
    this.tvRestRange = tvRestRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the explicit
    // addView attaches the root instead, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_calendar_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarHolidayBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Order of checks: ll_holiday_container, ll_rest_container, tv_holiday, tv_holiday_range,
      // tv_rest_range, with id set before each. If ll_rest_container alone is absent, the break
      // leaves id at R.id.ll_rest_container and the three TextViews are never searched.
      id = R.id.ll_holiday_container;
      LinearLayout llHolidayContainer = ViewBindings.findChildViewById(rootView, R.id.ll_holiday_container);
      if (llHolidayContainer == null) {
        break missingId;
      }

      id = R.id.ll_rest_container;
      LinearLayout llRestContainer = ViewBindings.findChildViewById(rootView, R.id.ll_rest_container);
      if (llRestContainer == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, R.id.tv_holiday);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_holiday_range;
      TextView tvHolidayRange = ViewBindings.findChildViewById(rootView, R.id.tv_holiday_range);
      if (tvHolidayRange == null) {
        break missingId;
      }

      id = R.id.tv_rest_range;
      TextView tvRestRange = ViewBindings.findChildViewById(rootView, R.id.tv_rest_range);
      if (tvRestRange == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // even though all five children were found.
      return new ItemCalendarHolidayBinding((ConstraintLayout) rootView, llHolidayContainer,
          llRestContainer, tvHoliday, tvHolidayRange, tvRestRange);
    }
    // id was set just before the failing lookup, so getResourceName yields the name of the view
    // that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
