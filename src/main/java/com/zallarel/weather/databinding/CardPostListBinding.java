/*
 * Binds the card_post_list layout: a LinearLayout root with a RecyclerView, an AlphaLinearLayout
 * and an AlphaRelativeLayout as its required children. inflate creates the tree and hands it to
 * bind, which checks the three ids in a fixed order and builds the binding only when all are
 * present. A missing child causes an exception instead of a partial object.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.components.layout.AlphaRelativeLayout;
import com.zallarel.weather.R;

public final class CardPostListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final AlphaLinearLayout moreLayout;

  @NonNull
  public final AlphaRelativeLayout postTitle;

  /**
   * Stores the views as given; only bind verifies that they exist.
   */
  public CardPostListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecyclerView,
      @NonNull AlphaLinearLayout moreLayout, @NonNull AlphaRelativeLayout postTitle) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.moreLayout = moreLayout;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.card_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPostListBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // A break leaves id holding the first child not found; if moreLayout is absent, mRecyclerView
    // is found, id holds R.id.moreLayout, and the error names it.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      AlphaLinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.postTitle;
      AlphaRelativeLayout postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // Reached only when all three children are found; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new CardPostListBinding((LinearLayout) rootView, mRecyclerView, moreLayout, postTitle);
    }
    // Looks up the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
