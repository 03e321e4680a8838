/*
 * Binds the item_sub_today_in_history_other layout, whose ConstraintLayout root holds a
 * FrameLayout, two TextViews, a view of type ExcludeFontPaddingTextView and a plain View. inflate
 * creates the tree and delegates to bind. bind checks five ids in a fixed order and either returns
 * a holder with all of them or throws NullPointerException naming the first absent id. Fields are
 * final and assigned once in the constructor.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.today.ExcludeFontPaddingTextView;

public final class ItemSubTodayInHistoryOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flYearContainer;

  @NonNull
  public final ExcludeFontPaddingTextView tvContent;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearTemp;

  /**
   * Typed as plain View, so any widget class the layout uses under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  public ItemSubTodayInHistoryOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flYearContainer, @NonNull ExcludeFontPaddingTextView tvContent,
      @NonNull TextView tvYear, @NonNull TextView tvYearTemp, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flYearContainer = flYearContainer;
    this.tvContent = tvContent;
    this.tvYear = tvYear;
    this.tvYearTemp = tvYearTemp;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTodayInHistoryOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTodayInHistoryOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sub_today_in_history_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTodayInHistoryOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_year_container;
      FrameLayout flYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (flYearContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findChildViewById is generic, so the cast to ExcludeFontPaddingTextView happens at this
      // assignment; if the layout declares tv_content with another class, ClassCastException is
      // thrown here rather than the missing-view error.
      ExcludeFontPaddingTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_temp;
      TextView tvYearTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTemp == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; rootView must be a ConstraintLayout
      // or the cast fails.
      return new ItemSubTodayInHistoryOtherBinding((ConstraintLayout) rootView, flYearContainer,
          tvContent, tvYear, tvYearTemp, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
