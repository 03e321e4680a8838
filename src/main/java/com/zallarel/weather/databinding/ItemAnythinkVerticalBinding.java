/*
 * Binds the item_anythink_vertical layout, whose root is a LinearLayout, to a holder of typed
 * references to its required children. inflate creates the view tree and passes it to bind. bind
 * checks each id in turn and stops at the first child it cannot find, so a returned instance
 * always has every field filled.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemAnythinkVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adFrom;

  @NonNull
  public final RelativeLayout bottomView;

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
  public final View splitLine;

  @NonNull
  public final TextView titleTx;

  public ItemAnythinkVerticalBinding(@NonNull LinearLayout rootView, @NonNull TextView adFrom,
      @NonNull RelativeLayout bottomView, @NonNull ImageView closeImg, @NonNull TextView descTx,
      @NonNull LinearLayout fromArea, @NonNull FrameLayout iconArea, @NonNull FrameLayout logoArea,
      @NonNull FrameLayout mediaArea, @NonNull View splitLine, @NonNull TextView titleTx) {
    // Plain assignment with no runtime null check. Going through bind is what guarantees that
    // every argument is present.
    this.rootView = rootView;
    this.adFrom = adFrom;
    this.bottomView = bottomView;
    this.closeImg = closeImg;
    this.descTx = descTx;
    this.fromArea = fromArea;
    this.iconArea = iconArea;
    this.logoArea = logoArea;
    this.mediaArea = mediaArea;
    this.splitLine = splitLine;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemAnythinkVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnythinkVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root view, which bind needs.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.item_anythink_vertical, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnythinkVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so the break leaves the absent view's id behind. For
    // example, if mediaArea and titleTx are both absent, R.id.mediaArea is reported because it is
    // checked first.
    missingId: {
      id = R.id.adFrom;
      TextView adFrom = ViewBindings.findChildViewById(rootView, id);
      if (adFrom == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and that
      // happens only after all ten children were found.
      return new ItemAnythinkVerticalBinding((LinearLayout) rootView, adFrom, bottomView, closeImg,
          descTx, fromArea, iconArea, logoArea, mediaArea, splitLine, titleTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
