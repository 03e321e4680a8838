/*
 * Binds the history_month_fragment layout: a ConstraintLayout root, a RecyclerView, a second
 * ConstraintLayout and an included sub-layout exposed through its own NetworkErrorLayoutBinding.
 * bind finds the included view by id, wraps it by calling NetworkErrorLayoutBinding.bind, then
 * finds the other two views and builds the binding. The first id with no view ends in a
 * NullPointerException that names it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class HistoryMonthFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's own children are reached
   * through errorLayout instead of through separate fields here.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final RecyclerView weeks;

  public HistoryMonthFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull ConstraintLayout networkError,
      @NonNull RecyclerView weeks) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.networkError = networkError;
    this.weeks = weeks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMonthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMonthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_month_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMonthFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.error_layout;
      // Looked up as a plain View because only its presence is checked here; the typing of its
      // children is left to the nested binding.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before network_error and weeks are searched, so the nested binding is built even when
      // a later lookup then fails.
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.network_error;
      ConstraintLayout networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.weeks;
      RecyclerView weeks = ViewBindings.findChildViewById(rootView, id);
      if (weeks == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups and the nested bind have
      // succeeded.
      return new HistoryMonthFragmentBinding((ConstraintLayout) rootView, binding_errorLayout,
          networkError, weeks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
