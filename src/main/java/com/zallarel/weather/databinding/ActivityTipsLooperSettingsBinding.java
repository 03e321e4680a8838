/*
 * Binds the three required children of the activity_tips_looper_settings layout: a switch, an
 * included title bar wrapped in its own TitleBarLayoutBinding, and a plain top view. Both inflate
 * paths end in bind. bind sets every field only after all lookups succeed, and otherwise throws a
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

public final class ActivityTipsLooperSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Switch looperState;

  /**
   * A nested binding built from the included view with id title_bar, not the view itself.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  public ActivityTipsLooperSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch looperState, @NonNull TitleBarLayoutBinding titleBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.looperState = looperState;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsLooperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsLooperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here as well, so a parent only supplies layout params and bind receives the
    // inflated root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_tips_looper_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsLooperSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.looper_state;
      Switch looperState = ViewBindings.findChildViewById(rootView, id);
      if (looperState == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the included title bar here means an error inside it is raised before top_view is
      // checked.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityTipsLooperSettingsBinding((LinearLayout) rootView, looperState,
          binding_titleBar, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
