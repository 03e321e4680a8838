/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root. inflate creates the
 * layout and bind null-checks and casts the root.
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

/**
 * A view binding class for the layout file {@code res/layout/item_sign_in_card.xml}.
 */
public final class ItemSignInCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds only the root; there are no child references to fill.
   */
  public ItemSignInCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching, if asked, is done afterwards by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_in_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInCardBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is the only guard against a binding with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ItemSignInCardBinding((ConstraintLayout) rootView);
  }
}
