/*
 * Binds the item_warning_detail_card layout, whose root is a ShadowLayout from the com.lihang
 * library, exposing eleven fields besides the root. inflate builds the tree and optionally adds it
 * to a parent; bind resolves ten ids in order, takes the root itself for shadowLayout, and
 * constructs the holder only when every lookup has succeeded. The first missing id is reported
 * through a NullPointerException naming its resource.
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

@SuppressWarnings("all")
public final class ItemWarningDetailCardBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llInfoContainer;

  /**
   * When built through bind this refers to the same view as rootView, since bind fills it from the
   * root itself rather than from an id lookup.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowWarning;

  @NonNull
  public final ShadowLayout shadowWarningPrevention;

  /**
   * An ExpandableTextView from the com.ctetin library; bind requires the view with this id to be
   * of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvWarningDetail;

  @NonNull
  public final TextView tvWarningGuide;

  @NonNull
  public final TextView tvWarningName;

  @NonNull
  public final TextView tvWarningPrevention;

  @NonNull
  public final TextView tvWarningTime;

  public ItemWarningDetailCardBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivBell,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llInfoContainer,
      @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout shadowWarning,
      @NonNull ShadowLayout shadowWarningPrevention, @NonNull ExpandableTextView tvWarningDetail,
      @NonNull TextView tvWarningGuide, @NonNull TextView tvWarningName,
      @NonNull TextView tvWarningPrevention, @NonNull TextView tvWarningTime) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivWarning = ivWarning;
    this.llInfoContainer = llInfoContainer;
    this.shadowLayout = shadowLayout;
    this.shadowWarning = shadowWarning;
    this.shadowWarningPrevention = shadowWarningPrevention;
    this.tvWarningDetail = tvWarningDetail;
    this.tvWarningGuide = tvWarningGuide;
    this.tvWarningName = tvWarningName;
    this.tvWarningPrevention = tvWarningPrevention;
    this.tvWarningTime = tvWarningTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params for the root; adding follows and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_warning_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemWarningDetailCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Ten lookups run in this order, each breaking to the throw on failure; for example, if
    // tv_warning_guide and tv_warning_time are both absent, the message names tv_warning_guide
    // because it is looked up first.
    missingId: {
      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      // No id is looked up for shadowLayout, so id keeps the previous value; this cast throws
      // ClassCastException if the root is not a ShadowLayout, before the remaining lookups run.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.shadow_warning;
      // Nested ShadowLayouts are found by id like any other child, separately from the root taken
      // above.
      ShadowLayout shadowWarning = ViewBindings.findChildViewById(rootView, id);
      if (shadowWarning == null) {
        break missingId;
      }

      id = R.id.shadow_warning_prevention;
      ShadowLayout shadowWarningPrevention = ViewBindings.findChildViewById(rootView, id);
      if (shadowWarningPrevention == null) {
        break missingId;
      }

      id = R.id.tv_warning_detail;
      ExpandableTextView tvWarningDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDetail == null) {
        break missingId;
      }

      id = R.id.tv_warning_guide;
      TextView tvWarningGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningGuide == null) {
        break missingId;
      }

      id = R.id.tv_warning_name;
      TextView tvWarningName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningName == null) {
        break missingId;
      }

      id = R.id.tv_warning_prevention;
      TextView tvWarningPrevention = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningPrevention == null) {
        break missingId;
      }

      id = R.id.tv_warning_time;
      TextView tvWarningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTime == null) {
        break missingId;
      }

      // The root is cast again here and also passed as shadowLayout, so one view fills both
      // constructor slots.
      return new ItemWarningDetailCardBinding((ShadowLayout) rootView, ivBell, ivWarning,
          llInfoContainer, shadowLayout, shadowWarning, shadowWarningPrevention, tvWarningDetail,
          tvWarningGuide, tvWarningName, tvWarningPrevention, tvWarningTime);
    }
    // Carries the id of the failed lookup; getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
