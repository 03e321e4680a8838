/*
 * Wraps the popup_post_section layout, a LinearLayout root holding the fishSectionTx text view, in
 * typed final fields. Both inflate overloads end in bind, which looks the child up by ID and
 * either builds the binding or throws naming the missing ID. A binding that is returned therefore
 * never holds a null view.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupPostSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fishSectionTx;

  public PopupPostSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView fishSectionTx) {
    this.rootView = rootView;
    this.fishSectionTx = fishSectionTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPostSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent is given and nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's own root rather than parent. Attaching
    // is then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_post_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPostSectionBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    missingId: {
      id = R.id.fishSectionTx;
      TextView fishSectionTx = ViewBindings.findChildViewById(rootView, id);
      if (fishSectionTx == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new PopupPostSectionBinding((LinearLayout) rootView, fishSectionTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
