/*
 * Binds the activity_personal_settings layout, a ConstraintLayout root, to an enable row, the
 * msg_state Switch and an included title bar. inflate hands the inflated root to bind. bind looks
 * up the three ids in order and wraps title_bar in TitleBarLayoutBinding. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityPersonalSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout enable;

  @NonNull
  public final Switch msgState;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  public ActivityPersonalSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout enable, @NonNull Switch msgState,
      @NonNull TitleBarLayoutBinding titleBar) {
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
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, so
    // attachToParent = true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_personal_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step records its id before the lookup and breaks out on null. The return inside the
    // block means the throw below is reached only through a break.
    missingId: {
      id = R.id.enable;
      LinearLayout enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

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
      // The nested bind can throw on its own for a child missing inside the title bar layout.
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      // Throws a ClassCastException unless the layout's outer element is a ConstraintLayout.
      return new ActivityPersonalSettingsBinding((ConstraintLayout) rootView, enable, msgState,
          binding_titleBar);
    }
    // If enable is found but msg_state is not, the break leaves id at R.id.msg_state, so the
    // message names msg_state and title_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
