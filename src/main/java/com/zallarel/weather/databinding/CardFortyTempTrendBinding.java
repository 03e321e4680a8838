/*
 * Binds the card_forty_temp_trend layout. inflate creates the view tree, and bind looks up its two
 * required children, fl_title and forty_trend, then stores them with the root cast to
 * LinearLayout. bind checks fl_title first, so when both are missing the error names fl_title.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.forecast40.FortyTrendTempView;

public final class CardFortyTempTrendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FortyTrendTempView fortyTrend;

  public CardFortyTempTrendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull FortyTrendTempView fortyTrend) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.fortyTrend = fortyTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFortyTempTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFortyTempTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card root; attaching inside inflate
    // would hand back the parent instead.
    View root = inflater.inflate(R.layout.card_forty_temp_trend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFortyTempTrendBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.forty_trend;
      FortyTrendTempView fortyTrend = ViewBindings.findChildViewById(rootView, id);
      if (fortyTrend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CardFortyTempTrendBinding((LinearLayout) rootView, flTitle, fortyTrend);
    }
    // Reached only after a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
