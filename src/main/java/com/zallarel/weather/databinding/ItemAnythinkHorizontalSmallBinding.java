/*
 * Binds the item_anythink_horizontal_small layout, rooted in a RelativeLayout, to an object with
 * eight typed child references. The fields match the larger horizontal binding except that there
 * is no iconArea, so this layout needs no view with that id. Creation goes through inflate, which
 * always defers to bind, or through bind directly on an existing tree. Every field is final and
 * non-null once the object exists, because bind throws before construction if any of the eight
 * children is absent.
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

public final class ItemAnythinkHorizontalSmallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adFrom;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView descTx;

  @NonNull
  public final LinearLayout fromArea;

  @NonNull
  public final FrameLayout logoArea;

  @NonNull
  public final FrameLayout mediaArea;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView titleTx;

  /**
   * Stores the given views as they are; callers outside bind must pass views from one tree
   * themselves.
   */
  public ItemAnythinkHorizontalSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adFrom, @NonNull ImageView closeImg, @NonNull TextView descTx,
      @NonNull LinearLayout fromArea, @NonNull FrameLayout logoArea,
      @NonNull FrameLayout mediaArea, @NonNull LinearLayout titleArea, @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.adFrom = adFrom;
    this.closeImg = closeImg;
    this.descTx = descTx;
    this.fromArea = fromArea;
    this.logoArea = logoArea;
    this.mediaArea = mediaArea;
    this.titleArea = titleArea;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnythinkHorizontalSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the root gets no layout params from a parent,
    // so the caller must add it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnythinkHorizontalSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the RelativeLayout root
    // itself, which bind casts; adding it to the parent is a separate step afterwards.
    View root = inflater.inflate(R.layout.item_anythink_horizontal_small, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is allowed only while
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnythinkHorizontalSmallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so the throw after the block can always
      // name the view that was missing.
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

      // This cast requires the layout's top element to be a RelativeLayout.
      return new ItemAnythinkHorizontalSmallBinding((RelativeLayout) rootView, adFrom, closeImg,
          descTx, fromArea, logoArea, mediaArea, titleArea, titleTx);
    }
    // Example: a layout with every id except mediaArea passes the first five lookups, breaks at
    // mediaArea, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
