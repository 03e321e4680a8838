/*
 * Binds the card_perpetual_calendar layout, whose root is a LinearLayout holding thirteen required
 * children. Objects are built in one order: inflate turns the layout resource into a view tree,
 * then bind looks up every child by id, then the constructor stores them in final fields. Several
 * children use project view types such as AlphaLinearLayout and ExcludeFontPaddingTextView, and
 * each lookup yields the type declared for it. If any child is absent, bind throws, so callers
 * never receive a binding with a null view.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.today.ExcludeFontPaddingTextView;

/**
 * Implementing ViewBinding lets generic card code obtain the root through getRoot without knowing
 * this class's child types.
 */
public final class CardPerpetualCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCalendarContainer;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llBadTimeContainer;

  @NonNull
  public final AlphaLinearLayout llCalendarContainer;

  @NonNull
  public final LinearLayout llGoodTimeContainer;

  @NonNull
  public final TextView tvBadTime;

  @NonNull
  public final ExcludeFontPaddingTextView tvDivider;

  @NonNull
  public final ExcludeFontPaddingTextView tvFestivalTerm;

  @NonNull
  public final TextView tvGoodTime;

  @NonNull
  public final ExcludeFontPaddingTextView tvLunarTerm;

  @NonNull
  public final TextView tvNestFestival;

  @NonNull
  public final TextView tvNestFestivalDay;

  @NonNull
  public final TextView tvSolar;

  /**
   * Stores the fourteen views as given without checking them; bind is the path that verifies each
   * one exists before calling here.
   */
  public CardPerpetualCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCalendarContainer, @NonNull FrameLayout flTitle,
      @NonNull LinearLayout llBadTimeContainer, @NonNull AlphaLinearLayout llCalendarContainer,
      @NonNull LinearLayout llGoodTimeContainer, @NonNull TextView tvBadTime,
      @NonNull ExcludeFontPaddingTextView tvDivider,
      @NonNull ExcludeFontPaddingTextView tvFestivalTerm, @NonNull TextView tvGoodTime,
      @NonNull ExcludeFontPaddingTextView tvLunarTerm, @NonNull TextView tvNestFestival,
      @NonNull TextView tvNestFestivalDay, @NonNull TextView tvSolar) {
    this.rootView = rootView;
    this.flCalendarContainer = flCalendarContainer;
    this.flTitle = flTitle;
    this.llBadTimeContainer = llBadTimeContainer;
    this.llCalendarContainer = llCalendarContainer;
    this.llGoodTimeContainer = llGoodTimeContainer;
    this.tvBadTime = tvBadTime;
    this.tvDivider = tvDivider;
    this.tvFestivalTerm = tvFestivalTerm;
    this.tvGoodTime = tvGoodTime;
    this.tvLunarTerm = tvLunarTerm;
    this.tvNestFestival = tvNestFestival;
    this.tvNestFestivalDay = tvNestFestivalDay;
    this.tvSolar = tvSolar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static CardPerpetualCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPerpetualCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card root as the inflated result; passing true would return the
    // parent, and bind would look for the children under the wrong view.
    View root = inflater.inflate(R.layout.card_perpetual_calendar, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPerpetualCalendarBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Example: if tv_divider is absent, the first six lookups succeed, id is set to
    // R.id.tv_divider, the null check breaks out of the block, and the exception names tv_divider.
    missingId: {
      // Lookups follow a fixed order and stop at the first absent view, so only one missing id is
      // reported even when several are missing.
      id = R.id.fl_calendar_container;
      FrameLayout flCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCalendarContainer == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_bad_time_container;
      LinearLayout llBadTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBadTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_calendar_container;
      // The result is assigned as AlphaLinearLayout, so a view with this id of another type fails
      // with a ClassCastException rather than a null.
      AlphaLinearLayout llCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarContainer == null) {
        break missingId;
      }

      id = R.id.ll_good_time_container;
      LinearLayout llGoodTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoodTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_bad_time;
      TextView tvBadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBadTime == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      ExcludeFontPaddingTextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_festival_term;
      ExcludeFontPaddingTextView tvFestivalTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalTerm == null) {
        break missingId;
      }

      id = R.id.tv_good_time;
      TextView tvGoodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTime == null) {
        break missingId;
      }

      id = R.id.tv_lunar_term;
      ExcludeFontPaddingTextView tvLunarTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarTerm == null) {
        break missingId;
      }

      id = R.id.tv_nest_festival;
      TextView tvNestFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvNestFestival == null) {
        break missingId;
      }

      id = R.id.tv_nest_festival_day;
      TextView tvNestFestivalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNestFestivalDay == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups find their views; the root must also be a
      // LinearLayout, or this cast throws.
      return new CardPerpetualCalendarBinding((LinearLayout) rootView, flCalendarContainer, flTitle,
          llBadTimeContainer, llCalendarContainer, llGoodTimeContainer, tvBadTime, tvDivider,
          tvFestivalTerm, tvGoodTime, tvLunarTerm, tvNestFestival, tvNestFestivalDay, tvSolar);
    }
    // getResourceName gives the package:type/entry form of the id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
