/*
 * Binds the views of the aqi_warning_card_layout resource to typed final fields, so callers can
 * reach the card's children without their own findViewById calls. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up five required children by id and builds
 * the binding only when all are found. Otherwise it throws with the resource name of the first id
 * it could not find. getRoot returns the ConstraintLayout root that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class AqiWarningCardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAqi;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView warning;

  public AqiWarningCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAqi, @NonNull LinearLayout left, @NonNull TextView tvTips,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAqi = ivAqi;
    this.left = left;
    this.tvTips = tvTips;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiWarningCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiWarningCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than parent,
    // which is the view bind needs; a non-null parent still supplies the root's layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.aqi_warning_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiWarningCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor. For example, if divider is found but iv_aqi is not, id still holds R.id.iv_aqi
    // and the message names that entry.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_aqi;
      ImageView ivAqi = ViewBindings.findChildViewById(rootView, id);
      if (ivAqi == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new AqiWarningCardLayoutBinding((ConstraintLayout) rootView, divider, ivAqi, left,
          tvTips, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
