/*
 * Holds typed references to the views of the popup_fishing_place_filter layout, so callers reach
 * its two clear and complete button pairs, two LinearLayout containers, five RecyclerViews and
 * city-name text without repeated id lookups. Control runs from either inflate overload, which
 * builds the view tree from the layout resource, into bind, which looks up each child id in turn
 * and hands the views to the constructor. bind can also take a tree inflated elsewhere, provided
 * its root is a ShadowLayout containing every listed id. All fields are final and set once, so a
 * binding reflects exactly one view tree for its whole life.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.components.button.SolidButton;
import com.zallarel.components.button.StrokeButton;
import com.zallarel.weather.R;

public final class PopupFishingPlaceFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept as ShadowLayout so getRoot can return that concrete type
   * instead of a plain View.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final StrokeButton btnClear;

  @NonNull
  public final SolidButton btnComplete;

  @NonNull
  public final StrokeButton btnFilterClear;

  @NonNull
  public final SolidButton btnFilterComplete;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final LinearLayout llRegionContainer;

  @NonNull
  public final RecyclerView rvFilterName;

  @NonNull
  public final RecyclerView rvFilterOption;

  @NonNull
  public final RecyclerView rvScopeName;

  @NonNull
  public final RecyclerView rvScopeOption;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvCityName;

  /**
   * Stores the given views without checking them; bind verifies that each one exists before
   * calling this, so direct callers must supply non-null views from the same tree themselves.
   */
  public PopupFishingPlaceFilterBinding(@NonNull ShadowLayout rootView, @NonNull StrokeButton btnClear,
      @NonNull SolidButton btnComplete, @NonNull StrokeButton btnFilterClear,
      @NonNull SolidButton btnFilterComplete, @NonNull LinearLayout llFilterContainer,
      @NonNull LinearLayout llRegionContainer, @NonNull RecyclerView rvFilterName,
      @NonNull RecyclerView rvFilterOption, @NonNull RecyclerView rvScopeName,
      @NonNull RecyclerView rvScopeOption, @NonNull RecyclerView rvSort,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnComplete = btnComplete;
    this.btnFilterClear = btnFilterClear;
    this.btnFilterComplete = btnFilterComplete;
    this.llFilterContainer = llFilterContainer;
    this.llRegionContainer = llRegionContainer;
    this.rvFilterName = rvFilterName;
    this.rvFilterOption = rvFilterOption;
    this.rvScopeName = rvScopeName;
    this.rvScopeOption = rvScopeOption;
    this.rvSort = rvSort;
    this.tvCityName = tvCityName;
  }

  /**
   * Returns the ShadowLayout that bind cast the root to, narrowing the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFishingPlaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller places it, for example as popup content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFishingPlaceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout's own root, which bind
    // needs; when a parent is given it only supplies layout params for that root.
    View root = inflater.inflate(R.layout.popup_fishing_place_filter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFishingPlaceFilterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Labeled block: id is set before each lookup, so a break leaves id holding the view that was
    // not found. Checks run in declaration order and only the first missing view is reported.
    missingId: {
      id = R.id.btn_clear;
      StrokeButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      SolidButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_filter_clear;
      StrokeButton btnFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterClear == null) {
        break missingId;
      }

      id = R.id.btn_filter_complete;
      SolidButton btnFilterComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterComplete == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_region_container;
      LinearLayout llRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRegionContainer == null) {
        break missingId;
      }

      id = R.id.rv_filter_name;
      RecyclerView rvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterName == null) {
        break missingId;
      }

      id = R.id.rv_filter_option;
      RecyclerView rvFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterOption == null) {
        break missingId;
      }

      id = R.id.rv_scope_name;
      RecyclerView rvScopeName = ViewBindings.findChildViewById(rootView, id);
      if (rvScopeName == null) {
        break missingId;
      }

      id = R.id.rv_scope_option;
      RecyclerView rvScopeOption = ViewBindings.findChildViewById(rootView, id);
      if (rvScopeOption == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ShadowLayout,
      // even if every child id was found.
      return new PopupFishingPlaceFilterBinding((ShadowLayout) rootView, btnClear, btnComplete,
          btnFilterClear, btnFilterComplete, llFilterContainer, llRegionContainer, rvFilterName,
          rvFilterOption, rvScopeName, rvScopeOption, rvSort, tvCityName);
    }
    // Runs only after a break; turns the numeric id into its resource name, so a tree lacking
    // btn_complete yields a message ending with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
