/*
 * Binds the post detail screen under a ConstraintLayout root: avatar, name, date and location
 * texts, the content text, an image RecyclerView, a like image, text and row, a more button, a
 * back button, a NestedScrollView, an error container and a nested network-error layout. bind
 * resolves all fourteen references, wrapping the retry layout in NetworkErrorLayoutBinding, and
 * after construction the fields are fixed for the life of the object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallarel.weather.R;

public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView contentTx;

  @NonNull
  public final TextView dateTx;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeTx;

  @NonNull
  public final TextView locationTx;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final TextView nameTx;

  /**
   * Not a raw view: the view with ID retry_layout is wrapped in its own binding, so its children
   * are reached through this field.
   */
  @NonNull
  public final NetworkErrorLayoutBinding retryLayout;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private ActivityPostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImg, @NonNull TextView contentTx, @NonNull TextView dateTx, @NonNull FrameLayout errorLayout, @NonNull ImageView goBack, @NonNull RecyclerView imgRv, @NonNull ImageView ivMore, @NonNull ImageView likeImg, @NonNull LinearLayout likeLayout, @NonNull TextView likeTx, @NonNull TextView locationTx, @NonNull NestedScrollView mScrollView, @NonNull TextView nameTx, @NonNull NetworkErrorLayoutBinding retryLayout) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentTx = contentTx;
    this.dateTx = dateTx;
    this.errorLayout = errorLayout;
    this.goBack = goBack;
    this.imgRv = imgRv;
    this.ivMore = ivMore;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.likeTx = likeTx;
    this.locationTx = locationTx;
    this.mScrollView = mScrollView;
    this.nameTx = nameTx;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's own layout parameters are then
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned view is the layout
    // root; the root is added to the parent by hand below instead.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for a chain of nested ifs: each lookup first records its ID, then
    // a null result breaks out with id naming that view.
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_tx;
      TextView contentTx = ViewBindings.findChildViewById(rootView, id);
      if (contentTx == null) {
        break missingId;
      }

      id = R.id.date_tx;
      TextView dateTx = ViewBindings.findChildViewById(rootView, id);
      if (dateTx == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_tx;
      TextView likeTx = ViewBindings.findChildViewById(rootView, id);
      if (likeTx == null) {
        break missingId;
      }

      id = R.id.location_tx;
      TextView locationTx = ViewBindings.findChildViewById(rootView, id);
      if (locationTx == null) {
        break missingId;
      }

      id = R.id.m_scroll_view;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.name_tx;
      TextView nameTx = ViewBindings.findChildViewById(rootView, id);
      if (nameTx == null) {
        break missingId;
      }

      // Checked last, so a missing retry_layout is reported only if the thirteen earlier views
      // were all found.
      id = R.id.retry_layout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // Wraps the found view in the nested layout's binding before this object is built.
      NetworkErrorLayoutBinding binding_retryLayout = NetworkErrorLayoutBinding.bind(retryLayout);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityPostDetailBinding((ConstraintLayout) rootView, avatarImg, contentTx, dateTx, errorLayout, goBack, imgRv, ivMore, likeImg, likeLayout, likeTx, locationTx, mScrollView, nameTx, binding_retryLayout);
    }
    // Example: a root lacking date_tx passes avatar_img and content_tx, breaks at the third check,
    // and the message names date_tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
