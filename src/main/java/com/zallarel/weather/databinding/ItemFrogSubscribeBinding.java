/*
 * Binds one subscription row, rooted in a ShadowLayout, to its eight child views, including a
 * close control typed as AppCompatTextView. Both inflate overloads pass their result to bind. bind
 * resolves the children in a fixed order, builds the binding only when every lookup succeeds, and
 * otherwise throws naming the first absent id. The fields are final and set once in the
 * constructor, so a binding always reflects the tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

public final class ItemFrogSubscribeBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView ivSubPayType;

  @NonNull
  public final LinearLayout llPayTypeContainer;

  /**
   * Typed as AppCompatTextView, so the view with this id in the layout must be that class or a
   * subclass. A plain TextView there fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCloseSubscribe;

  @NonNull
  public final TextView tvNextSubTime;

  @NonNull
  public final TextView tvSubId;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvSubPayType;

  @NonNull
  public final TextView tvSubPrice;

  /**
   * Plain assignment of views already resolved. It does not check that they belong to rootView, so
   * this is left to bind.
   */
  public ItemFrogSubscribeBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivSubPayType,
      @NonNull LinearLayout llPayTypeContainer, @NonNull AppCompatTextView tvCloseSubscribe,
      @NonNull TextView tvNextSubTime, @NonNull TextView tvSubId, @NonNull TextView tvSubName,
      @NonNull TextView tvSubPayType, @NonNull TextView tvSubPrice) {
    this.rootView = rootView;
    this.ivSubPayType = ivSubPayType;
    this.llPayTypeContainer = llPayTypeContainer;
    this.tvCloseSubscribe = tvCloseSubscribe;
    this.tvNextSubTime = tvNextSubTime;
    this.tvSubId = tvSubId;
    this.tvSubName = tvSubName;
    this.tvSubPayType = tvSubPayType;
    this.tvSubPrice = tvSubPrice;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the method returns the row rather than the parent, and adds the row
    // only when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_frog_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView, not rootView itself, so the root's own id plays
   * no part in these checks.
   */
  @NonNull
  public static ItemFrogSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight checks run from iv_sub_pay_type to tv_sub_price. If tv_close_subscribe, the third, is
    // missing, the first two lookups succeed, id becomes R.id.tv_close_subscribe, and the break
    // skips the remaining five.
    missingId: {
      id = R.id.iv_sub_pay_type;
      ImageView ivSubPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivSubPayType == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_container;
      LinearLayout llPayTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeContainer == null) {
        break missingId;
      }

      id = R.id.tv_close_subscribe;
      AppCompatTextView tvCloseSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_next_sub_time;
      TextView tvNextSubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSubTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_id;
      TextView tvSubId = ViewBindings.findChildViewById(rootView, id);
      if (tvSubId == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_sub_pay_type;
      TextView tvSubPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPayType == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The ShadowLayout cast applies to
      // rootView and fails if the row's root is another type.
      return new ItemFrogSubscribeBinding((ShadowLayout) rootView, ivSubPayType,
          llPayTypeContainer, tvCloseSubscribe, tvNextSubTime, tvSubId, tvSubName, tvSubPayType,
          tvSubPrice);
    }
    // The message names the missing id as package:type/entry text, which makes a layout change
    // that removed a view easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
