/*
 * Holds direct references to the views of the city_weather_page layout, so callers reach them
 * without repeated id lookups. A caller either uses inflate, which builds the view tree from that
 * layout and hands it to bind, or passes an existing tree straight to bind. bind resolves each
 * required child by id, wraps the error_layout child in its own NetworkErrorLayoutBinding, and
 * passes everything to the constructor. The object keeps only these final references and does no
 * work after construction.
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

import com.zallarel.components.viewgroup.NestedRecyclerView;
import com.zallarel.weather.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CityWeatherPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final NestedRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CityWeatherPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkErrorLayoutBinding errorLayout, @NonNull ConstraintLayout networkError,
      @NonNull NestedRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    // Child binding built over the error_layout view, so that view's own children are reached
    // through this field rather than looked up here.
    this.errorLayout = errorLayout;
    this.networkError = networkError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityWeatherPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityWeatherPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.city_weather_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityWeatherPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this block therefore
    // leaves it naming the first view not found, checked in the order error_layout, network_error,
    // recyclerView, refresh_layout.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the remaining three lookups run.
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.network_error;
      ConstraintLayout networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NestedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other root type fails this cast only after
      // all four lookups have passed.
      return new CityWeatherPageBinding((ConstraintLayout) rootView, binding_errorLayout,
          networkError, recyclerView, refreshLayout);
    }
    // Reached only through a break. For example, with no recyclerView child, id is still
    // R.id.recyclerView, and the thrown message ends with that id's full resource name in
    // package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
