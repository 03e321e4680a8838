/*
 * Gives typed access to the root LinearLayout of the include_history_calendar_week layout, which
 * exposes no child views by id. inflate creates and optionally attaches the tree, then bind checks
 * the view for null and casts it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallarel.weather.R;

public final class IncludeHistoryCalendarWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeHistoryCalendarWeekBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so attachment happens in one explicit place; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.include_history_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistoryCalendarWeekBinding bind(@NonNull View rootView) {
    // bind is public and can be called directly, so a null view is rejected here with a message
    // naming the parameter, instead of producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeHistoryCalendarWeekBinding((LinearLayout) rootView);
  }
}
