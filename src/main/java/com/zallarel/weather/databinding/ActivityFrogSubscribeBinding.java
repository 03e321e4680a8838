/*
 * Binds the activity_frog_subscribe layout's views to typed fields, so callers reach them without
 * doing their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id, wraps the two included sub-layouts in their own
 * binding objects and builds the holder. If any child is absent, bind throws an exception that
 * names it instead of returning a holder. The fields are final and set only in the constructor, so
 * a holder stays tied to the tree it was bound from.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ActivityFrogSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flErrorContainer;

  /**
   * Holds the included layout's binding rather than its raw view; that layout's children are
   * reached through this object.
   */
  @NonNull
  public final NetworkErrorLayoutBinding includeErrorLayout;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView rvSubscribe;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  @NonNull
  public final View topView;

  public ActivityFrogSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flErrorContainer, @NonNull NetworkErrorLayoutBinding includeErrorLayout,
      @NonNull LinearLayout llEmptyData, @NonNull RecyclerView rvSubscribe,
      @NonNull TitleBarLayoutBinding titleBar, @NonNull View topView) {
    this.rootView = rootView;
    this.flErrorContainer = flErrorContainer;
    this.includeErrorLayout = includeErrorLayout;
    this.llEmptyData = llEmptyData;
    this.rvSubscribe = rvSubscribe;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters. Attaching is done by hand below, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_frog_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrogSubscribeBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fl_error_container;
      FrameLayout flErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (flErrorContainer == null) {
        break missingId;
      }

      id = R.id.include_error_layout;
      View includeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorLayout == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to its own binding class,
      // which runs its own required-view checks.
      NetworkErrorLayoutBinding binding_includeErrorLayout = NetworkErrorLayoutBinding.bind(includeErrorLayout);

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_subscribe;
      RecyclerView rvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribe == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, even though every child was found.
      return new ActivityFrogSubscribeBinding((LinearLayout) rootView, flErrorContainer,
          binding_includeErrorLayout, llEmptyData, rvSubscribe, binding_titleBar, topView);
    }
    // id still holds the lookup that failed, so only the first missing view is named; for example,
    // if rv_subscribe is absent, title_bar and top_view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
