/*
 * Gives typed access to the solar-term layout: a RecyclerView and a no-data LinearLayout under a
 * ConstraintLayout root. inflate builds R.layout.fragment_solar_term and passes the root to bind,
 * which checks both ids, ll_no_data first, and throws with the first missing name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentSolarTermBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvSolarTerm;

  public FragmentSolarTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvSolarTerm) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvSolarTerm = rvSolarTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolarTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolarTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; attaching to a parent
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_solar_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolarTermBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If ll_no_data is missing the exception names it even when rv_solar_term is also missing,
    // because id is set just before each lookup.
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_solar_term;
      RecyclerView rvSolarTerm = ViewBindings.findChildViewById(rootView, id);
      if (rvSolarTerm == null) {
        break missingId;
      }

      // Both lookups passed to reach here; the cast requires a ConstraintLayout root.
      return new FragmentSolarTermBinding((ConstraintLayout) rootView, llNoData, rvSolarTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
