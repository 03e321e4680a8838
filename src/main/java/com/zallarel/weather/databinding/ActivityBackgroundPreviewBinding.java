/*
 * Binds the activity_background_preview layout, exposing twenty child references under a
 * ConstraintLayout root. Among them are a ViewPager2, a CircleIndicator, an IndicatorSeekBar, an
 * IndicatorStayLayout, a LottieAnimationView and one nested NetworkErrorLayoutBinding for the
 * included error_layout. bind looks the ids up one after another in the same order as the fields,
 * keeping the current id in a single variable, and builds the object only when every lookup
 * succeeded. The inflate overloads only create the view tree and pass its root to bind. A missing
 * id ends in a NullPointerException that names it.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zallarel.components.CircleIndicator;
import com.zallarel.weather.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public final class ActivityBackgroundPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Held as a plain View type, unlike the typed widgets around it.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * Holds the NetworkErrorLayoutBinding built from the included error_layout view; errorView below
   * is a different view, found by id errorView.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final IndicatorStayLayout indicatorStayLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView maxTx;

  @NonNull
  public final TextView minTx;

  @NonNull
  public final TextView recommendTx;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final IndicatorSeekBar seekbar;

  /**
   * title is a ConstraintLayout container, while titleTx is the separate TextView found by id
   * titleTx.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleTx;

  @NonNull
  public final ImageView toggleImg;

  @NonNull
  public final TextView toggleTx;

  @NonNull
  public final LinearLayout toggleView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes all twenty-one references positionally, and several share a type: five TextViews, three
   * ImageViews, two LinearLayouts and two ConstraintLayouts. Swapping two arguments of the same
   * type still compiles but binds the wrong views.
   */
  public ActivityBackgroundPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull View bgView, @NonNull LinearLayout bottomView,
      @NonNull CircleIndicator circleIndicator, @NonNull NetworkErrorLayoutBinding errorLayout,
      @NonNull RelativeLayout errorView, @NonNull ImageView goBack,
      @NonNull IndicatorStayLayout indicatorStayLayout, @NonNull LottieAnimationView lottie,
      @NonNull TextView maxTx, @NonNull TextView minTx, @NonNull TextView recommendTx,
      @NonNull Button saveBtn, @NonNull IndicatorSeekBar seekbar, @NonNull ConstraintLayout title,
      @NonNull TextView titleTx, @NonNull ImageView toggleImg, @NonNull TextView toggleTx,
      @NonNull LinearLayout toggleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.circleIndicator = circleIndicator;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.goBack = goBack;
    this.indicatorStayLayout = indicatorStayLayout;
    this.lottie = lottie;
    this.maxTx = maxTx;
    this.minTx = minTx;
    this.recommendTx = recommendTx;
    this.saveBtn = saveBtn;
    this.seekbar = seekbar;
    this.title = title;
    this.titleTx = titleTx;
    this.toggleImg = toggleImg;
    this.toggleTx = toggleTx;
    this.toggleView = toggleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. If it were true, the
    // parent would be returned and the ConstraintLayout cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_background_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Fetched as a plain View and wrapped by NetworkErrorLayoutBinding.bind only after it is
      // found, so a missing error_layout is reported as R.id.error_layout.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      NetworkErrorLayoutBinding binding_errorLayout = NetworkErrorLayoutBinding.bind(errorLayout);

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.indicatorStayLayout;
      IndicatorStayLayout indicatorStayLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorStayLayout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.maxTx;
      TextView maxTx = ViewBindings.findChildViewById(rootView, id);
      if (maxTx == null) {
        break missingId;
      }

      id = R.id.minTx;
      TextView minTx = ViewBindings.findChildViewById(rootView, id);
      if (minTx == null) {
        break missingId;
      }

      id = R.id.recommendTx;
      TextView recommendTx = ViewBindings.findChildViewById(rootView, id);
      if (recommendTx == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Example: with every view up to saveBtn present but seekbar absent, id is R.id.seekbar when
      // the block is left, and the six lookups after it, title through viewPager, never run.
      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      id = R.id.toggleImg;
      ImageView toggleImg = ViewBindings.findChildViewById(rootView, id);
      if (toggleImg == null) {
        break missingId;
      }

      id = R.id.toggleTx;
      TextView toggleTx = ViewBindings.findChildViewById(rootView, id);
      if (toggleTx == null) {
        break missingId;
      }

      id = R.id.toggleView;
      LinearLayout toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root is cast to
      // ConstraintLayout, which throws ClassCastException if the layout's root has another type.
      return new ActivityBackgroundPreviewBinding((ConstraintLayout) rootView, bgImage, bgView,
          bottomView, circleIndicator, binding_errorLayout, errorView, goBack, indicatorStayLayout,
          lottie, maxTx, minTx, recommendTx, saveBtn, seekbar, title, titleTx, toggleImg, toggleTx,
          toggleView, viewPager);
    }
    // The id left by the last assignment before the break is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
