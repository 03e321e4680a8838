/*
 * Holds typed references to the views of the popup_feed_pay_result layout: a FrameLayout root
 * holding a FrameLayout, an ImageView, a LinearLayout, a Space and four TextViews. inflate builds
 * the tree, and bind resolves all eight children before calling the constructor. The result is a
 * binding whose fields are all set and never reassigned.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupFeedPayResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llConfirmContainer;

  /**
   * This Space is also looked up as required, so removing it from the layout makes bind throw even
   * though it shows no content.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public PopupFeedPayResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llConfirmContainer, @NonNull Space space,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivStatus = ivStatus;
    this.llConfirmContainer = llConfirmContainer;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its XML layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent. The
    // conditional add then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_feed_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from fl_close to tv_title. A break leaves id set to the first one missing, and
    // the views after it are not searched.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_confirm_container;
      LinearLayout llConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // tv_cancel and tv_confirm are ids also used by other layouts. The search is confined to
      // rootView's subtree, so only this popup's views are found.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new PopupFeedPayResultBinding((FrameLayout) rootView, flClose, ivStatus,
          llConfirmContainer, space, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // The message carries the resource name, not the raw int, so the missing view can be found in
    // the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
