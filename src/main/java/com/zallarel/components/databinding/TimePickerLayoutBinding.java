/*
 * Keeps direct references to the two buttons and the hour and minute wheels of time_picker_layout.
 * inflate creates the layout and passes its root to bind, which also serves roots inflated
 * elsewhere. bind requires all four children; if any is absent, it throws and names the first
 * missing one.
 */
package com.zallarel.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.matt.mywheelview.MyWheelView;
import com.zallarel.components.R;

/**
 * Binding for time_picker_layout: the hour and minute wheels with their two buttons.
 */
public final class TimePickerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final MyWheelView hour;

  @NonNull
  public final MyWheelView minute;

  public TimePickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView confirm,
      @NonNull MyWheelView hour,
      @NonNull MyWheelView minute) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root itself for bind. The root joins the
    // parent only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.time_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is cancel, confirm, hour, minute. id is set before each lookup, so a break
    // leaves the id of the first view not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hour;
      // The generic lookup is checked only by this assignment's cast. A view with this id that is
      // not a MyWheelView throws ClassCastException rather than the missing-view error.
      MyWheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      MyWheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      return new TimePickerLayoutBinding((LinearLayout) rootView, cancel, confirm, hour, minute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
