/*
 * Inflates home_tide_card and holds final references to its root ConstraintLayout and eleven child
 * views found by id. The root is stored twice, as rootView and as cardContainer, so those two
 * fields are the same object. Both inflate overloads end in bind, which looks the children up in a
 * fixed order and calls the constructor only when all are found; otherwise it throws, naming the
 * first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class HomeTideCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTidal;

  @NonNull
  public final LinearLayout portInfoContainer;

  @NonNull
  public final TextView portNameTx;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvTidalDesc;

  @NonNull
  public final TextView tvTidalDown1;

  @NonNull
  public final TextView tvTidalDown2;

  @NonNull
  public final TextView tvTidalUp1;

  @NonNull
  public final TextView tvTidalUp2;

  /**
   * Takes rootView and cardContainer as separate arguments without checking that they match; bind
   * passes the same root for both.
   */
  public HomeTideCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull View divider, @NonNull ImageView ivTidal,
      @NonNull LinearLayout portInfoContainer, @NonNull TextView portNameTx,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer,
      @NonNull TextView tvTidalDesc, @NonNull TextView tvTidalDown1, @NonNull TextView tvTidalDown2,
      @NonNull TextView tvTidalUp1, @NonNull TextView tvTidalUp2) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.ivTidal = ivTidal;
    this.portInfoContainer = portInfoContainer;
    this.portNameTx = portNameTx;
    this.title = title;
    this.titleContainer = titleContainer;
    this.tvTidalDesc = tvTidalDesc;
    this.tvTidalDown1 = tvTidalDown1;
    this.tvTidalDown2 = tvTidalDown2;
    this.tvTidalUp1 = tvTidalUp1;
    this.tvTidalUp2 = tvTidalUp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes cannot be resolved, so the caller supplies layout
   * params when adding the view.
   */
  @NonNull
  public static HomeTideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach so it returns the tide card's root, not the parent; the parent
    // only provides layout params, and addView attaches by hand, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.home_tide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTideCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Unlike the other card bindings above, the root is cast before any lookup, so a root that is
    // not a ConstraintLayout fails with ClassCastException even when ids are also missing.
    missingId: {
      // The root view itself serves as the card container.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      // Each id is assigned before its search, so after a break it names the first missing view;
      // with tv_tidal_down_2 and tv_tidal_up_1 both absent, the message names tv_tidal_down_2.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_tidal;
      ImageView ivTidal = ViewBindings.findChildViewById(rootView, id);
      if (ivTidal == null) {
        break missingId;
      }

      id = R.id.port_info_container;
      LinearLayout portInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (portInfoContainer == null) {
        break missingId;
      }

      id = R.id.port_name_tx;
      TextView portNameTx = ViewBindings.findChildViewById(rootView, id);
      if (portNameTx == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_tidal_desc;
      TextView tvTidalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTidalDesc == null) {
        break missingId;
      }

      id = R.id.tv_tidal_down_1;
      TextView tvTidalDown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTidalDown1 == null) {
        break missingId;
      }

      id = R.id.tv_tidal_down_2;
      TextView tvTidalDown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTidalDown2 == null) {
        break missingId;
      }

      id = R.id.tv_tidal_up_1;
      TextView tvTidalUp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTidalUp1 == null) {
        break missingId;
      }

      id = R.id.tv_tidal_up_2;
      TextView tvTidalUp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTidalUp2 == null) {
        break missingId;
      }

      // The second cast repeats the first, so rootView and cardContainer receive the identical
      // object.
      return new HomeTideCardBinding((ConstraintLayout) rootView, cardContainer, divider, ivTidal,
          portInfoContainer, portNameTx, title, titleContainer, tvTidalDesc, tvTidalDown1,
          tvTidalDown2, tvTidalUp1, tvTidalUp2);
    }
    // Reached only through a break; the full resource name of the failing id is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
