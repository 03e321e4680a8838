/*
 * Binds the card_commute layout, a LinearLayout-rooted card, to typed fields for its start and end
 * points, weather icons and temperatures, recommended mode and times, and cost-time text. inflate
 * creates the tree from that layout and passes the root to bind. bind searches the root's children
 * for each required ID in turn and calls the constructor only when all are found. No include
 * layouts appear here, so every field is a view found directly under the root.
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

import com.zallarel.components.button.AlphaImageView;
import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class CardCommuteBinding implements ViewBinding {
  /**
   * The card's root view, cast by bind to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AlphaImageView ivCompany;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivEndWeather;

  @NonNull
  public final AlphaImageView ivHome;

  @NonNull
  public final ImageView ivStartWeather;

  @NonNull
  public final LinearLayout llEndWeather;

  @NonNull
  public final AlphaLinearLayout llIndexContainer;

  @NonNull
  public final LinearLayout llStartWeather;

  @NonNull
  public final AlphaTextView tvCostTime;

  @NonNull
  public final AlphaTextView tvEndPoi;

  @NonNull
  public final TextView tvEndTemp;

  @NonNull
  public final AlphaTextView tvRecommendEndTime;

  @NonNull
  public final AlphaTextView tvRecommendMode;

  @NonNull
  public final AlphaTextView tvRecommendStartTime;

  @NonNull
  public final AlphaTextView tvStartPoi;

  @NonNull
  public final TextView tvStartTemp;

  /**
   * Assigns each passed view to its field without lookups or null checks; bind is the path that
   * finds them all first.
   */
  public CardCommuteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull AlphaImageView ivCompany, @NonNull ImageView ivDashLine,
      @NonNull ImageView ivEndWeather, @NonNull AlphaImageView ivHome,
      @NonNull ImageView ivStartWeather, @NonNull LinearLayout llEndWeather,
      @NonNull AlphaLinearLayout llIndexContainer, @NonNull LinearLayout llStartWeather,
      @NonNull AlphaTextView tvCostTime, @NonNull AlphaTextView tvEndPoi,
      @NonNull TextView tvEndTemp, @NonNull AlphaTextView tvRecommendEndTime,
      @NonNull AlphaTextView tvRecommendMode, @NonNull AlphaTextView tvRecommendStartTime,
      @NonNull AlphaTextView tvStartPoi, @NonNull TextView tvStartTemp) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivCompany = ivCompany;
    this.ivDashLine = ivDashLine;
    this.ivEndWeather = ivEndWeather;
    this.ivHome = ivHome;
    this.ivStartWeather = ivStartWeather;
    this.llEndWeather = llEndWeather;
    this.llIndexContainer = llIndexContainer;
    this.llStartWeather = llStartWeather;
    this.tvCostTime = tvCostTime;
    this.tvEndPoi = tvEndPoi;
    this.tvEndTemp = tvEndTemp;
    this.tvRecommendEndTime = tvRecommendEndTime;
    this.tvRecommendMode = tvRecommendMode;
    this.tvRecommendStartTime = tvRecommendStartTime;
    this.tvStartPoi = tvStartPoi;
    this.tvStartTemp = tvStartTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCommuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached and gets no
    // container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCommuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive the root's LayoutParams
    // from that parent without adding it. The manual addView below keeps the returned root as the
    // card, which an attaching inflate would replace with the parent.
    View root = inflater.inflate(R.layout.card_commute, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCommuteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup records its ID in id first. For example, if fl_title, iv_company, iv_dash_line
    // and iv_end_weather are present but iv_home is not, control leaves here with id equal to
    // R.id.iv_home and the later IDs are never searched.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.iv_end_weather;
      ImageView ivEndWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivEndWeather == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AlphaImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_start_weather;
      ImageView ivStartWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivStartWeather == null) {
        break missingId;
      }

      id = R.id.ll_end_weather;
      LinearLayout llEndWeather = ViewBindings.findChildViewById(rootView, id);
      if (llEndWeather == null) {
        break missingId;
      }

      id = R.id.ll_index_container;
      AlphaLinearLayout llIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIndexContainer == null) {
        break missingId;
      }

      id = R.id.ll_start_weather;
      LinearLayout llStartWeather = ViewBindings.findChildViewById(rootView, id);
      if (llStartWeather == null) {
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

      id = R.id.tv_end_temp;
      TextView tvEndTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTemp == null) {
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

      id = R.id.tv_start_temp;
      TextView tvStartTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTemp == null) {
        break missingId;
      }

      // Unlike the other cards, the root is cast only here, after every lookup. A missing ID
      // therefore throws NullPointerException first, while a non-LinearLayout root with all IDs
      // present fails here with ClassCastException.
      return new CardCommuteBinding((LinearLayout) rootView, flTitle, ivCompany, ivDashLine,
          ivEndWeather, ivHome, ivStartWeather, llEndWeather, llIndexContainer, llStartWeather,
          tvCostTime, tvEndPoi, tvEndTemp, tvRecommendEndTime, tvRecommendMode,
          tvRecommendStartTime, tvStartPoi, tvStartTemp);
    }
    // getResourceName converts the int ID into its readable resource name for the message, so the
    // exception identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
