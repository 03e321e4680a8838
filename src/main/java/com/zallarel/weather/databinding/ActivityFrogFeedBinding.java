/*
 * Maps the feed screen's layout into typed fields: three frame containers, a progress view, a
 * Lottie animation, background and bowl images, two AlphaRelativeLayout areas, an order
 * RecyclerView, a weather title bar and three text views. The inflate overloads both finish in
 * bind, which looks up the thirteen required ids in order, wraps the title bar in its own binding,
 * and then reads tv_to_pay without requiring it. Callers keep the single instance and read its
 * final fields; only tvToPay can be null.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zallarel.components.layout.AlphaRelativeLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.feed.FrogProgressView;

public final class ActivityFrogFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionContainer;

  @NonNull
  public final FrameLayout flNoticeContainer;

  @NonNull
  public final FrameLayout flOrderContainer;

  @NonNull
  public final FrogProgressView frogProgressView;

  @NonNull
  public final ImageView ivFeedBackground;

  /**
   * Declared as LottieAnimationView, so the view under iv_frog must be that type, whatever its id
   * prefix suggests.
   */
  @NonNull
  public final LottieAnimationView ivFrog;

  @NonNull
  public final ImageView ivFrogBowl;

  @NonNull
  public final AlphaRelativeLayout rlToFeed;

  @NonNull
  public final AlphaRelativeLayout rlToRetry;

  @NonNull
  public final RecyclerView rvFeedOrder;

  /**
   * Holds the weather title bar binding rather than the view, giving access to the included
   * layout's own children.
   */
  @NonNull
  public final TitleBarWeatherLayoutBinding titleBar;

  @NonNull
  public final TextView tvEmptyIntroduce;

  @NonNull
  public final TextView tvProductIntroduce;

  /**
   * The only field that can be null; code using it must check before calling methods on it.
   */
  @Nullable
  public final TextView tvToPay;

  public ActivityFrogFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionContainer, @NonNull FrameLayout flNoticeContainer,
      @NonNull FrameLayout flOrderContainer, @NonNull FrogProgressView frogProgressView,
      @NonNull ImageView ivFeedBackground, @NonNull LottieAnimationView ivFrog,
      @NonNull ImageView ivFrogBowl, @NonNull AlphaRelativeLayout rlToFeed,
      @NonNull AlphaRelativeLayout rlToRetry, @NonNull RecyclerView rvFeedOrder,
      @NonNull TitleBarWeatherLayoutBinding titleBar, @NonNull TextView tvEmptyIntroduce,
      @NonNull TextView tvProductIntroduce, @Nullable TextView tvToPay) {
    this.rootView = rootView;
    this.flActionContainer = flActionContainer;
    this.flNoticeContainer = flNoticeContainer;
    this.flOrderContainer = flOrderContainer;
    this.frogProgressView = frogProgressView;
    this.ivFeedBackground = ivFeedBackground;
    this.ivFrog = ivFrog;
    this.ivFrogBowl = ivFrogBowl;
    this.rlToFeed = rlToFeed;
    this.rlToRetry = rlToRetry;
    this.rvFeedOrder = rvFeedOrder;
    this.titleBar = titleBar;
    this.tvEmptyIntroduce = tvEmptyIntroduce;
    this.tvProductIntroduce = tvProductIntroduce;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrogFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrogFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root, which bind requires; a parent
    // is still used for layout params, and must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_frog_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrogFeedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Example: if fl_action_container and fl_notice_container resolve but fl_order_container
      // does not, the break leaves id at R.id.fl_order_container, and that name goes into the
      // exception.
      id = R.id.fl_action_container;
      FrameLayout flActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActionContainer == null) {
        break missingId;
      }

      id = R.id.fl_notice_container;
      FrameLayout flNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNoticeContainer == null) {
        break missingId;
      }

      id = R.id.fl_order_container;
      FrameLayout flOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOrderContainer == null) {
        break missingId;
      }

      id = R.id.frogProgressView;
      FrogProgressView frogProgressView = ViewBindings.findChildViewById(rootView, id);
      if (frogProgressView == null) {
        break missingId;
      }

      id = R.id.iv_feed_background;
      ImageView ivFeedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedBackground == null) {
        break missingId;
      }

      id = R.id.iv_frog;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view exception.
      LottieAnimationView ivFrog = ViewBindings.findChildViewById(rootView, id);
      if (ivFrog == null) {
        break missingId;
      }

      id = R.id.iv_frog_bowl;
      ImageView ivFrogBowl = ViewBindings.findChildViewById(rootView, id);
      if (ivFrogBowl == null) {
        break missingId;
      }

      id = R.id.rl_to_feed;
      AlphaRelativeLayout rlToFeed = ViewBindings.findChildViewById(rootView, id);
      if (rlToFeed == null) {
        break missingId;
      }

      id = R.id.rl_to_retry;
      AlphaRelativeLayout rlToRetry = ViewBindings.findChildViewById(rootView, id);
      if (rlToRetry == null) {
        break missingId;
      }

      id = R.id.rv_feed_order;
      RecyclerView rvFeedOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedOrder == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is created only after its null check, so it never receives a null view.
      TitleBarWeatherLayoutBinding binding_titleBar = TitleBarWeatherLayoutBinding.bind(titleBar);

      id = R.id.tv_empty_introduce;
      TextView tvEmptyIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_product_introduce;
      TextView tvProductIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntroduce == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.tv_to_pay;
      // No null check here, so tv_to_pay can never be the id reported below; null flows straight
      // into the constructor and the tvToPay field.
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);

      // Reached once all thirteen required views are found, whatever the result for tv_to_pay.
      return new ActivityFrogFeedBinding((ConstraintLayout) rootView, flActionContainer,
          flNoticeContainer, flOrderContainer, frogProgressView, ivFeedBackground, ivFrog,
          ivFrogBowl, rlToFeed, rlToRetry, rvFeedOrder, binding_titleBar, tvEmptyIntroduce,
          tvProductIntroduce, tvToPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last required id assigned before the break, so the message names the first
    // missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
