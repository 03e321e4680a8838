/*
 * Gives typed access to the views of the dialog_location_option layout, whose root is a
 * LinearLayoutCompat. The layout has two ConstraintLayout containers, two ImageViews, three
 * TextViews and two plain Views. inflate builds the layout and hands its root to bind. bind finds
 * each child by id in a fixed order and builds the holder, or stops at the first absent id and
 * throws. Callers read the public final fields directly; the holder offers no other behaviour
 * beyond getRoot.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class DialogLocationOptionBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to LinearLayoutCompat, so a differently typed root
   * throws ClassCastException after all nine lookups succeed.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clLocationCity;

  @NonNull
  public final ConstraintLayout clLocationHide;

  @NonNull
  public final ImageView ivLocationCityStatus;

  @NonNull
  public final ImageView ivLocationHideStatus;

  /**
   * Typed only as View, so no subtype-specific methods are available on it without a cast.
   */
  @NonNull
  public final View navigateBarHolder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvLocationHide;

  @NonNull
  public final View vDivider1;

  public DialogLocationOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clLocationCity, @NonNull ConstraintLayout clLocationHide,
      @NonNull ImageView ivLocationCityStatus, @NonNull ImageView ivLocationHideStatus,
      @NonNull View navigateBarHolder, @NonNull TextView tvCancel,
      @NonNull TextView tvLocationCity, @NonNull TextView tvLocationHide,
      @NonNull View vDivider1) {
    this.rootView = rootView;
    this.clLocationCity = clLocationCity;
    this.clLocationHide = clLocationHide;
    this.ivLocationCityStatus = ivLocationCityStatus;
    this.ivLocationHideStatus = ivLocationHideStatus;
    this.navigateBarHolder = navigateBarHolder;
    this.tvCancel = tvCancel;
    this.tvLocationCity = tvLocationCity;
    this.tvLocationHide = tvLocationHide;
    this.vDivider1 = vDivider1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent;
    // addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.dialog_location_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationOptionBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    // Nine lookups run in order, and any break skips the return and reaches the throw with id
    // still set to the failing lookup. For example, if navigate_bar_holder is absent, the first
    // four views are found, id is R.id.navigate_bar_holder, and the remaining four ids are never
    // checked.
    missingId: {
      id = R.id.cl_location_city;
      ConstraintLayout clLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (clLocationCity == null) {
        break missingId;
      }

      id = R.id.cl_location_hide;
      ConstraintLayout clLocationHide = ViewBindings.findChildViewById(rootView, id);
      if (clLocationHide == null) {
        break missingId;
      }

      id = R.id.iv_location_city_status;
      ImageView ivLocationCityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationCityStatus == null) {
        break missingId;
      }

      id = R.id.iv_location_hide_status;
      ImageView ivLocationHideStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationHideStatus == null) {
        break missingId;
      }

      id = R.id.navigate_bar_holder;
      View navigateBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (navigateBarHolder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location_city;
      TextView tvLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tv_location_hide;
      TextView tvLocationHide = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHide == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      // Arguments are positional. Three are TextViews and two pairs share a type, so swapping two
      // of them would still compile but would bind the wrong views to the fields.
      return new DialogLocationOptionBinding((LinearLayoutCompat) rootView, clLocationCity,
          clLocationHide, ivLocationCityStatus, ivLocationHideStatus, navigateBarHolder, tvCancel,
          tvLocationCity, tvLocationHide, vDivider1);
    }
    // Resolves the failing int id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
