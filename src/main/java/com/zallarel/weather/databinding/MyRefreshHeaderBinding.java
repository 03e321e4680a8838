/*
 * Binds a layout whose LinearLayout root holds a TextView and a LottieAnimationView. inflate
 * produces the view and passes it to bind, which finds both children by id. bind then returns the
 * holder, or throws with the resource name of whichever child was missing first.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zallarel.weather.R;

public final class MyRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descTx;

  @NonNull
  public final LottieAnimationView lottie;

  public MyRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView descTx,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.descTx = descTx;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // descTx is checked before lottie, so if both are missing the exception names descTx.
      id = R.id.descTx;
      TextView descTx = ViewBindings.findChildViewById(rootView, id);
      if (descTx == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Runs only when both children exist. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new MyRefreshHeaderBinding((LinearLayout) rootView, descTx, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
