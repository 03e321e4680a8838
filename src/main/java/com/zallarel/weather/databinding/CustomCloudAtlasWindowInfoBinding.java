/*
 * Binds the custom_cloud_atlas_window_info layout, a FrameLayout whose children include four text
 * views, two images, a detail LinearLayout and a CloudAtlasRainView. Inflate creates the tree, and
 * bind collects the eight children by ID and passes them with the root to the constructor.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.cloudAtlas.CloudAtlasRainView;

public final class CustomCloudAtlasWindowInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView mDateTx;

  @NonNull
  public final TextView mDescTx;

  @NonNull
  public final LinearLayout mDetailView;

  @NonNull
  public final ImageView mLocation;

  /**
   * The lookup result is assigned to a CloudAtlasRainView, so the view with ID mRainView must be
   * that class or a subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CloudAtlasRainView mRainView;

  @NonNull
  public final TextView mShortMsgTx;

  @NonNull
  public final TextView mTitleTx;

  /**
   * Stores the root and the eight children as given, with no checks; bind does the existence
   * checks before calling it.
   */
  public CustomCloudAtlasWindowInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView mDateTx, @NonNull TextView mDescTx,
      @NonNull LinearLayout mDetailView, @NonNull ImageView mLocation,
      @NonNull CloudAtlasRainView mRainView, @NonNull TextView mShortMsgTx,
      @NonNull TextView mTitleTx) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.mDateTx = mDateTx;
    this.mDescTx = mDescTx;
    this.mDetailView = mDetailView;
    this.mLocation = mLocation;
    this.mRainView = mRainView;
    this.mShortMsgTx = mShortMsgTx;
    this.mTitleTx = mTitleTx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCloudAtlasWindowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static CustomCloudAtlasWindowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_cloud_atlas_window_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in field order and stops at the first missing one. For example, a layout
   * lacking mLocation still passes closeImg through mDetailView, then breaks with id set to
   * R.id.mLocation, and mRainView onward are never looked up.
   */
  @NonNull
  public static CustomCloudAtlasWindowInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.mDateTx;
      TextView mDateTx = ViewBindings.findChildViewById(rootView, id);
      if (mDateTx == null) {
        break missingId;
      }

      id = R.id.mDescTx;
      TextView mDescTx = ViewBindings.findChildViewById(rootView, id);
      if (mDescTx == null) {
        break missingId;
      }

      id = R.id.mDetailView;
      LinearLayout mDetailView = ViewBindings.findChildViewById(rootView, id);
      if (mDetailView == null) {
        break missingId;
      }

      id = R.id.mLocation;
      ImageView mLocation = ViewBindings.findChildViewById(rootView, id);
      if (mLocation == null) {
        break missingId;
      }

      id = R.id.mRainView;
      CloudAtlasRainView mRainView = ViewBindings.findChildViewById(rootView, id);
      if (mRainView == null) {
        break missingId;
      }

      id = R.id.mShortMsgTx;
      TextView mShortMsgTx = ViewBindings.findChildViewById(rootView, id);
      if (mShortMsgTx == null) {
        break missingId;
      }

      id = R.id.mTitleTx;
      TextView mTitleTx = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTx == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with a
      // ClassCastException.
      return new CustomCloudAtlasWindowInfoBinding((FrameLayout) rootView, closeImg, mDateTx,
          mDescTx, mDetailView, mLocation, mRainView, mShortMsgTx, mTitleTx);
    }
    // Turns the ID of the missing view into its resource name, so the message says which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
