/*
 * Binds the custom_anythink_self_render layout, whose root is an ATNativeView holding buttons, an
 * image, a card and seven included sub-layouts. For each included sub-layout, bind first finds its
 * container view by ID and then passes it to that sub-layout's own binding class. The resulting
 * object therefore nests seven child bindings beside its four plain view references. Inflation
 * follows the usual path of inflating the layout and handing its root to bind.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.zallarel.weather.R;

public final class CustomAnythinkSelfRenderBinding implements ViewBinding {
  @NonNull
  public final ATNativeView rootView;

  @NonNull
  public final Button closeBtn;

  /**
   * The fields typed as Item...Binding hold binding objects built from the included containers,
   * not the container views themselves.
   */
  @NonNull
  public final ItemAnythinkHorizontalBigBinding horizontalBigView;

  @NonNull
  public final ItemAnythinkHorizontalSmallBinding horizontalSmallView;

  @NonNull
  public final ItemAnythinkInterstitialBinding interstitialHorizontalView;

  @NonNull
  public final ItemAnythinkMultipleImgBinding multipleImgView;

  @NonNull
  public final ItemAnythinkHorizontalSplashBinding splashHorizontalView;

  @NonNull
  public final ItemAnythinkVerticalSplashBinding splashVerticalView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ItemAnythinkVerticalBinding verticalView;

  /**
   * vipBigView is a CardView found directly by ID, not through a nested binding.
   */
  @NonNull
  public final CardView vipBigView;

  @NonNull
  public final Button vipBtn;

  public CustomAnythinkSelfRenderBinding(@NonNull ATNativeView rootView, @NonNull Button closeBtn,
      @NonNull ItemAnythinkHorizontalBigBinding horizontalBigView,
      @NonNull ItemAnythinkHorizontalSmallBinding horizontalSmallView,
      @NonNull ItemAnythinkInterstitialBinding interstitialHorizontalView,
      @NonNull ItemAnythinkMultipleImgBinding multipleImgView,
      @NonNull ItemAnythinkHorizontalSplashBinding splashHorizontalView,
      @NonNull ItemAnythinkVerticalSplashBinding splashVerticalView, @NonNull ImageView titleImg,
      @NonNull ItemAnythinkVerticalBinding verticalView, @NonNull CardView vipBigView,
      @NonNull Button vipBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.horizontalBigView = horizontalBigView;
    this.horizontalSmallView = horizontalSmallView;
    this.interstitialHorizontalView = interstitialHorizontalView;
    this.multipleImgView = multipleImgView;
    this.splashHorizontalView = splashHorizontalView;
    this.splashVerticalView = splashVerticalView;
    this.titleImg = titleImg;
    this.verticalView = verticalView;
    this.vipBigView = vipBigView;
    this.vipBtn = vipBtn;
  }

  @Override
  @NonNull
  public ATNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAnythinkSelfRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static CustomAnythinkSelfRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_anythink_self_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, and each nested bind runs right after its container is found,
   * before any later ID is looked up. A fault inside an included layout therefore comes out of
   * that nested bind, while a missing container or plain view is reported here with its own ID.
   */
  @NonNull
  public static CustomAnythinkSelfRenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.horizontalBigView;
      // The container is taken as a plain View, since its only use here is to be handed to the
      // nested binding's bind.
      View horizontalBigView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBigView == null) {
        break missingId;
      }
      // Runs the included layout's own lookups at once; whatever that bind throws passes straight
      // out of this method, and id is not updated for the views inside it.
      ItemAnythinkHorizontalBigBinding binding_horizontalBigView = ItemAnythinkHorizontalBigBinding.bind(horizontalBigView);

      id = R.id.horizontalSmallView;
      View horizontalSmallView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSmallView == null) {
        break missingId;
      }
      ItemAnythinkHorizontalSmallBinding binding_horizontalSmallView = ItemAnythinkHorizontalSmallBinding.bind(horizontalSmallView);

      id = R.id.interstitialHorizontalView;
      View interstitialHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialHorizontalView == null) {
        break missingId;
      }
      ItemAnythinkInterstitialBinding binding_interstitialHorizontalView = ItemAnythinkInterstitialBinding.bind(interstitialHorizontalView);

      id = R.id.multipleImgView;
      View multipleImgView = ViewBindings.findChildViewById(rootView, id);
      if (multipleImgView == null) {
        break missingId;
      }
      ItemAnythinkMultipleImgBinding binding_multipleImgView = ItemAnythinkMultipleImgBinding.bind(multipleImgView);

      id = R.id.splashHorizontalView;
      View splashHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (splashHorizontalView == null) {
        break missingId;
      }
      ItemAnythinkHorizontalSplashBinding binding_splashHorizontalView = ItemAnythinkHorizontalSplashBinding.bind(splashHorizontalView);

      id = R.id.splashVerticalView;
      View splashVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (splashVerticalView == null) {
        break missingId;
      }
      ItemAnythinkVerticalSplashBinding binding_splashVerticalView = ItemAnythinkVerticalSplashBinding.bind(splashVerticalView);

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.verticalView;
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }
      ItemAnythinkVerticalBinding binding_verticalView = ItemAnythinkVerticalBinding.bind(verticalView);

      id = R.id.vipBigView;
      CardView vipBigView = ViewBindings.findChildViewById(rootView, id);
      if (vipBigView == null) {
        break missingId;
      }

      id = R.id.vipBtn;
      Button vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      // The root is cast to ATNativeView only after every lookup has passed; a root of another
      // type fails here with a ClassCastException.
      return new CustomAnythinkSelfRenderBinding((ATNativeView) rootView, closeBtn,
          binding_horizontalBigView, binding_horizontalSmallView, binding_interstitialHorizontalView,
          binding_multipleImgView, binding_splashHorizontalView, binding_splashVerticalView,
          titleImg, binding_verticalView, vipBigView, vipBtn);
    }
    // Reached only through a break, so id names the first container or plain view, in the order
    // above, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
