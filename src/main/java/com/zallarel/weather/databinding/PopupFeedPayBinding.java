/*
 * Holds typed references to the views of the popup_feed_pay layout: a FrameLayout root, a
 * CheckBox, two ImageViews, two AlphaLinearLayouts, a LinearLayout and two TextViews. inflate
 * builds the tree and hands it to bind. bind looks up the eight children in turn and stops at the
 * first one not found, so either all fields are set or no instance exists. Field values are fixed
 * at construction.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class PopupFeedPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox agreePolicyAgreement;

  @NonNull
  public final ImageView ivCheckAli;

  @NonNull
  public final ImageView ivCheckWechat;

  @NonNull
  public final AlphaLinearLayout llAliClickContainer;

  @NonNull
  public final AlphaLinearLayout llWechatClickContainer;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPayPolicy;

  /**
   * The parameter order matches the order of the lookups in bind and the order of the fields.
   */
  public PopupFeedPayBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox agreePolicyAgreement, @NonNull ImageView ivCheckAli,
      @NonNull ImageView ivCheckWechat, @NonNull AlphaLinearLayout llAliClickContainer,
      @NonNull AlphaLinearLayout llWechatClickContainer, @NonNull LinearLayout policyContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvPayPolicy) {
    this.rootView = rootView;
    this.agreePolicyAgreement = agreePolicyAgreement;
    this.ivCheckAli = ivCheckAli;
    this.ivCheckWechat = ivCheckWechat;
    this.llAliClickContainer = llAliClickContainer;
    this.llWechatClickContainer = llWechatClickContainer;
    this.policyContainer = policyContainer;
    this.tvConfirm = tvConfirm;
    this.tvPayPolicy = tvPayPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterward only on request. This keeps bind's input
    // as the layout's own root, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_feed_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedPayBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed sequence, from agree_policy_agreement to tv_pay_policy.
    // Each stores its id first, so the exception names exactly the first view missing from the
    // layout.
    missingId: {
      id = R.id.agree_policy_agreement;
      // findChildViewById searches only within rootView, so views with the same id elsewhere in
      // the app are never matched.
      CheckBox agreePolicyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (agreePolicyAgreement == null) {
        break missingId;
      }

      id = R.id.iv_check_ali;
      ImageView ivCheckAli = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAli == null) {
        break missingId;
      }

      id = R.id.iv_check_wechat;
      ImageView ivCheckWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckWechat == null) {
        break missingId;
      }

      id = R.id.ll_ali_click_container;
      // The result is assigned to the declared type, so a view with this id but a different class
      // in the XML would fail with ClassCastException rather than the missing-view exception.
      AlphaLinearLayout llAliClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAliClickContainer == null) {
        break missingId;
      }

      id = R.id.ll_wechat_click_container;
      AlphaLinearLayout llWechatClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWechatClickContainer == null) {
        break missingId;
      }

      id = R.id.policy_container;
      LinearLayout policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pay_policy;
      TextView tvPayPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPolicy == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root element; any other root type throws
      // ClassCastException before the constructor runs.
      return new PopupFeedPayBinding((FrameLayout) rootView, agreePolicyAgreement, ivCheckAli,
          ivCheckWechat, llAliClickContainer, llWechatClickContainer, policyContainer, tvConfirm,
          tvPayPolicy);
    }
    // getResourceName turns the failing int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
