/*
 * Holds typed references to the thirteen named child views of the fragment_cloud_atlas layout and
 * to its ConstraintLayout root. The inflate overloads build the view tree from that layout
 * resource and pass it to bind. bind looks up each child id in a fixed order and either returns a
 * fully populated binding or throws. Every field is final and set once in the constructor, so a
 * binding always reflects the tree it was bound from.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaImageView;
import com.zallarel.components.imageview.RoundImageView;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.cloudAtlas.CloudAtlasPlayView;

public final class FragmentCloudAtlasBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the view it is given to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView colorBar;

  @NonNull
  public final TextView colorBarTitle;

  @NonNull
  public final CardView colorBarView;

  @NonNull
  public final TextView errorTx;

  @NonNull
  public final CardView locationBtn;

  @NonNull
  public final AlphaLinearLayout mBackContent;

  @NonNull
  public final CardView mBackView;

  @NonNull
  public final FrameLayout mapViewContainer;

  @NonNull
  public final RelativeLayout playParentView;

  @NonNull
  public final AlphaImageView playStateView;

  @NonNull
  public final CloudAtlasPlayView playView;

  @NonNull
  public final AlphaImageView refreshView;

  @NonNull
  public final RecyclerView typeRv;

  /**
   * Only stores references and performs no checks, so views passed here directly must come from
   * the same tree for the fields to agree with each other.
   */
  public FragmentCloudAtlasBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView colorBar, @NonNull TextView colorBarTitle,
      @NonNull CardView colorBarView, @NonNull TextView errorTx, @NonNull CardView locationBtn,
      @NonNull AlphaLinearLayout mBackContent, @NonNull CardView mBackView,
      @NonNull FrameLayout mapViewContainer, @NonNull RelativeLayout playParentView,
      @NonNull AlphaImageView playStateView, @NonNull CloudAtlasPlayView playView,
      @NonNull AlphaImageView refreshView, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.colorBarTitle = colorBarTitle;
    this.colorBarView = colorBarView;
    this.errorTx = errorTx;
    this.locationBtn = locationBtn;
    this.mBackContent = mBackContent;
    this.mBackView = mBackView;
    this.mapViewContainer = mapViewContainer;
    this.playParentView = playParentView;
    this.playStateView = playStateView;
    this.playView = playView;
    this.refreshView = refreshView;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // never done by the inflater but separately below.
    View root = inflater.inflate(R.layout.fragment_cloud_atlas, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudAtlasBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, and the block ends in a return, so
    // control only reaches the code after it when a view is missing.
    missingId: {
      id = R.id.colorBar;
      // findChildViewById searches below rootView, and the result is cast to the declared type, so
      // a view with this id but of another class throws ClassCastException here.
      RoundImageView colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.colorBarTitle;
      TextView colorBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorBarTitle == null) {
        break missingId;
      }

      id = R.id.colorBarView;
      CardView colorBarView = ViewBindings.findChildViewById(rootView, id);
      if (colorBarView == null) {
        break missingId;
      }

      id = R.id.errorTx;
      TextView errorTx = ViewBindings.findChildViewById(rootView, id);
      if (errorTx == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      CardView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.mBackContent;
      AlphaLinearLayout mBackContent = ViewBindings.findChildViewById(rootView, id);
      if (mBackContent == null) {
        break missingId;
      }

      id = R.id.mBackView;
      CardView mBackView = ViewBindings.findChildViewById(rootView, id);
      if (mBackView == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      FrameLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      id = R.id.playParentView;
      RelativeLayout playParentView = ViewBindings.findChildViewById(rootView, id);
      if (playParentView == null) {
        break missingId;
      }

      id = R.id.playStateView;
      AlphaImageView playStateView = ViewBindings.findChildViewById(rootView, id);
      if (playStateView == null) {
        break missingId;
      }

      id = R.id.playView;
      CloudAtlasPlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      AlphaImageView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other class throws
      // ClassCastException after all thirteen lookups have succeeded.
      return new FragmentCloudAtlasBinding((ConstraintLayout) rootView, colorBar, colorBarTitle,
          colorBarView, errorTx, locationBtn, mBackContent, mBackView, mapViewContainer,
          playParentView, playStateView, playView, refreshView, typeRv);
    }
    // getResourceName turns the int id into its full resource name. For example, if only typeRv is
    // missing, the message ends with the package, type "id" and entry name typeRv. When several
    // views are missing, lookup order decides which one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
