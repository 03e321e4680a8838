/*
 * Binds the include_fishing_place_filter layout, a LinearLayout root with three parallel groups of
 * a LinearLayout container, an ImageView and a TextView, which the field names pair as filter,
 * scope and sort. inflate creates the tree and delegates to bind. bind resolves all nine children
 * by id before calling the constructor, so the public fields are filled together or not at all.
 * Callers that already hold an inflated view can skip inflate and call bind directly, with the
 * same checks.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class IncludeFishingPlaceFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivScope;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llScope;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvScopeName;

  @NonNull
  public final TextView tvSortName;

  public IncludeFishingPlaceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter, @NonNull ImageView ivScope, @NonNull ImageView ivSort,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llScope, @NonNull LinearLayout llSort,
      @NonNull TextView tvFilterName, @NonNull TextView tvScopeName, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivScope = ivScope;
    this.ivSort = ivSort;
    this.llFilter = llFilter;
    this.llScope = llScope;
    this.llSort = llSort;
    this.tvFilterName = tvFilterName;
    this.tvScopeName = tvScopeName;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFishingPlaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout params from the XML, so whoever
    // adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFishingPlaceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching, when requested, is a
    // separate addView, so the returned root is the inflated view itself in both cases.
    View root = inflater.inflate(R.layout.include_fishing_place_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFishingPlaceFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Lookups run in this fixed order: images, then containers, then labels. The first null jumps
    // to the error path below, so only that one id is reported.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_scope;
      ImageView ivScope = ViewBindings.findChildViewById(rootView, id);
      if (ivScope == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_scope;
      LinearLayout llScope = ViewBindings.findChildViewById(rootView, id);
      if (llScope == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_scope_name;
      TextView tvScopeName = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeName == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type would throw
      // ClassCastException here rather than the missing-view error.
      return new IncludeFishingPlaceFilterBinding((LinearLayout) rootView, ivFilter, ivScope,
          ivSort, llFilter, llScope, llSort, tvFilterName, tvScopeName, tvSortName);
    }
    // id still holds the lookup that failed. If iv_scope is absent, iv_filter succeeded, the next
    // lookup returned null, and id equals R.id.iv_scope.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
