/*
 * Wraps the fragment_calendar_month layout, a LinearLayoutCompat holding a single RecyclerView, so
 * callers get the list as a typed field. inflate builds the tree, and bind checks the one id
 * before it constructs the holder.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentCalendarMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  public FragmentCalendarMonthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not turned into LayoutParams; the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root, not parent, reaches bind. The addView below then attaches
    // it, and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv is the only required view. If it is absent, bind throws "Missing required view with ID:
   * com.zallarel.weather:id/rv". The root must be a LinearLayoutCompat or the cast throws.
   */
  @NonNull
  public static FragmentCalendarMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentCalendarMonthBinding((LinearLayoutCompat) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
