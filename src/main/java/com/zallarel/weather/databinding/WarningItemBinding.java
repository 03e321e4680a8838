/*
 * Binds the warning_item layout: a ConstraintLayout root wrapping one EarlyWarningCard found under
 * the id warning_view. The inflate overloads create the tree and end in bind, which returns a
 * holder with both references or throws.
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

import com.zallarel.components.EarlyWarningCard;
import com.zallarel.weather.R;

public final class WarningItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EarlyWarningCard warningView;

  public WarningItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EarlyWarningCard warningView) {
    this.rootView = rootView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since addView is called on it directly.
   * The returned binding still points at the inflated root, not at the parent.
   */
  @NonNull
  public static WarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warning_view;
      EarlyWarningCard warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root's type is checked only at this point, so a root of another class fails here with
      // ClassCastException after warning_view was already found.
      return new WarningItemBinding((ConstraintLayout) rootView, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
