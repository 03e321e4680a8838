/*
 * Gives typed access to the views of the splash ad layout: background images, an ad container and
 * a self-rendered ad view, a skip view, a circular progress with its surrounding layout, a slogan
 * and a vip text. inflate builds R.layout.fragment_splash_ad and passes the root to bind, which
 * may also be called on a root inflated elsewhere. bind checks nine ids in a fixed order and
 * throws at the first missing one, so a returned binding has all fields set.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.layout.AlphaRelativeLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.ad.AnythinkSelfRenderView;
import com.zallarel.weather.ad.CircleProgress;

public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adBgImg;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final AlphaRelativeLayout circleLayout;

  @NonNull
  public final CircleProgress circleProgress;

  /**
   * Typed as a custom view class, so if the id sits on another view type the lookup fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final AnythinkSelfRenderView selfSplashAd;

  /**
   * Held as a plain View, so any view type carrying the skipView id satisfies the lookup.
   */
  @NonNull
  public final View skipView;

  @NonNull
  public final LinearLayout slogan;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final AlphaTextView vipTx;

  public FragmentSplashAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adBgImg,
      @NonNull ImageView bgImg, @NonNull AlphaRelativeLayout circleLayout,
      @NonNull CircleProgress circleProgress, @NonNull AnythinkSelfRenderView selfSplashAd,
      @NonNull View skipView, @NonNull LinearLayout slogan,
      @NonNull FrameLayout splashAdContainer, @NonNull AlphaTextView vipTx) {
    this.rootView = rootView;
    this.adBgImg = adBgImg;
    this.bgImg = bgImg;
    this.circleLayout = circleLayout;
    this.circleProgress = circleProgress;
    this.selfSplashAd = selfSplashAd;
    this.skipView = skipView;
    this.slogan = slogan;
    this.splashAdContainer = splashAdContainer;
    this.vipTx = vipTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams, so the root's layout_ attributes wait until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than parent; a true attachToParent
    // needs parent non-null for addView.
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids are checked alphabetically; if adBgImg and bgImg resolve but circleLayout does not, the
    // break leaves id at R.id.circleLayout and that name is reported.
    missingId: {
      id = R.id.adBgImg;
      ImageView adBgImg = ViewBindings.findChildViewById(rootView, id);
      if (adBgImg == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.circleLayout;
      AlphaRelativeLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.selfSplashAd;
      AnythinkSelfRenderView selfSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (selfSplashAd == null) {
        break missingId;
      }

      id = R.id.skipView;
      View skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.slogan;
      LinearLayout slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.splashAdContainer;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.vipTx;
      AlphaTextView vipTx = ViewBindings.findChildViewById(rootView, id);
      if (vipTx == null) {
        break missingId;
      }

      // Only reached when all nine views exist; the root must be a ConstraintLayout for the cast.
      return new FragmentSplashAdBinding((ConstraintLayout) rootView, adBgImg, bgImg, circleLayout,
          circleProgress, selfSplashAd, skipView, slogan, splashAdContainer, vipTx);
    }
    // The package:type/name string from getResourceName identifies which id the inflated layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
