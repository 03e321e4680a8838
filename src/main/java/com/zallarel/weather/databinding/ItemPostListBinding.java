/*
 * Wraps the views of one post row so callers reach them as typed fields instead of repeated
 * lookups. Both inflate methods build the layout with LayoutInflater and pass its root to bind.
 * bind finds ten child views by id in a fixed order and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the first absent id. bind can also be
 * called directly on a view inflated elsewhere.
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
 * A view binding class for the layout file {@code res/layout/item_post_list.xml}.
 */
public final class ItemPostListBinding implements ViewBinding {
  /**
   * Root of the row, typed as AlphaConstraintLayout because bind casts the view it is given to
   * that class.
   */
  @NonNull
  public final AlphaConstraintLayout rootView;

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
   * Only stores the references and checks nothing, so a caller other than bind must pass the
   * matching views itself.
   */
  public ItemPostListBinding(@NonNull AlphaConstraintLayout rootView, @NonNull ImageView avatarImg,
      @NonNull TextView contentTx, @NonNull TextView dateTx, @NonNull RecyclerView imgRv,
      @NonNull ImageView likeImg, @NonNull LinearLayout likeLayout, @NonNull TextView likeTx,
      @NonNull TextView locationTx, @NonNull TextView nameTx, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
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
  public static ItemPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent while leaving it unattached, so the view returned is the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_post_list, parent, false);
    // Attaching here instead of through the inflater keeps bind working on the layout root; a true
    // flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error code below with id still set to the failed id.
    missingId: {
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

      // All ten views were found; the cast throws ClassCastException if rootView is not an
      // AlphaConstraintLayout.
      return new ItemPostListBinding((AlphaConstraintLayout) rootView, avatarImg, contentTx,
          dateTx, imgRv, likeImg, likeLayout, likeTx, locationTx, nameTx, topLayout);
    }
    // getResourceName turns the numeric id into its full resource name. Lookups stop at the first
    // miss, so if both dateTx and nameTx are absent, the message names only dateTx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
