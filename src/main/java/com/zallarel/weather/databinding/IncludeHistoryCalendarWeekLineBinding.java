/*
 * Gives typed access to the root LinearLayout of the include_history_calendar_week_line layout.
 * Because no child views are bound, bind reduces to a null check and a cast.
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

public final class IncludeHistoryCalendarWeekLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IncludeHistoryCalendarWeekLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryCalendarWeekLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryCalendarWeekLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true. addView below then appends
    // it as the parent's last child.
    View root = inflater.inflate(R.layout.include_history_calendar_week_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistoryCalendarWeekLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    return new IncludeHistoryCalendarWeekLineBinding((LinearLayout) rootView);
  }
}
