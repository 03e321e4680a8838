/*
 * Binds the item_anythink_horizontal_big layout, whose root is a LinearLayout, to an object
 * exposing nine named children as final fields: three TextViews, one ImageView, two LinearLayout
 * groups and three FrameLayout slots. The inflate overloads create the view tree and hand it to
 * bind; bind can also be called on its own with a tree the caller inflated elsewhere. The binding
 * keeps no state beyond these references, and since each field is set once in the constructor, a
 * holder can keep it for the life of the view tree. Construction happens only after all nine
 * lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemAnythinkHorizontalBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adFrom;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView descTx;

  @NonNull
  public final LinearLayout fromArea;

  @NonNull
  public final FrameLayout iconArea;

  @NonNull
  public final FrameLayout logoArea;

  @NonNull
  public final FrameLayout mediaArea;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView titleTx;

  /**
   * Takes views that already exist and only stores them; nothing here checks that they belong to
   * the same tree, which is what bind guarantees.
   */
  public ItemAnythinkHorizontalBigBinding(@NonNull LinearLayout rootView, @NonNull TextView adFrom,
      @NonNull ImageView closeImg, @NonNull TextView descTx, @NonNull LinearLayout fromArea,
      @NonNull FrameLayout iconArea, @NonNull FrameLayout logoArea, @NonNull FrameLayout mediaArea,
      @NonNull LinearLayout titleArea, @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.adFrom = adFrom;
    this.closeImg = closeImg;
    this.descTx = descTx;
    this.fromArea = fromArea;
    this.iconArea = iconArea;
    this.logoArea = logoArea;
    this.mediaArea = mediaArea;
    this.titleArea = titleArea;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnythinkHorizontalBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone tree: no parent, nothing attached, and no parent-derived
    // layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnythinkHorizontalBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the inflater always returns the inflated root
    // this way, which bind needs, whereas attaching would make it return the parent.
    View root = inflater.inflate(R.layout.item_anythink_horizontal_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnythinkHorizontalBigBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and that order alone decides which id is named when several
      // are missing.
      id = R.id.adFrom;
      TextView adFrom = ViewBindings.findChildViewById(rootView, id);
      if (adFrom == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.descTx;
      TextView descTx = ViewBindings.findChildViewById(rootView, id);
      if (descTx == null) {
        break missingId;
      }

      id = R.id.fromArea;
      LinearLayout fromArea = ViewBindings.findChildViewById(rootView, id);
      if (fromArea == null) {
        break missingId;
      }

      id = R.id.iconArea;
      FrameLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.logoArea;
      FrameLayout logoArea = ViewBindings.findChildViewById(rootView, id);
      if (logoArea == null) {
        break missingId;
      }

      id = R.id.mediaArea;
      FrameLayout mediaArea = ViewBindings.findChildViewById(rootView, id);
      if (mediaArea == null) {
        break missingId;
      }

      id = R.id.titleArea;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here even when all children were found.
      return new ItemAnythinkHorizontalBigBinding((LinearLayout) rootView, adFrom, closeImg, descTx,
          fromArea, iconArea, logoArea, mediaArea, titleArea, titleTx);
    }
    // Reached only through a break, so id is the first required id with no matching view below the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
