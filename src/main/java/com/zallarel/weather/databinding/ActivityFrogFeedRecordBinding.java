/*
 * Turns the feed record screen's layout into typed references: an error container with an included
 * network-error layout, an empty-data panel, a record RecyclerView, a title bar and a top view.
 * Both inflate overloads hand the inflated root to bind, which resolves the six required ids in a
 * fixed order, wraps the two included layouts in their own bindings, and creates one object with
 * final fields. A caller uses getRoot as the content view and then works only through those
 * fields.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityFrogFeedRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root handed to bind must be a LinearLayout or the final cast fails.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flErrorContainer;

  /**
   * Binding of the included error layout; its own views are read through this object, not looked
   * up again.
   */
  @NonNull
  public final NetworkErrorLayoutBinding includeErrorLayout;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Holds the title bar's own binding, built from the included view once it is found.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  public ActivityFrogFeedRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flErrorContainer, @NonNull NetworkErrorLayoutBinding includeErrorLayout,
      @NonNull LinearLayout llEmptyData, @NonNull RecyclerView rvRecord,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView) {
    this.rootView = rootView;
    this.flErrorContainer = flErrorContainer;
    this.includeErrorLayout = includeErrorLayout;
    this.llEmptyData = llEmptyData;
    this.rvRecord = rvRecord;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrogFeedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrogFeedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned and passed to bind; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_frog_feed_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrogFeedRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups stop at the first null, so for a layout lacking both ll_empty_data and rv_record
      // only ll_empty_data is reported.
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
      // Created only after the null check, so the nested bind always gets a real view.
      NetworkErrorLayoutBinding binding_includeErrorLayout = NetworkErrorLayoutBinding.bind(includeErrorLayout);

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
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

      // Reached only when all six lookups succeed.
      return new ActivityFrogFeedRecordBinding((LinearLayout) rootView, flErrorContainer,
          binding_includeErrorLayout, llEmptyData, rvRecord, binding_titleBar, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
