/*
 * Gives typed access to the views of the card_commute_detail layout so callers can skip repeated
 * id lookups. Objects are built in one order: inflate turns the layout resource into a view tree,
 * then bind looks up each of the fifteen required children under that root, then the constructor
 * stores them with the root cast to LinearLayout. The fields are final, so a built binding never
 * changes. getRoot returns the same LinearLayout that was bound. If any child id is absent, no
 * binding is created and bind throws instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaImageView;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.weather.R;

/**
 * Implementing ViewBinding lets generic code reach the card's root through getRoot without knowing
 * the concrete child types.
 */
public final class CardCommuteDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root must be that type or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaImageView ivCommuteNavigation;

  @NonNull
  public final AlphaImageView ivCompany;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final AlphaImageView ivHome;

  @NonNull
  public final LinearLayout llAssistIconContainer;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final TextView tvCommuteNotice;

  @NonNull
  public final AlphaTextView tvCommuteSetting;

  @NonNull
  public final AlphaTextView tvCostTime;

  @NonNull
  public final AlphaTextView tvEndPoi;

  @NonNull
  public final AlphaTextView tvRecommendEndTime;

  @NonNull
  public final AlphaTextView tvRecommendMode;

  @NonNull
  public final AlphaTextView tvRecommendStartTime;

  @NonNull
  public final AlphaTextView tvStartPoi;

  @NonNull
  public final View viewLine;

  public CardCommuteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView ivCommuteNavigation, @NonNull AlphaImageView ivCompany,
      @NonNull ImageView ivDashLine, @NonNull AlphaImageView ivHome,
      @NonNull LinearLayout llAssistIconContainer, @NonNull LinearLayout llTipContainer,
      @NonNull TextView tvCommuteNotice, @NonNull AlphaTextView tvCommuteSetting,
      @NonNull AlphaTextView tvCostTime, @NonNull AlphaTextView tvEndPoi,
      @NonNull AlphaTextView tvRecommendEndTime, @NonNull AlphaTextView tvRecommendMode,
      @NonNull AlphaTextView tvRecommendStartTime, @NonNull AlphaTextView tvStartPoi,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCommuteNavigation = ivCommuteNavigation;
    this.ivCompany = ivCompany;
    this.ivDashLine = ivDashLine;
    this.ivHome = ivHome;
    this.llAssistIconContainer = llAssistIconContainer;
    this.llTipContainer = llTipContainer;
    this.tvCommuteNotice = tvCommuteNotice;
    this.tvCommuteSetting = tvCommuteSetting;
    this.tvCostTime = tvCostTime;
    this.tvEndPoi = tvEndPoi;
    this.tvRecommendEndTime = tvRecommendEndTime;
    this.tvRecommendMode = tvRecommendMode;
    this.tvRecommendStartTime = tvRecommendStartTime;
    this.tvStartPoi = tvStartPoi;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the root's layout parameters are not resolved against any
   * container until someone adds the view.
   */
  @NonNull
  public static CardCommuteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCommuteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to resolve layout attributes and never attaches here, because inflating
    // with attach set to true would return the parent rather than the card root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.card_commute_detail, parent, false);
    // Attaching is done by hand after inflation, so attachToParent set to true requires a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is this layout's LinearLayout root.
   */
  @NonNull
  public static CardCommuteDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Example: if iv_company is absent, iv_commute_navigation is found, id then holds
    // R.id.iv_company, the break skips the constructor call and the message names iv_company.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only one missing id is
      // reported even when several are missing.
      id = R.id.iv_commute_navigation;
      AlphaImageView ivCommuteNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivCommuteNavigation == null) {
        break missingId;
      }

      id = R.id.iv_company;
      AlphaImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AlphaImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_assist_icon_container;
      LinearLayout llAssistIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAssistIconContainer == null) {
        break missingId;
      }

      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_commute_notice;
      TextView tvCommuteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommuteNotice == null) {
        break missingId;
      }

      id = R.id.tv_commute_setting;
      AlphaTextView tvCommuteSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCommuteSetting == null) {
        break missingId;
      }

      id = R.id.tv_cost_time;
      AlphaTextView tvCostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTime == null) {
        break missingId;
      }

      id = R.id.tv_end_poi;
      AlphaTextView tvEndPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoi == null) {
        break missingId;
      }

      id = R.id.tv_recommend_end_time;
      AlphaTextView tvRecommendEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendEndTime == null) {
        break missingId;
      }

      id = R.id.tv_recommend_mode;
      AlphaTextView tvRecommendMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMode == null) {
        break missingId;
      }

      id = R.id.tv_recommend_start_time;
      AlphaTextView tvRecommendStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_poi;
      AlphaTextView tvStartPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoi == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return non-null views.
      return new CardCommuteDetailBinding((LinearLayout) rootView, ivCommuteNavigation, ivCompany,
          ivDashLine, ivHome, llAssistIconContainer, llTipContainer, tvCommuteNotice,
          tvCommuteSetting, tvCostTime, tvEndPoi, tvRecommendEndTime, tvRecommendMode,
          tvRecommendStartTime, tvStartPoi, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled object means no field of a returned
    // binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
