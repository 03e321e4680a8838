/*
 * Binds one month cell of a calendar grid, rooted in a ConstraintLayout, to its selection image
 * and month text. inflate hands the new row to bind. bind requires both ids to exist under the
 * root and throws with the name of the first missing one.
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

import com.zallarel.weather.R;

public final class ItemHistoryCalendarChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvMonth;

  /**
   * Keeps the two given views as they are. Only bind ensures that they are present and belong to
   * rootView.
   */
  public ItemHistoryCalendarChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCalendarChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCalendarChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so the method returns the cell itself. Passing true for attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_history_calendar_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCalendarChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_selected is checked before tv_month. If only tv_month is missing, id ends as
    // R.id.tv_month, and the message names it with a resource name ending in id/tv_month.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; both children are known to be non-null here.
      return new ItemHistoryCalendarChildBinding((ConstraintLayout) rootView, ivSelected, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
