/*
 * Binds the item_article layout, whose root is an AlphaLinearLayout, to an object with its two
 * required TextViews, dateTx and titleTx. inflate passes the new tree to bind. bind checks dateTx
 * first, then titleTx, and throws if either is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final TextView dateTx;

  @NonNull
  public final TextView titleTx;

  public ItemArticleBinding(@NonNull AlphaLinearLayout rootView, @NonNull TextView dateTx,
      @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.dateTx = dateTx;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    // Returns the AlphaLinearLayout type rather than View.
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both TextViews are absent, R.id.dateTx is reported, because it is checked first.
    missingId: {
      id = R.id.dateTx;
      TextView dateTx = ViewBindings.findChildViewById(rootView, id);
      if (dateTx == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // A root that is not an AlphaLinearLayout throws ClassCastException here.
      return new ItemArticleBinding((AlphaLinearLayout) rootView, dateTx, titleTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
