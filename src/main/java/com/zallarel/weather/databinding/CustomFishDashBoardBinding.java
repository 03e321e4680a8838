/*
 * Wraps the custom_fish_dash_board layout so callers reach its image, three text views and
 * FishIndexScoreView without looking each one up. Both inflate methods end in bind, and bind can
 * also take a root that was inflated elsewhere. bind either returns a binding with every field set
 * or throws, so no field is ever null.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.fishing.FishIndexScoreView;

public final class CustomFishDashBoardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView scoreSuffixTx;

  @NonNull
  public final TextView scoreTipsTx;

  @NonNull
  public final TextView scoreTx;

  @NonNull
  public final FishIndexScoreView scoreView;

  public CustomFishDashBoardBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull TextView scoreSuffixTx, @NonNull TextView scoreTipsTx, @NonNull TextView scoreTx,
      @NonNull FishIndexScoreView scoreView) {
    this.rootView = rootView;
    this.img = img;
    this.scoreSuffixTx = scoreSuffixTx;
    this.scoreTipsTx = scoreTipsTx;
    this.scoreTx = scoreTx;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFishDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFishDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from that parent without attaching it. The attach is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_fish_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFishDashBoardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first missing view: with img found
    // but scoreSuffixTx absent, the message carries the resource name of R.id.scoreSuffixTx.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.scoreSuffixTx;
      TextView scoreSuffixTx = ViewBindings.findChildViewById(rootView, id);
      if (scoreSuffixTx == null) {
        break missingId;
      }

      id = R.id.scoreTipsTx;
      TextView scoreTipsTx = ViewBindings.findChildViewById(rootView, id);
      if (scoreTipsTx == null) {
        break missingId;
      }

      id = R.id.scoreTx;
      TextView scoreTx = ViewBindings.findChildViewById(rootView, id);
      if (scoreTx == null) {
        break missingId;
      }

      id = R.id.scoreView;
      FishIndexScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException.
      return new CustomFishDashBoardBinding((FrameLayout) rootView, img, scoreSuffixTx, scoreTipsTx,
          scoreTx, scoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
