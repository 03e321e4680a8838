/*
 * Wraps the custom_typhoon_name layout, a ConstraintLayout root holding one TextView,
 * typhoonNameTx. Both inflate methods pass the inflated root to bind, which finds the text view by
 * id or throws a NullPointerException naming that id. A returned binding always holds both views.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class CustomTyphoonNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView typhoonNameTx;

  public CustomTyphoonNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView typhoonNameTx) {
    this.rootView = rootView;
    this.typhoonNameTx = typhoonNameTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTyphoonNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTyphoonNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_typhoon_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTyphoonNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.typhoonNameTx;
      // A child with this id that is not a TextView throws ClassCastException on assignment rather
      // than taking the missing-id path.
      TextView typhoonNameTx = ViewBindings.findChildViewById(rootView, id);
      if (typhoonNameTx == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CustomTyphoonNameBinding((ConstraintLayout) rootView, typhoonNameTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
