/*
 * Wraps one inflated order-record row whose root is a ShadowLayout and keeps direct references to
 * its ten child views, so callers can read them without searching again. Both inflate overloads
 * lead to bind, which finds every child by id in a fixed order and builds the instance only when
 * all of them exist. If a child is missing, the lookup stops at the first gap and throws with that
 * id's resource name. The binding holds nothing except these final view references, so each
 * instance belongs to the one tree it was built from.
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

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

public final class ItemFrogFeedRecordBinding implements ViewBinding {
  /**
   * getRoot returns this same reference, so the whole row and its children come from one tree.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView ivOrderPayStatus;

  @NonNull
  public final ImageView ivOrderPayType;

  @NonNull
  public final LinearLayout llPayTypeContainer;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderExpireTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPayStatus;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Stores the given views as they are, with no lookup or null check. Callers other than bind must
   * pass matching views from one inflated tree.
   */
  public ItemFrogFeedRecordBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivOrderPayStatus,
      @NonNull ImageView ivOrderPayType, @NonNull LinearLayout llPayTypeContainer,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderExpireTime,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderName, @NonNull TextView tvOrderPayStatus,
      @NonNull TextView tvOrderPayType, @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.ivOrderPayStatus = ivOrderPayStatus;
    this.ivOrderPayType = ivOrderPayType;
    this.llPayTypeContainer = llPayTypeContainer;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderExpireTime = tvOrderExpireTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvOrderPayStatus = tvOrderPayStatus;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout_* attributes on the root get no parent to
   * build layout params from.
   */
  @NonNull
  public static ItemFrogFeedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrogFeedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching is done
    // separately below, so the returned root is the inflated row and not the parent, which
    // inflate(..., true) would return.
    View root = inflater.inflate(R.layout.item_frog_feed_record, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast on return expects rootView itself to be a ShadowLayout; any other root type ends in a
   * ClassCastException after all children are found.
   */
  @NonNull
  public static ItemFrogFeedRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in declaration order, iv_order_pay_status first and tv_order_price last. If the
    // first two are found but ll_pay_type_container is absent, id holds R.id.ll_pay_type_container
    // when the break leaves the block, and the later seven are never searched.
    missingId: {
      id = R.id.iv_order_pay_status;
      ImageView ivOrderPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPayStatus == null) {
        break missingId;
      }

      id = R.id.iv_order_pay_type;
      ImageView ivOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPayType == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_container;
      LinearLayout llPayTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_expire_time;
      TextView tvOrderExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_status;
      TextView tvOrderPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_type;
      TextView tvOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayType == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view, so every field gets a non-null value.
      return new ItemFrogFeedRecordBinding((ShadowLayout) rootView, ivOrderPayStatus, ivOrderPayType,
          llPayTypeContainer, tvOrderCreateTime, tvOrderExpireTime, tvOrderId, tvOrderName,
          tvOrderPayStatus, tvOrderPayType, tvOrderPrice);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the mismatch between the layout and the binding as a NullPointerException. A layout
    // edited to drop one of these ids fails here at bind time instead of later, when the view is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
