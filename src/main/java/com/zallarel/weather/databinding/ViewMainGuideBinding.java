/*
 * Holds typed references to the views of the view_main_guide layout: a FrameLayout root with two
 * ImageViews and a plain View. Both inflate overloads build the tree from the layout resource and
 * end in bind. bind can also wrap a tree inflated elsewhere, and it is the only place the children
 * are found and checked.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ViewMainGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivNoticeGuide;

  @NonNull
  public final View viewShadow;

  public ViewMainGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull ImageView ivNoticeGuide, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivNoticeGuide = ivNoticeGuide;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout parameters without
    // attaching the view. addView then attaches it only on request, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_main_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view. For
    // example, if iv_anchor is found but iv_notice_guide is not, the message names iv_notice_guide
    // and view_shadow is never searched.
    missingId: {
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_notice_guide;
      ImageView ivNoticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeGuide == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ViewMainGuideBinding((FrameLayout) rootView, ivAnchor, ivNoticeGuide, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
