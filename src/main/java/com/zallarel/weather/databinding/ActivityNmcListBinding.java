/*
 * Binds the activity_nmc_list layout to its required children: the empty and error containers, a
 * SwipeRefreshLayout, the RecyclerView rv, and two included layouts. Both inflate overloads end in
 * bind, which looks up each id in a fixed order. bind wraps the retry and title bar includes in
 * their own binding classes. The first missing view aborts binding with a NullPointerException
 * carrying that view's resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityNmcListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding, so the retry layout's children are reached through it rather than by further
   * lookups.
   */
  @NonNull
  public final NetworkErrorLayoutBinding retryLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Looked up under the id title_bar, not the field name, before being wrapped.
   */
  @NonNull
  public final TitleBarLayoutBinding titleBar;

  public ActivityNmcListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout errorLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NetworkErrorLayoutBinding retryLayout,
      @NonNull RecyclerView rv, @NonNull TitleBarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    this.refreshLayout = refreshLayout;
    this.retryLayout = retryLayout;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNmcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNmcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, so
    // attachToParent = true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nmc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNmcListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup and breaks out of this block on null. Successful binding
    // returns from inside the block, so reaching the throw below means exactly one lookup failed.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // NetworkErrorLayoutBinding.bind runs its own checks on the included view, so a gap inside
      // the retry layout surfaces from that call, not from this method.
      NetworkErrorLayoutBinding binding_retryLayout = NetworkErrorLayoutBinding.bind(retryLayout);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      // The cast needs a ConstraintLayout as the layout's outer element; any other root type
      // throws a ClassCastException.
      return new ActivityNmcListBinding((ConstraintLayout) rootView, emptyView, errorLayout,
          refreshLayout, binding_retryLayout, rv, binding_titleBar);
    }
    // Only the first gap is reported: if both rv and title_bar are missing, the loop stops at rv,
    // so the message names rv alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
