/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up. bind only
 * checks for null and casts, and tvName and rootView refer to the same view object.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallarel.weather.R;

/**
 * A view binding class for the layout file {@code res/layout/item_scope_parent.xml}.
 */
public final class ItemScopeParentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvName;

  public ItemScopeParentBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScopeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScopeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned is the TextView itself; with attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_scope_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScopeParentBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, since casting null succeeds, and yield
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself rather than a child, so no search is made; a root that is not a
    // TextView throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new ItemScopeParentBinding((TextView) rootView, tvName);
  }
}
