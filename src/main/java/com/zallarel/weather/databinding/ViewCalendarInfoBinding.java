/*
 * Binds the view_calendar_info layout: a ConstraintLayout root and sixteen child views, among them
 * three CalendarCircleViews, two AlphaLinearLayouts, one ImageView, nine TextViews and a plain
 * divider View. Both inflate overloads create the tree and pass it to bind, which looks up every
 * child by ID in a fixed order and builds the binding only once all sixteen are found. The fields,
 * the constructor parameters and the argument list in bind follow one shared order, so binding
 * another view needs changes in all three places.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.calendar.CalendarCircleView;

/**
 * 日历
 */
public final class ViewCalendarInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as CalendarCircleView rather than ImageView, so callers reach its own methods without
   * casting; the same holds for ivHoliday and ivToday.
   */
  @NonNull
  public final CalendarCircleView ivFestival;

  @NonNull
  public final CalendarCircleView ivHoliday;

  @NonNull
  public final ImageView ivLunarLabel;

  @NonNull
  public final CalendarCircleView ivToday;

  @NonNull
  public final AlphaLinearLayout llBadTime;

  @NonNull
  public final AlphaLinearLayout llGoodTime;

  @NonNull
  public final TextView tvBadMore;

  @NonNull
  public final TextView tvBadTime;

  @NonNull
  public final TextView tvFestival;

  @NonNull
  public final TextView tvGoodMore;

  @NonNull
  public final TextView tvGoodTime;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvLunarTerm;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final TextView tvSolarTerm;

  /**
   * Typed as plain View, so a view of any widget class carrying the view_divider ID satisfies
   * bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores the given views without checking them; since many parameters share a type, a swapped
   * pair of TextViews would still compile, so arguments must keep this exact order.
   */
  public ViewCalendarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarCircleView ivFestival, @NonNull CalendarCircleView ivHoliday,
      @NonNull ImageView ivLunarLabel, @NonNull CalendarCircleView ivToday,
      @NonNull AlphaLinearLayout llBadTime, @NonNull AlphaLinearLayout llGoodTime,
      @NonNull TextView tvBadMore, @NonNull TextView tvBadTime, @NonNull TextView tvFestival,
      @NonNull TextView tvGoodMore, @NonNull TextView tvGoodTime, @NonNull TextView tvLunar,
      @NonNull TextView tvLunarTerm, @NonNull TextView tvSolar, @NonNull TextView tvSolarTerm,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivFestival = ivFestival;
    this.ivHoliday = ivHoliday;
    this.ivLunarLabel = ivLunarLabel;
    this.ivToday = ivToday;
    this.llBadTime = llBadTime;
    this.llGoodTime = llGoodTime;
    this.tvBadMore = tvBadMore;
    this.tvBadTime = tvBadTime;
    this.tvFestival = tvFestival;
    this.tvGoodMore = tvGoodMore;
    this.tvGoodTime = tvGoodTime;
    this.tvLunar = tvLunar;
    this.tvLunarTerm = tvLunarTerm;
    this.tvSolar = tvSolar;
    this.tvSolarTerm = tvSolarTerm;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, the type the cast in bind already enforced.
    return rootView;
  }

  @NonNull
  public static ViewCalendarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the return value is the calendar root; when attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_calendar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each lookup is null-checked before the next, so with tv_bad_more and view_divider both
    // missing, id stops at tv_bad_more, the seventh lookup. The typed assignments also throw a
    // ClassCastException when a view with the right ID has the wrong class, for example a plain
    // TextView at iv_festival or a plain LinearLayout at ll_bad_time.
    missingId: {
      id = R.id.iv_festival;
      CalendarCircleView ivFestival = ViewBindings.findChildViewById(rootView, id);
      if (ivFestival == null) {
        break missingId;
      }

      id = R.id.iv_holiday;
      CalendarCircleView ivHoliday = ViewBindings.findChildViewById(rootView, id);
      if (ivHoliday == null) {
        break missingId;
      }

      id = R.id.iv_lunar_label;
      ImageView ivLunarLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarLabel == null) {
        break missingId;
      }

      id = R.id.iv_today;
      CalendarCircleView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.ll_bad_time;
      AlphaLinearLayout llBadTime = ViewBindings.findChildViewById(rootView, id);
      if (llBadTime == null) {
        break missingId;
      }

      id = R.id.ll_good_time;
      AlphaLinearLayout llGoodTime = ViewBindings.findChildViewById(rootView, id);
      if (llGoodTime == null) {
        break missingId;
      }

      id = R.id.tv_bad_more;
      TextView tvBadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBadMore == null) {
        break missingId;
      }

      id = R.id.tv_bad_time;
      TextView tvBadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBadTime == null) {
        break missingId;
      }

      id = R.id.tv_festival;
      TextView tvFestival = ViewBindings.findChildViewById(rootView, id);
      if (tvFestival == null) {
        break missingId;
      }

      id = R.id.tv_good_more;
      TextView tvGoodMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMore == null) {
        break missingId;
      }

      id = R.id.tv_good_time;
      TextView tvGoodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTime == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_lunar_term;
      TextView tvLunarTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarTerm == null) {
        break missingId;
      }

      id = R.id.tv_solar;
      TextView tvSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolar == null) {
        break missingId;
      }

      id = R.id.tv_solar_term;
      TextView tvSolarTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarTerm == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The search covers rootView's descendants, not rootView itself, so a root carrying this ID
      // would not count.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException unless the layout's root is a
      // ConstraintLayout; the sixteen children are passed in the constructor's parameter order.
      return new ViewCalendarInfoBinding((ConstraintLayout) rootView, ivFestival, ivHoliday,
          ivLunarLabel, ivToday, llBadTime, llGoodTime, tvBadMore, tvBadTime, tvFestival,
          tvGoodMore, tvGoodTime, tvLunar, tvLunarTerm, tvSolar, tvSolarTerm, viewDivider);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tv_lunar is
    // reported as "com.zallarel.weather:id/tv_lunar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is created, so callers get either a complete binding or this
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
