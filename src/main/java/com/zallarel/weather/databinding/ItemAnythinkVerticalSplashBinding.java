/*
 * Binds the item_anythink_vertical_splash layout, whose root is a ConstraintLayout, to an object
 * with one field per required child. These include a group of four app-related TextViews. inflate
 * always builds the tree and then calls bind. bind resolves each id in a fixed order and either
 * returns a fully filled instance or throws, naming the first child that is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemAnythinkVerticalSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adFrom;

  @NonNull
  public final LinearLayout appInfoView;

  @NonNull
  public final TextView appNameTx;

  @NonNull
  public final TextView appPermissionTx;

  @NonNull
  public final TextView appPolicyTx;

  @NonNull
  public final TextView appVersionTx;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout fromArea;

  @NonNull
  public final FrameLayout logoArea;

  @NonNull
  public final FrameLayout mediaArea;

  public ItemAnythinkVerticalSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adFrom, @NonNull LinearLayout appInfoView, @NonNull TextView appNameTx,
      @NonNull TextView appPermissionTx, @NonNull TextView appPolicyTx,
      @NonNull TextView appVersionTx, @NonNull LinearLayout bottomView,
      @NonNull LinearLayout fromArea, @NonNull FrameLayout logoArea,
      @NonNull FrameLayout mediaArea) {
    // The constructor stores the given views as they are. The @NonNull marks do not stop a direct
    // caller from passing null.
    this.rootView = rootView;
    this.adFrom = adFrom;
    this.appInfoView = appInfoView;
    this.appNameTx = appNameTx;
    this.appPermissionTx = appPermissionTx;
    this.appPolicyTx = appPolicyTx;
    this.appVersionTx = appVersionTx;
    this.bottomView = bottomView;
    this.fromArea = fromArea;
    this.logoArea = logoArea;
    this.mediaArea = mediaArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ItemAnythinkVerticalSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent. Without a parent the root's layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnythinkVerticalSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. If it were true,
    // inflate would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_anythink_vertical_splash, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnythinkVerticalSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run top to bottom. If appNameTx and logoArea are both absent, the thrown message
    // names appNameTx, because id still holds it at the break.
    missingId: {
      id = R.id.adFrom;
      TextView adFrom = ViewBindings.findChildViewById(rootView, id);
      if (adFrom == null) {
        break missingId;
      }

      id = R.id.appInfoView;
      LinearLayout appInfoView = ViewBindings.findChildViewById(rootView, id);
      if (appInfoView == null) {
        break missingId;
      }

      id = R.id.appNameTx;
      TextView appNameTx = ViewBindings.findChildViewById(rootView, id);
      if (appNameTx == null) {
        break missingId;
      }

      id = R.id.appPermissionTx;
      TextView appPermissionTx = ViewBindings.findChildViewById(rootView, id);
      if (appPermissionTx == null) {
        break missingId;
      }

      id = R.id.appPolicyTx;
      TextView appPolicyTx = ViewBindings.findChildViewById(rootView, id);
      if (appPolicyTx == null) {
        break missingId;
      }

      id = R.id.appVersionTx;
      TextView appVersionTx = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTx == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fromArea;
      LinearLayout fromArea = ViewBindings.findChildViewById(rootView, id);
      if (fromArea == null) {
        break missingId;
      }

      id = R.id.logoArea;
      FrameLayout logoArea = ViewBindings.findChildViewById(rootView, id);
      if (logoArea == null) {
        break missingId;
      }

      id = R.id.mediaArea;
      FrameLayout mediaArea = ViewBindings.findChildViewById(rootView, id);
      if (mediaArea == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all ten lookups succeeded. Any other root
      // class throws ClassCastException here.
      return new ItemAnythinkVerticalSplashBinding((ConstraintLayout) rootView, adFrom, appInfoView,
          appNameTx, appPermissionTx, appPolicyTx, appVersionTx, bottomView, fromArea, logoArea,
          mediaArea);
    }
    // Converts the remaining id into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
