/*
 * Wraps the view_notification_voice layout, whose ViewFlipper root has no children referenced by
 * id, so the binding holds only that root. The inflate overloads create the tree and end in bind,
 * which only checks and casts the root.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallarel.weather.R;

public final class ViewNotificationVoiceBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  public ViewNotificationVoiceBinding(@NonNull ViewFlipper rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationVoiceBinding bind(@NonNull View rootView) {
    // With no child lookups, a null rootView is caught here explicitly. A root that is not a
    // ViewFlipper fails only at the cast below, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNotificationVoiceBinding((ViewFlipper) rootView);
  }
}
