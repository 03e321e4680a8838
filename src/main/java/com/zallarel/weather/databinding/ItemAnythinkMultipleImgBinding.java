/*
 * Binds the item_anythink_multiple_img layout, whose root is a RelativeLayout, to one object with
 * a typed field for each required child view. Both inflate overloads end in bind, and bind can
 * also take a root that was inflated elsewhere. bind looks up every child by id, throws on the
 * first one that is absent, and builds the instance only when all of them are present. The
 * instance holds references to the views of one tree, so it is tied to that tree.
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

import com.anythink.nativead.api.ATNativeImageView;
import com.zallarel.weather.R;

public final class ItemAnythinkMultipleImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adFrom;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ATNativeImageView coverImg1;

  @NonNull
  public final ATNativeImageView coverImg2;

  @NonNull
  public final ATNativeImageView coverImg3;

  @NonNull
  public final TextView descTx;

  @NonNull
  public final LinearLayout fromArea;

  @NonNull
  public final FrameLayout iconArea;

  @NonNull
  public final FrameLayout logoArea;

  @NonNull
  public final RelativeLayout mediaArea;

  @NonNull
  public final LinearLayout titleArea;

  @NonNull
  public final TextView titleTx;

  public ItemAnythinkMultipleImgBinding(@NonNull RelativeLayout rootView, @NonNull TextView adFrom,
      @NonNull ImageView closeImg, @NonNull ATNativeImageView coverImg1,
      @NonNull ATNativeImageView coverImg2, @NonNull ATNativeImageView coverImg3,
      @NonNull TextView descTx, @NonNull LinearLayout fromArea, @NonNull FrameLayout iconArea,
      @NonNull FrameLayout logoArea, @NonNull RelativeLayout mediaArea,
      @NonNull LinearLayout titleArea, @NonNull TextView titleTx) {
    // The constructor only assigns. The @NonNull marks are not checked at run time, so code that
    // calls it directly instead of through bind must supply real views itself.
    this.rootView = rootView;
    this.adFrom = adFrom;
    this.closeImg = closeImg;
    this.coverImg1 = coverImg1;
    this.coverImg2 = coverImg2;
    this.coverImg3 = coverImg3;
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
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemAnythinkMultipleImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no ViewGroup to generate LayoutParams from, so the root's
    // layout_ attributes from the XML do not take effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnythinkMultipleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams are built. With attachToRoot set to true,
    // inflate would return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.item_anythink_multiple_img, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException, so
      // that combination needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnythinkMultipleImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order, so the error names the earliest absent view. For
    // example, if both closeImg and titleTx are absent, id still holds R.id.closeImg when the
    // break happens.
    missingId: {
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

      id = R.id.coverImg1;
      ATNativeImageView coverImg1 = ViewBindings.findChildViewById(rootView, id);
      if (coverImg1 == null) {
        break missingId;
      }

      id = R.id.coverImg2;
      ATNativeImageView coverImg2 = ViewBindings.findChildViewById(rootView, id);
      if (coverImg2 == null) {
        break missingId;
      }

      id = R.id.coverImg3;
      ATNativeImageView coverImg3 = ViewBindings.findChildViewById(rootView, id);
      if (coverImg3 == null) {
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
      RelativeLayout mediaArea = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only after every child has been found. A root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view error.
      return new ItemAnythinkMultipleImgBinding((RelativeLayout) rootView, adFrom, closeImg,
          coverImg1, coverImg2, coverImg3, descTx, fromArea, iconArea, logoArea, mediaArea,
          titleArea, titleTx);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message can say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
