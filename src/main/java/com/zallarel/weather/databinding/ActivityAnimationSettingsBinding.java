/*
 * Binds the activity_animation_settings layout, exposing a LinearLayout, a Switch and a nested
 * TitleBarLayoutBinding alongside the ConstraintLayout root. bind looks the three children up in a
 * fixed order and stops at the first one missing, so only that id appears in the thrown
 * NullPointerException. The inflate overloads only create the tree and delegate to bind.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityAnimationSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout enable;

  @NonNull
  public final Switch msgState;

  /**
   * Not a view but the binding of the included title_bar subtree, built by
   * TitleBarLayoutBinding.bind.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  public ActivityAnimationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout enable, @NonNull Switch msgState, @NonNull TitleBarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.enable = enable;
    this.msgState = msgState;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_animation_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.enable;
      LinearLayout enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      // Example: if enable exists but msg_state does not, id is R.id.msg_state at the break and
      // title_bar is never looked up.
      id = R.id.msg_state;
      Switch msgState = ViewBindings.findChildViewById(rootView, id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is wrapped only after its root view was found, so a missing title_bar is
      // reported with this layout's id before the nested bind is ever called.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      return new ActivityAnimationSettingsBinding((ConstraintLayout) rootView, enable, msgState,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
