/*
 * Binds the required views of the activity_today_in_history layout to typed final fields. That
 * covers a date area, a calendar switch, an empty-data view, a scroll view holding a RecyclerView,
 * and text views for the current date, day and month. Two included layouts, the network error
 * layout and the title bar, are exposed as their own nested bindings, not as raw views. Both
 * inflate methods end in bind, which resolves every id in a fixed order before building the
 * instance. The first id it cannot find ends binding with a NullPointerException naming that
 * resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

/**
 * Every field is final and non-null once bind returns, so callers can use each view directly
 * without null checks.
 */
public final class ActivityTodayInHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final FrameLayout flErrorContainer;

  /**
   * A nested binding over the view with id include_error_layout; its own child views are reached
   * through its fields.
   */
  @NonNull
  public final NetworkErrorLayoutBinding includeErrorLayout;

  @NonNull
  public final AlphaLinearLayout llCalendarSwitch;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvTodayHistory;

  /**
   * Also a nested binding, built from the view with id title_bar and not holding that view
   * directly.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final AlphaTextView tvComplete;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvCurrentMonth;

  /**
   * Copies the fourteen arguments into fields without checks; only bind ensures that each one was
   * actually found.
   */
  public ActivityTodayInHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateLayout, @NonNull FrameLayout flErrorContainer,
      @NonNull NetworkErrorLayoutBinding includeErrorLayout,
      @NonNull AlphaLinearLayout llCalendarSwitch, @NonNull LinearLayout llEmptyData,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTodayHistory,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView,
      @NonNull AlphaTextView tvComplete, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvCurrentDay, @NonNull TextView tvCurrentMonth) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.flErrorContainer = flErrorContainer;
    this.includeErrorLayout = includeErrorLayout;
    this.llCalendarSwitch = llCalendarSwitch;
    this.llEmptyData = llEmptyData;
    this.nestedScrollView = nestedScrollView;
    this.rvTodayHistory = rvTodayHistory;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvComplete = tvComplete;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentDay = tvCurrentDay;
    this.tvCurrentMonth = tvCurrentMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root and not the
    // parent. A parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_today_in_history, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayInHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The block's last statement is the return, so the code after it runs only after a break. id
    // is always set just before each lookup, so it names the one that failed.
    missingId: {
      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.fl_error_container;
      FrameLayout flErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.include_error_layout;
      View includeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorLayout == null) {
        break missingId;
      }
      // Binding the included error layout as soon as its view is found means failures inside it
      // appear before the later ids are checked.
      NetworkErrorLayoutBinding binding_includeErrorLayout = NetworkErrorLayoutBinding.bind(includeErrorLayout);

      id = R.id.ll_calendar_switch;
      AlphaLinearLayout llCalendarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarSwitch == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_today_history;
      RecyclerView rvTodayHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound the same way, so an error within the included layout stops binding
      // before top_view and the text views are looked up.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AlphaTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_current_month;
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ActivityTodayInHistoryBinding((LinearLayout) rootView, dateLayout, flErrorContainer,
          binding_includeErrorLayout, llCalendarSwitch, llEmptyData, nestedScrollView, rvTodayHistory,
          binding_titleBar, topView, tvComplete, tvCurrentDate, tvCurrentDay, tvCurrentMonth);
    }
    // getResourceName gives the full package:type/entry name, so a missing current-month text view
    // is reported as an id/tv_current_month entry, not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
