/*
 * Binds the warning_introduction layout: a ConstraintLayout root holding a plain View, a
 * LinearLayout, an ImageView, two TextViews and a NestedScrollView. Both inflate overloads create
 * the hierarchy and pass its root to bind, which resolves all six children by id before building
 * the holder. A failed lookup ends bind with a NullPointerException naming that id, so a binding
 * either has every field set or is not created at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class WarningIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any view class for the divider id without
   * breaking the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView scrollView;

  public WarningIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout firstLine, @NonNull ImageView icon, @NonNull TextView introduction,
      @NonNull TextView name, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstLine = firstLine;
    this.icon = icon;
    this.introduction = introduction;
    this.name = name;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater uses it to build layout parameters for the root, so
    // width and height from the layout file are kept. With parent null, those values are dropped.
    View root = inflater.inflate(R.layout.warning_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. With icon and name both missing, the exception reports icon,
    // because it is searched third, before introduction and name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_line;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new WarningIntroductionBinding((ConstraintLayout) rootView, divider, firstLine, icon,
          introduction, name, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
