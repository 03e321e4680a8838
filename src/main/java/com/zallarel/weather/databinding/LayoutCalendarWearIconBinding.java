/*
 * Binds the layout_calendar_wear_icon layout into a caller-supplied parent, with typed fields for
 * four RoundImageViews and one ImageView. The inflated views are added straight into the parent,
 * and the parent itself becomes the binding's root. bind then searches that parent for the five
 * ids.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.imageview.RoundImageView;
import com.zallarel.weather.R;

public final class LayoutCalendarWearIconBinding implements ViewBinding {
  /**
   * When created by inflate this is the parent ViewGroup, not a view taken from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundImageView ivA;

  @NonNull
  public final RoundImageView ivB;

  @NonNull
  public final RoundImageView ivC;

  @NonNull
  public final RoundImageView ivD;

  @NonNull
  public final ImageView ivE;

  public LayoutCalendarWearIconBinding(@NonNull View rootView, @NonNull RoundImageView ivA,
      @NonNull RoundImageView ivB, @NonNull RoundImageView ivC, @NonNull RoundImageView ivD,
      @NonNull ImageView ivE) {
    this.rootView = rootView;
    this.ivA = ivA;
    this.ivB = ivB;
    this.ivC = ivC;
    this.ivD = ivD;
    this.ivE = ivE;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarWearIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached into it and it is
    // then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.layout_calendar_wear_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCalendarWearIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Lookups run iv_a through iv_e in order; the first null breaks out with id holding that
    // view's id.
    missingId: {
      id = R.id.iv_a;
      RoundImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_b;
      RoundImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_c;
      RoundImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.iv_d;
      RoundImageView ivD = ViewBindings.findChildViewById(rootView, id);
      if (ivD == null) {
        break missingId;
      }

      id = R.id.iv_e;
      ImageView ivE = ViewBindings.findChildViewById(rootView, id);
      if (ivE == null) {
        break missingId;
      }

      return new LayoutCalendarWearIconBinding(rootView, ivA, ivB, ivC, ivD, ivE);
    }
    // Builds a package:id/entry name, so if the other four are found but iv_e is not, the message
    // ends in id/iv_e.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
