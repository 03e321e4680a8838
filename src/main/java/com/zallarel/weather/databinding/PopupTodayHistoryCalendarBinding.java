/*
 * Wraps the popup_today_history_calendar layout in typed final fields. The layout has a
 * FrameLayout root, left and right arrow FrameLayouts with their ImageViews, the tv_cancel,
 * tv_current_date and tv_sure text views, and the vp_calendar ViewPager2. inflate creates the tree
 * and bind looks up the eight child IDs in field order. A binding is returned only when all eight
 * are present; otherwise bind throws with the first missing ID.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallarel.weather.R;

public final class PopupTodayHistoryCalendarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * flLeftArrow and ivLeftArrow are found by separate ID lookups; bind does not check how they are
   * nested.
   */
  @NonNull
  public final FrameLayout flLeftArrow;

  @NonNull
  public final FrameLayout flRightArrow;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ViewPager2 vpCalendar;

  public PopupTodayHistoryCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLeftArrow, @NonNull FrameLayout flRightArrow,
      @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow, @NonNull TextView tvCancel,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvSure, @NonNull ViewPager2 vpCalendar) {
    this.rootView = rootView;
    this.flLeftArrow = flLeftArrow;
    this.flRightArrow = flRightArrow;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.tvCancel = tvCancel;
    this.tvCurrentDate = tvCurrentDate;
    this.tvSure = tvSure;
    this.vpCalendar = vpCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTodayHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTodayHistoryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the FrameLayout root itself. addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_today_history_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTodayHistoryCalendarBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // The lookup order is fl_left_arrow, fl_right_arrow, iv_left_arrow, iv_right_arrow, tv_cancel,
    // tv_current_date, tv_sure, vp_calendar, and it decides which ID is reported. For example, if
    // tv_cancel and vp_calendar are both absent, the four arrow lookups pass and tv_cancel fails.
    // The message names tv_cancel alone.
    missingId: {
      id = R.id.fl_left_arrow;
      FrameLayout flLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (flLeftArrow == null) {
        break missingId;
      }

      id = R.id.fl_right_arrow;
      FrameLayout flRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (flRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      ViewPager2 vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      // Only the root is cast; the child views were already typed by their lookups. A root that is
      // not a FrameLayout throws ClassCastException here.
      return new PopupTodayHistoryCalendarBinding((FrameLayout) rootView, flLeftArrow, flRightArrow,
          ivLeftArrow, ivRightArrow, tvCancel, tvCurrentDate, tvSure, vpCalendar);
    }
    // id still holds the ID that broke out of the block, so the resource name reported matches the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
