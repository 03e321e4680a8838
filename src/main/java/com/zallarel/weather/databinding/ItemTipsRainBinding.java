/*
 * Holds typed references to the views of the item_tips_rain layout: its AlphaLinearLayout root
 * plus a MarqueeTextView, a TipsRainView and an AlphaTextView. The inflate overloads create the
 * view tree and pass it to bind. bind finds each child by id and either returns a filled holder or
 * throws, naming the first id it could not find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.weather.cards.tips.MarqueeTextView;
import com.zallarel.weather.weather.cards.tips.TipsRainView;

public final class ItemTipsRainBinding implements ViewBinding {
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final MarqueeTextView mShortMsgTx;

  @NonNull
  public final TipsRainView rainView;

  @NonNull
  public final AlphaTextView shareBtn;

  public ItemTipsRainBinding(@NonNull AlphaLinearLayout rootView,
      @NonNull MarqueeTextView mShortMsgTx, @NonNull TipsRainView rainView,
      @NonNull AlphaTextView shareBtn) {
    this.rootView = rootView;
    this.mShortMsgTx = mShortMsgTx;
    this.rainView = rainView;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attaching is done by the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tips_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsRainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in field order, so if both rainView and shareBtn are absent, id is left at
    // rainView and only that one is reported.
    missingId: {
      id = R.id.mShortMsgTx;
      MarqueeTextView mShortMsgTx = ViewBindings.findChildViewById(rootView, id);
      if (mShortMsgTx == null) {
        break missingId;
      }

      id = R.id.rainView;
      TipsRainView rainView = ViewBindings.findChildViewById(rootView, id);
      if (rainView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      AlphaTextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AlphaLinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemTipsRainBinding((AlphaLinearLayout) rootView, mShortMsgTx, rainView, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
