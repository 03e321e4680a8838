/*
 * Binds the activity_weather_assistant_wear_calendar layout: inflate reads that layout and passes
 * its root to bind, which finds six required children by id in a fixed order and throws with the
 * resource name of the first one missing. The title_bar child is wrapped by
 * TitleBarWeatherLayoutBinding.bind, and nsv is typed as the app's MyNestedScrollView, so the view
 * under that id must be of that class.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.assistant.wearcalendar.MyNestedScrollView;

public final class ActivityWeatherAssistantWearCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final MyNestedScrollView nsv;

  @NonNull
  public final RecyclerView rvWear;

  /**
   * Nested binding built from the title_bar child rather than the child View.
   */
  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View vDivider;

  public ActivityWeatherAssistantWearCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcv, @NonNull MyNestedScrollView nsv,
      @NonNull RecyclerView rvWear, @NonNull TitleBarWeatherLayoutBinding titleBar,
      @NonNull TextView tvEmpty, @NonNull View vDivider) {
    this.rootView = rootView;
    this.fcv = fcv;
    this.nsv = nsv;
    this.rvWear = rvWear;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherAssistantWearCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherAssistantWearCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added afterwards, so the inflater returns the layout
    // root and bind gets that root, not the parent.
    View root = inflater.inflate(R.layout.activity_weather_assistant_wear_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherAssistantWearCalendarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.fcv;
      FragmentContainerView fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.nsv;
      // The assignment casts the found view to MyNestedScrollView, so a view of another class
      // under this id throws ClassCastException here instead of taking the null branch.
      MyNestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_wear;
      RecyclerView rvWear = ViewBindings.findChildViewById(rootView, id);
      if (rvWear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built as soon as the title bar view is found; if tv_empty or v_divider is missing
      // afterwards, this nested binding is discarded along with the rest.
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new ActivityWeatherAssistantWearCalendarBinding((ConstraintLayout) rootView, fcv, nsv,
          rvWear, binding_titleBar, tvEmpty, vDivider);
    }
    // The message reads like Missing required view with ID: com.zallarel.weather:id/tv_empty,
    // naming only the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
