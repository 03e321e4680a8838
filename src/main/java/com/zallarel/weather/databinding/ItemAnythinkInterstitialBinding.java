/*
 * Binds the item_anythink_interstitial layout, rooted in a ConstraintLayout, to an object with
 * eight typed children: three TextViews, two ImageViews (closeBg and closeImg), a contentLayout
 * LinearLayout and two FrameLayout slots, iconArea and mediaArea. The two inflate overloads
 * inflate the layout and always finish in bind, and bind may also wrap a tree inflated elsewhere.
 * bind finds each child below the root once and throws a NullPointerException naming the first
 * absent id, so the fields are never null after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemAnythinkInterstitialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adFrom;

  /**
   * A separate ImageView from closeImg; the layout must declare both ids, since bind requires each
   * one.
   */
  @NonNull
  public final ImageView closeBg;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descTx;

  @NonNull
  public final FrameLayout iconArea;

  @NonNull
  public final FrameLayout mediaArea;

  @NonNull
  public final TextView titleTx;

  /**
   * Only assigns fields; consistency between the views and the root is ensured by bind, not here.
   */
  public ItemAnythinkInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adFrom, @NonNull ImageView closeBg, @NonNull ImageView closeImg,
      @NonNull LinearLayout contentLayout, @NonNull TextView descTx, @NonNull FrameLayout iconArea,
      @NonNull FrameLayout mediaArea, @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.adFrom = adFrom;
    this.closeBg = closeBg;
    this.closeImg = closeImg;
    this.contentLayout = contentLayout;
    this.descTx = descTx;
    this.iconArea = iconArea;
    this.mediaArea = mediaArea;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnythinkInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent: nothing is attached, and the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnythinkInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout root rather than the
    // parent; attaching follows only on request.
    View root = inflater.inflate(R.layout.item_anythink_interstitial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since it is dereferenced only
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnythinkInterstitialBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in field order and stop at the first null, so fixing one reported id may expose
      // another missing one on the next run.
      id = R.id.adFrom;
      TextView adFrom = ViewBindings.findChildViewById(rootView, id);
      if (adFrom == null) {
        break missingId;
      }

      id = R.id.closeBg;
      ImageView closeBg = ViewBindings.findChildViewById(rootView, id);
      if (closeBg == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descTx;
      TextView descTx = ViewBindings.findChildViewById(rootView, id);
      if (descTx == null) {
        break missingId;
      }

      id = R.id.iconArea;
      FrameLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.mediaArea;
      FrameLayout mediaArea = ViewBindings.findChildViewById(rootView, id);
      if (mediaArea == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException even when all eight children exist.
      return new ItemAnythinkInterstitialBinding((ConstraintLayout) rootView, adFrom, closeBg,
          closeImg, contentLayout, descTx, iconArea, mediaArea, titleTx);
    }
    // Reached only by a break, so id names the first child lookup that returned null, e.g. closeBg
    // when adFrom exists but closeBg does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
