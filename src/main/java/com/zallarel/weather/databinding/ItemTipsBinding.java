/*
 * Binds item_tips, whose root is an AlphaRelativeLayout from com.zallarel.components.layout, and
 * exposes two text views and an image view as final fields. inflate creates the layout and
 * forwards its root to bind, or bind wraps an existing view. bind resolves descTx, iv_icon and
 * titleTx in that order and constructs only when all three exist.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaRelativeLayout;
import com.zallarel.weather.R;

public final class ItemTipsBinding implements ViewBinding {
  /**
   * Typed as AlphaRelativeLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  public final AlphaRelativeLayout rootView;

  @NonNull
  public final TextView descTx;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView titleTx;

  public ItemTipsBinding(@NonNull AlphaRelativeLayout rootView, @NonNull TextView descTx,
      @NonNull ImageView ivIcon, @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.descTx = descTx;
    this.ivIcon = ivIcon;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public AlphaRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching happens next on request and then requires a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // id is stored before each lookup, so a break leaves it on the first missing view; with descTx
    // and titleTx both missing, only descTx is named.
    missingId: {
      id = R.id.descTx;
      TextView descTx = ViewBindings.findChildViewById(rootView, id);
      if (descTx == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not an AlphaRelativeLayout.
      return new ItemTipsBinding((AlphaRelativeLayout) rootView, descTx, ivIcon, titleTx);
    }
    // getResourceName turns the id left at the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
