/*
 * Holds typed references to the views of the card form of a post row: the same ten children as the
 * list row plus actionLayout. The inflate methods create the layout and hand its root to bind.
 * bind looks up eleven child ids in order and returns a binding once every one is found; otherwise
 * it throws a NullPointerException naming the first absent id. All fields are final and set once
 * in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaConstraintLayout;
import com.zallarel.weather.R;

/**
 * A view binding class for the layout file {@code res/layout/item_post_list_card.xml}.
 */
public final class ItemPostListCardBinding implements ViewBinding {
  /**
   * Root of the card; bind casts the given view to AlphaConstraintLayout before storing it here.
   */
  @NonNull
  public final AlphaConstraintLayout rootView;

  /**
   * The one view this binding holds beyond the list row binding's set; its lookup runs first in
   * bind.
   */
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView contentTx;

  @NonNull
  public final TextView dateTx;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeTx;

  @NonNull
  public final TextView locationTx;

  @NonNull
  public final TextView nameTx;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Assigns the eleven references without checks, so correctness depends on the caller passing
   * views taken from the card layout.
   */
  public ItemPostListCardBinding(@NonNull AlphaConstraintLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull ImageView avatarImg,
      @NonNull TextView contentTx, @NonNull TextView dateTx, @NonNull RecyclerView imgRv,
      @NonNull ImageView likeImg, @NonNull LinearLayout likeLayout, @NonNull TextView likeTx,
      @NonNull TextView locationTx, @NonNull TextView nameTx, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.avatarImg = avatarImg;
    this.contentTx = contentTx;
    this.dateTx = dateTx;
    this.imgRv = imgRv;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.likeTx = likeTx;
    this.locationTx = locationTx;
    this.nameTx = nameTx;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public AlphaConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachToRoot is false, so the inflater
    // returns the card root itself.
    View root = inflater.inflate(R.layout.item_post_list_card, parent, false);
    // When true, parent must be non-null because addView is called on it; binding happens after
    // attaching, so the same root is bound in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Each break skips construction and lands on the error path with id holding the lookup that
    // failed.
    missingId: {
      // actionLayout is checked first, so if it is absent the error names it even when later views
      // are absent too.
      id = R.id.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.avatarImg;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.contentTx;
      TextView contentTx = ViewBindings.findChildViewById(rootView, id);
      if (contentTx == null) {
        break missingId;
      }

      id = R.id.dateTx;
      TextView dateTx = ViewBindings.findChildViewById(rootView, id);
      if (dateTx == null) {
        break missingId;
      }

      id = R.id.imgRv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likeTx;
      TextView likeTx = ViewBindings.findChildViewById(rootView, id);
      if (likeTx == null) {
        break missingId;
      }

      id = R.id.locationTx;
      TextView locationTx = ViewBindings.findChildViewById(rootView, id);
      if (locationTx == null) {
        break missingId;
      }

      id = R.id.nameTx;
      TextView nameTx = ViewBindings.findChildViewById(rootView, id);
      if (nameTx == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast fails with ClassCastException if
      // the root is another type.
      return new ItemPostListCardBinding((AlphaConstraintLayout) rootView, actionLayout, avatarImg,
          contentTx, dateTx, imgRv, likeImg, likeLayout, likeTx, locationTx, nameTx, topLayout);
    }
    // Builds the message from the id left by the failed step; for example, when only likeTx is
    // absent, the message ends with the resource name of R.id.likeTx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
