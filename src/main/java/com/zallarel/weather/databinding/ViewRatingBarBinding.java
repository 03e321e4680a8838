/*
 * Binds the view_rating_bar layout: a FrameLayout root holding one FlexboxLayout from the flexbox
 * library, found under the id flex_rating. Inflation goes through inflate to bind, and bind may
 * also be called directly on a tree that is already built.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zallarel.weather.R;

public final class ViewRatingBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexRating;

  public ViewRatingBarBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexRating) {
    this.rootView = rootView;
    this.flexRating = flexRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root stays detached and no parent layout
    // parameters are produced for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBarBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so on failure the exception always names flex_rating, in the
    // package:id/flex_rating form that getResourceName returns.
    missingId: {
      id = R.id.flex_rating;
      FlexboxLayout flexRating = ViewBindings.findChildViewById(rootView, id);
      if (flexRating == null) {
        break missingId;
      }

      return new ViewRatingBarBinding((FrameLayout) rootView, flexRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
