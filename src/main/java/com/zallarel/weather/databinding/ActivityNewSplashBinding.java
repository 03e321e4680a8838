/*
 * Binds the activity_new_splash layout to a single required child, topView, plus its
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind, which fails with
 * a NullPointerException naming top_view if that child is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityNewSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topView;

  public ActivityNewSplashBinding(@NonNull ConstraintLayout rootView, @NonNull View topView) {
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Building params from the parent but attaching only through addView means attachToParent =
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's outer element is not a ConstraintLayout.
      return new ActivityNewSplashBinding((ConstraintLayout) rootView, topView);
    }
    // Only one id is checked, so on failure id still equals R.id.top_view and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
