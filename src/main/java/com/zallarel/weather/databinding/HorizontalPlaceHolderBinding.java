/*
 * Wraps the root of the horizontal_place_holder layout so callers can inflate it, or adopt a view
 * they already have, and get it back typed as a ConstraintLayout. Both inflate overloads end in
 * bind, which only checks for null and casts, since the layout exposes no child views by id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zallarel.weather.R;

public final class HorizontalPlaceHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HorizontalPlaceHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so both overloads share one path.
    View root = inflater.inflate(R.layout.horizontal_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalPlaceHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizontalPlaceHolderBinding((ConstraintLayout) rootView);
  }
}
