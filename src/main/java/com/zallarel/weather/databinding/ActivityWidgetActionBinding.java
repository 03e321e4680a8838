/*
 * Gives typed access to the views of the activity_widget_action layout, whose root is a
 * LinearLayout: three buttons, a RecyclerView, an included title bar and a top view. Both inflate
 * overloads end in bind. bind checks six child ids in a fixed order and stops at the first one
 * that is absent. The included title layout is stored as a TitleBarLayoutBinding, the same binding
 * type the web and widget setting screens use for their title bars.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityWidgetActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClock;

  @NonNull
  public final Button btnDouble;

  @NonNull
  public final Button btnFeature;

  @NonNull
  public final RecyclerView rvWidgetAction;

  /**
   * Named after the R.id.title id; it holds the binding of that include, not the included view.
   */
  @NonNull
  public final TitleBarLayoutBinding title;

  @NonNull
  public final View topView;

  public ActivityWidgetActionBinding(@NonNull LinearLayout rootView, @NonNull Button btnClock,
      @NonNull Button btnDouble, @NonNull Button btnFeature, @NonNull RecyclerView rvWidgetAction,
      @NonNull TitleBarLayoutBinding title, @NonNull View topView) {
    this.rootView = rootView;
    this.btnClock = btnClock;
    this.btnDouble = btnDouble;
    this.btnFeature = btnFeature;
    this.rvWidgetAction = rvWidgetAction;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params; the addView below
    // attaches the root when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_widget_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetActionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id left at the failing id, and the only
    // way to finish the block normally is the return after all six are found.
    missingId: {
      id = R.id.btn_clock;
      Button btnClock = ViewBindings.findChildViewById(rootView, id);
      if (btnClock == null) {
        break missingId;
      }

      id = R.id.btn_double;
      Button btnDouble = ViewBindings.findChildViewById(rootView, id);
      if (btnDouble == null) {
        break missingId;
      }

      id = R.id.btn_feature;
      Button btnFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnFeature == null) {
        break missingId;
      }

      id = R.id.rv_widget_action;
      RecyclerView rvWidgetAction = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetAction == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is validated as a plain View first and then wrapped, so a missing include is
      // reported under R.id.title, not under any id inside it.
      TitleBarLayoutBinding binding_title = TitleBarLayoutBinding.bind(title);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type makes this throw
      // ClassCastException.
      return new ActivityWidgetActionBinding((LinearLayout) rootView, btnClock, btnDouble,
          btnFeature, rvWidgetAction, binding_title, topView);
    }
    // If, say, btn_double were missing, id would hold R.id.btn_double, and getResourceName would
    // turn it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
