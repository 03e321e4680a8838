/*
 * Binds the popup_frog_feed layout: a FrameLayout root, a ShadowLayout and two TextViews. inflate
 * builds the tree and calls bind, which resolves three child ids in order and throws naming the
 * first missing one. flGuideContainer is never looked up: it is the root itself.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;

public final class PopupFrogFeedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout flGuideContainer;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvFeedContent;

  @NonNull
  public final TextView tvToFeed;

  public PopupFrogFeedBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGuideContainer,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvFeedContent,
      @NonNull TextView tvToFeed) {
    this.rootView = rootView;
    this.flGuideContainer = flGuideContainer;
    this.shadowLayout = shadowLayout;
    this.tvFeedContent = tvFeedContent;
    this.tvToFeed = tvToFeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFrogFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFrogFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root itself is returned for bind to cast; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_frog_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFrogFeedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The guide container is the root, so there is no lookup and it can never be reported
      // missing; this cast throws ClassCastException before any child check if the root is not a
      // FrameLayout.
      FrameLayout flGuideContainer = (FrameLayout) rootView;

      // id is set before each lookup so a break carries the missing view's id out of the block.
      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_feed_content;
      TextView tvFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_to_feed;
      TextView tvToFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvToFeed == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and flGuideContainer.
      return new PopupFrogFeedBinding((FrameLayout) rootView, flGuideContainer, shadowLayout,
          tvFeedContent, tvToFeed);
    }
    // Runs only after a break, e.g. a layout without tv_to_feed produces a message ending in that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
