/*
 * Binds the item_anythink_horizontal_splash layout, rooted in a ConstraintLayout, to an object
 * exposing thirteen named children, the most of the bindings here. Besides adFrom, descTx, titleTx
 * and the logoArea and mediaArea FrameLayouts, it adds four app* TextViews grouped under
 * appInfoView, a bottomView LinearLayout, and an iconArea that is a CardView rather than a
 * FrameLayout. inflate builds the tree and passes it to bind, which checks all thirteen ids in
 * turn before constructing the object. A missing id ends bind with a NullPointerException, so a
 * constructed binding never holds null fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemAnythinkHorizontalSplashBinding implements ViewBinding {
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
  public final TextView descTx;

  @NonNull
  public final LinearLayout fromArea;

  /**
   * Typed as CardView, so the layout's iconArea must be a CardView or a subclass; a plain
   * FrameLayout with this id would pass the lookup but fail the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CardView iconArea;

  @NonNull
  public final FrameLayout logoArea;

  @NonNull
  public final FrameLayout mediaArea;

  @NonNull
  public final TextView titleTx;

  /**
   * Thirteen views plus the root are stored unchanged; the constructor performs no checks of its
   * own.
   */
  public ItemAnythinkHorizontalSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adFrom, @NonNull LinearLayout appInfoView, @NonNull TextView appNameTx,
      @NonNull TextView appPermissionTx, @NonNull TextView appPolicyTx,
      @NonNull TextView appVersionTx, @NonNull LinearLayout bottomView, @NonNull TextView descTx,
      @NonNull LinearLayout fromArea, @NonNull CardView iconArea, @NonNull FrameLayout logoArea,
      @NonNull FrameLayout mediaArea, @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.adFrom = adFrom;
    this.appInfoView = appInfoView;
    this.appNameTx = appNameTx;
    this.appPermissionTx = appPermissionTx;
    this.appPolicyTx = appPolicyTx;
    this.appVersionTx = appVersionTx;
    this.bottomView = bottomView;
    this.descTx = descTx;
    this.fromArea = fromArea;
    this.iconArea = iconArea;
    this.logoArea = logoArea;
    this.mediaArea = mediaArea;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnythinkHorizontalSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent; the root's layout_ attributes are ignored
    // because the inflater has no parent to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnythinkHorizontalSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false makes the inflater return the ConstraintLayout
    // root, which bind needs, while still sizing it with the parent's layout params type.
    View root = inflater.inflate(R.layout.item_anythink_horizontal_splash, parent, false);
    if (attachToParent) {
      // Attaching here requires parent to be non-null; with attachToParent false the parent may be
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnythinkHorizontalSplashBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Thirteen lookups follow in a fixed order; with several views missing, only the earliest
      // one in this sequence is reported.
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

      id = R.id.descTx;
      TextView descTx = ViewBindings.findChildViewById(rootView, id);
      if (descTx == null) {
        break missingId;
      }

      id = R.id.fromArea;
      LinearLayout fromArea = ViewBindings.findChildViewById(rootView, id);
      if (fromArea == null) {
        break missingId;
      }

      // The lookup itself does not check the type; the mismatch surfaces on this assignment.
      id = R.id.iconArea;
      CardView iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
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

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned views; the root cast needs a ConstraintLayout
      // at the top of the layout.
      return new ItemAnythinkHorizontalSplashBinding((ConstraintLayout) rootView, adFrom,
          appInfoView, appNameTx, appPermissionTx, appPolicyTx, appVersionTx, bottomView, descTx,
          fromArea, iconArea, logoArea, mediaArea, titleTx);
    }
    // For example, if appPolicyTx and titleTx are both missing, the fifth lookup breaks out, id
    // equals appPolicyTx, and titleTx is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
