/*
 * Binds the activity_notification_sticky layout, a LinearLayout root, to its sticky_state Switch,
 * an included title bar and a top_view spacer view. inflate hands the inflated root to bind. bind
 * checks the three ids in order, wraps title_bar in its own binding and fails with a
 * NullPointerException naming the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityNotificationStickyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Switch stickyState;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  /**
   * Stores the views as given without checks; bind is the path that guarantees each one came from
   * the layout.
   */
  public ActivityNotificationStickyBinding(@NonNull LinearLayout rootView,
      @NonNull Switch stickyState, @NonNull TitleBarLayoutBinding titleBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.stickyState = stickyState;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView below, so attachToParent
    // = true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationStickyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, and a null result breaks to the throw after this block; the
    // success path returns from inside it.
    missingId: {
      id = R.id.sticky_state;
      Switch stickyState = ViewBindings.findChildViewById(rootView, id);
      if (stickyState == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This call may throw on its own if the included title bar lacks one of its required
      // children.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityNotificationStickyBinding((LinearLayout) rootView, stickyState,
          binding_titleBar, topView);
    }
    // If sticky_state is present but title_bar is missing, id still holds R.id.title_bar at the
    // break, and top_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
