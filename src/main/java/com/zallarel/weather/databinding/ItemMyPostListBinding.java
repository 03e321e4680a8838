/*
 * Gives a post list row typed access to the root and sixteen child views of item_my_post_list: six
 * TextViews, three ImageViews, five LinearLayouts, a RecyclerView and a RelativeLayout. inflate
 * builds the tree and defers to bind, which resolves every child by ID before calling the
 * constructor, so a holder is never returned with a missing view. The fields are final and fixed
 * at construction; the binding keeps no other state.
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

public final class ItemMyPostListBinding implements ViewBinding {
  /**
   * The root is the components library's AlphaConstraintLayout; getRoot returns it with that type
   * so callers need no cast.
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
  public final LinearLayout delLayout;

  @NonNull
  public final LinearLayout editLayout;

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
  public final LinearLayout postLogoLayout;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTx;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Takes every view already resolved; through bind, none of the arguments can be null.
   */
  public ItemMyPostListBinding(@NonNull AlphaConstraintLayout rootView,
      @NonNull ImageView avatarImg, @NonNull TextView contentTx, @NonNull TextView dateTx,
      @NonNull LinearLayout delLayout, @NonNull LinearLayout editLayout,
      @NonNull RecyclerView imgRv, @NonNull ImageView likeImg, @NonNull LinearLayout likeLayout,
      @NonNull TextView likeTx, @NonNull TextView locationTx, @NonNull TextView nameTx,
      @NonNull LinearLayout postLogoLayout, @NonNull ImageView statusImg,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTx,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentTx = contentTx;
    this.dateTx = dateTx;
    this.delLayout = delLayout;
    this.editLayout = editLayout;
    this.imgRv = imgRv;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.likeTx = likeTx;
    this.locationTx = locationTx;
    this.nameTx = nameTx;
    this.postLogoLayout = postLogoLayout;
    this.statusImg = statusImg;
    this.statusLayout = statusLayout;
    this.statusTx = statusTx;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public AlphaConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false still lets the inflater build layout parameters for the
    // root from the parent; attaching happens separately below so it is done at most once.
    View root = inflater.inflate(R.layout.item_my_post_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPostListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The IDs are tried in alphabetical order of their fields, so when several are missing the
      // error names the earliest; id always holds the last ID attempted, which is the one the
      // throw below reports.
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

      id = R.id.delLayout;
      LinearLayout delLayout = ViewBindings.findChildViewById(rootView, id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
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

      id = R.id.postLogoLayout;
      LinearLayout postLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLogoLayout == null) {
        break missingId;
      }

      id = R.id.statusImg;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTx;
      TextView statusTx = ViewBindings.findChildViewById(rootView, id);
      if (statusTx == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not an AlphaConstraintLayout.
      return new ItemMyPostListBinding((AlphaConstraintLayout) rootView, avatarImg, contentTx,
          dateTx, delLayout, editLayout, imgRv, likeImg, likeLayout, likeTx, locationTx, nameTx,
          postLogoLayout, statusImg, statusLayout, statusTx, topLayout);
    }
    // Example: if only statusImg were absent, the first twelve lookups pass, the break leaves id
    // as R.id.statusImg, and the message ends with that ID's full resource name in
    // package:id/statusImg form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
