/*
 * Wraps the activity_calendar layout in an object whose final fields hold its views, each looked
 * up once by id. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * every required child in alphabetical order of id name and turns the three included sub-layouts
 * into their own binding objects. It calls the constructor only when every lookup succeeded;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.weather.R;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flErrorContainer;

  @NonNull
  public final NetworkErrorLayoutBinding includeErrorLayout;

  @NonNull
  public final ViewCalendarInfoBinding includeInfo;

  @NonNull
  public final LinearLayout llCalendarContainer;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final AlphaTextView tvSelectDate;

  /**
   * Stores the references as given, with no checks; bind is the path that ensures each one is
   * non-null and was found under the same root.
   */
  public ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull FrameLayout flErrorContainer,
      @NonNull NetworkErrorLayoutBinding includeErrorLayout,
      @NonNull ViewCalendarInfoBinding includeInfo,
      @NonNull LinearLayout llCalendarContainer, @NonNull TitleBarLayoutBinding titleBar,
      @NonNull View topView, @NonNull AlphaTextView tvSelectDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flErrorContainer = flErrorContainer;
    this.includeErrorLayout = includeErrorLayout;
    this.includeInfo = includeInfo;
    this.llCalendarContainer = llCalendarContainer;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // still put getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only reads layout params from parent and
    // bind always gets the layout's own root. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so at a break it names the view just missed. For example, if
    // calendar_view and fl_error_container are found but include_error_layout is not, the message
    // names include_error_layout and no later id is checked.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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
      // The nested bind checks the included layout's own required children, so a gap inside it
      // throws from there instead of from this method.
      NetworkErrorLayoutBinding binding_includeErrorLayout = NetworkErrorLayoutBinding.bind(includeErrorLayout);

      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      ViewCalendarInfoBinding binding_includeInfo = ViewCalendarInfoBinding.bind(includeInfo);

      id = R.id.ll_calendar_container;
      LinearLayout llCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      AlphaTextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCalendarBinding((LinearLayout) rootView, calendarView, flErrorContainer,
          binding_includeErrorLayout, binding_includeInfo, llCalendarContainer, binding_titleBar,
          topView, tvSelectDate);
    }
    // Turns the numeric id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
