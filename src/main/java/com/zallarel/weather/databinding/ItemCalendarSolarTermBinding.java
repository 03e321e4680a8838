/*
 * Gives typed access to the item_calendar_solar_term layout: an AlphaConstraintLayout root with
 * two TextViews for the term and its time. Either inflate overload builds the tree and passes it
 * to bind. bind finds both TextViews in order and returns the binding, or throws naming the first
 * missing one.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaConstraintLayout;
import com.zallarel.weather.R;

public final class ItemCalendarSolarTermBinding implements ViewBinding {
  @NonNull
  public final AlphaConstraintLayout rootView;

  @NonNull
  public final TextView tvSolarTerm;

  @NonNull
  public final TextView tvSolarTermTime;

  public ItemCalendarSolarTermBinding(@NonNull AlphaConstraintLayout rootView,
      @NonNull TextView tvSolarTerm, @NonNull TextView tvSolarTermTime) {
    this.rootView = rootView;
    this.tvSolarTerm = tvSolarTerm;
    this.tvSolarTermTime = tvSolarTermTime;
  }

  @Override
  @NonNull
  public AlphaConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarSolarTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarSolarTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout parameters from parent; attachment is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_solar_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarSolarTermBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break names the view just searched;
      // tv_solar_term is checked first, so it is the one reported when both are missing.
      id = R.id.tv_solar_term;
      TextView tvSolarTerm = ViewBindings.findChildViewById(rootView, R.id.tv_solar_term);
      if (tvSolarTerm == null) {
        break missingId;
      }

      id = R.id.tv_solar_term_time;
      TextView tvSolarTermTime = ViewBindings.findChildViewById(rootView, R.id.tv_solar_term_time);
      if (tvSolarTermTime == null) {
        break missingId;
      }

      // The layout's root element must be an AlphaConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemCalendarSolarTermBinding((AlphaConstraintLayout) rootView, tvSolarTerm,
          tvSolarTermTime);
    }
    // Only reached through a break, so id always refers to a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
