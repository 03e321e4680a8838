/*
 * Binds the fragment_festival layout, a ConstraintLayout root holding the LinearLayout llNoData
 * and the RecyclerView rvFestival. inflate builds the tree and hands it to bind. bind returns a
 * binding only if both children are found, and otherwise throws, naming the missing id.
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

public final class FragmentFestivalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvFestival;

  public FragmentFestivalBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView rvFestival) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvFestival = rvFestival;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestivalBinding bind(@NonNull View rootView) {
    int id;
    // ll_no_data is checked first, so if both views are missing the exception names ll_no_data.
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_festival;
      RecyclerView rvFestival = ViewBindings.findChildViewById(rootView, id);
      if (rvFestival == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new FragmentFestivalBinding((ConstraintLayout) rootView, llNoData, rvFestival);
    }
    // id still holds the id whose lookup returned null, and getResourceName converts it into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
