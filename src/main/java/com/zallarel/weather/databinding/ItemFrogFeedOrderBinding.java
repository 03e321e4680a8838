/*
 * Gives typed, final references to the views of the item_frog_feed_order layout, a
 * ConstraintLayout root with one FrameLayout and four text views. The three-argument inflate
 * inflates the layout, optionally adds it to a parent and passes the root to bind; the
 * one-argument form uses no parent. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemFrogFeedOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProductContainer;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvProductBadge;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Assigns the views as passed, with no checks. Four parameters share the TextView type, so their
   * order must stay in step with the call in bind.
   */
  public ItemFrogFeedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProductContainer, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvProductBadge, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.flProductContainer = flProductContainer;
    this.tvOriginPrice = tvOriginPrice;
    this.tvProductBadge = tvProductBadge;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrogFeedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrogFeedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the ConstraintLayout root. Attaching is then
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_frog_feed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrogFeedOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_product_container;
      FrameLayout flProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProductContainer == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_badge;
      TextView tvProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBadge == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFrogFeedOrderBinding((ConstraintLayout) rootView, flProductContainer,
          tvOriginPrice, tvProductBadge, tvProductName, tvProductPrice);
    }
    // id still names the failed lookup, so a missing tv_product_badge is reported with a resource
    // name ending in id/tv_product_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
