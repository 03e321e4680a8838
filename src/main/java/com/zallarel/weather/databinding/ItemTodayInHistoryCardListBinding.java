/*
 * Binds the item_today_in_history_card_list layout: a ConstraintLayout root holding a year
 * container FrameLayout, an ExcludeFontPaddingTextView for content, two TextViews and a plain View
 * line. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both paths end in bind, which resolves all five children or
 * throws. The returned holder's fields are final, so a binding always refers to the one tree it
 * was made from.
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

public final class ItemTodayInHistoryCardListBinding implements ViewBinding {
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

  @NonNull
  public final View viewLine;

  public ItemTodayInHistoryCardListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTodayInHistoryCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to build params from, and the
    // view is not attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayInHistoryCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_in_history_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayInHistoryCardListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block gives every failed lookup one shared exit. break skips the constructor
    // call and falls through to the error code after the block, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.fl_year_container;
      FrameLayout flYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (flYearContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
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
      // viewLine is typed as plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemTodayInHistoryCardListBinding((ConstraintLayout) rootView, flYearContainer,
          tvContent, tvYear, tvYearTemp, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
