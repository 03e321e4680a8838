/*
 * Wraps a screen whose layout holds a single FragmentContainerView inside a ConstraintLayout root,
 * giving typed access to that container. The inflate overloads and bind form one path, in which
 * bind checks the container id and throws with the resource name if it is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityFrogMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fragments are placed into this view; bind fails when no view carries the container id.
   */
  @NonNull
  public final FragmentContainerView container;

  public ActivityFrogMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrogMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrogMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what bind gets; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_frog_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrogMineBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ActivityFrogMineBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id can only be R.id.container here, since that is the single lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
