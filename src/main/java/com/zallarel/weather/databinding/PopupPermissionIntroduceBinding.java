/*
 * Binds the popup_permission_introduce layout: a FrameLayout root containing a next button, an
 * image, a LinearLayout content container and title and content text. Either inflate overload
 * builds the tree and hands it to bind, which resolves the five ids in order, then casts the root
 * and constructs the binding. A missing id stops the lookups and raises a NullPointerException
 * carrying that view's resource name.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.SolidButton;
import com.zallarel.weather.R;

public final class PopupPermissionIntroduceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SolidButton btnNext;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given with no checks; only bind guarantees they exist and come from one
   * tree.
   */
  public PopupPermissionIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull SolidButton btnNext, @NonNull ImageView ivImg,
      @NonNull LinearLayout llContentContainer, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivImg = ivImg;
    this.llContentContainer = llContentContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its FrameLayout type, narrower than the View type ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPermissionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself; a supplied parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.popup_permission_introduce, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true; parent must be non-null then or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPermissionIntroduceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and the first failure breaks out with id still naming that view,
    // so later views are not searched.
    missingId: {
      id = R.id.btn_next;
      SolidButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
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

      // The cast throws ClassCastException if the root passed in is not a FrameLayout, even with
      // all five children present.
      return new PopupPermissionIntroduceBinding((FrameLayout) rootView, btnNext, ivImg,
          llContentContainer, tvContent, tvTitle);
    }
    // Only reached after a break; converts the numeric id to its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
