/*
 * Holds typed references to the views of the typhoon screen layout so callers can reach them
 * without their own id lookups. The two inflate methods inflate that layout and pass its root to
 * bind. bind looks up fifteen required children by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names its resource. The included error
 * layout is wrapped by NetworkErrorLayoutBinding.bind, and getRoot gives back the root view that
 * bind received.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.zallarel.components.button.AlphaImageView;
import com.zallarel.weather.R;
import com.zallarel.weather.typhoon.TyphoonPlayView;

public final class ActivityTyphoonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeLevelImg;

  @NonNull
  public final TextView currentTyphoon1;

  @NonNull
  public final TextView currentTyphoon2;

  @NonNull
  public final View currentTyphoonLine;

  @NonNull
  public final LinearLayout descView;

  /**
   * Holds a binding for the included error layout rather than a plain view; bind builds it from
   * the view found under the error_layout id.
   */
  @NonNull
  public final NetworkErrorLayoutBinding errorLayout;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final LinearLayout levelView;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout playParentView;

  @NonNull
  public final TyphoonPlayView playView;

  @NonNull
  public final AlphaImageView replayBtn;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final LinearLayout typhoonHistoryView;

  /**
   * Only stores the given references and checks none of them, so the arguments must already belong
   * to one inflated layout; bind calls this only after every lookup has succeeded.
   */
  public ActivityTyphoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeLevelImg, @NonNull TextView currentTyphoon1,
      @NonNull TextView currentTyphoon2, @NonNull View currentTyphoonLine,
      @NonNull LinearLayout descView, @NonNull NetworkErrorLayoutBinding errorLayout,
      @NonNull RelativeLayout errorView, @NonNull ImageView goBack,
      @NonNull LinearLayout levelView, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout playParentView, @NonNull TyphoonPlayView playView,
      @NonNull AlphaImageView replayBtn, @NonNull ConstraintLayout title,
      @NonNull LinearLayout typhoonHistoryView) {
    this.rootView = rootView;
    this.closeLevelImg = closeLevelImg;
    this.currentTyphoon1 = currentTyphoon1;
    this.currentTyphoon2 = currentTyphoon2;
    this.currentTyphoonLine = currentTyphoonLine;
    this.descView = descView;
    this.errorLayout = errorLayout;
    this.errorView = errorView;
    this.goBack = goBack;
    this.levelView = levelView;
    this.mapView = mapView;
    this.playParentView = playParentView;
    this.playView = playView;
    this.replayBtn = replayBtn;
    this.title = title;
    this.typhoonHistoryView = typhoonHistoryView;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with a null parent and attachToParent false, the new tree gets no parent
   * and no layout params from one.
   */
  @NonNull
  public static ActivityTyphoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTyphoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // parent, and bind would then search and cast the wrong view. Passing parent still lets its
    // layout params be applied to the root. A true attachToParent with a null parent reaches
    // addView on null, so that pairing must not be used.
    View root = inflater.inflate(R.layout.activity_typhoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTyphoonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every step sets id before its lookup, so the order of the steps decides which id is reported
    // when several views are absent, and no lookups run after the first failure.
    missingId: {
      id = R.id.closeLevelImg;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is not in that tree.
      ImageView closeLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (closeLevelImg == null) {
        break missingId;
      }

      id = R.id.currentTyphoon1;
      TextView currentTyphoon1 = ViewBindings.findChildViewById(rootView, id);
      if (currentTyphoon1 == null) {
        break missingId;
      }

      id = R.id.currentTyphoon2;
      TextView currentTyphoon2 = ViewBindings.findChildViewById(rootView, id);
      if (currentTyphoon2 == null) {
        break missingId;
      }

      id = R.id.currentTyphoonLine;
      View currentTyphoonLine = ViewBindings.findChildViewById(rootView, id);
      if (currentTyphoonLine == null) {
        break missingId;
      }

      id = R.id.descView;
      LinearLayout descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View error_layout = ViewBindings.findChildViewById(rootView, id);
      if (error_layout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; the field then
      // holds that binding, not the bare include root.
      NetworkErrorLayoutBinding errorLayout = NetworkErrorLayoutBinding.bind(error_layout);

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.levelView;
      LinearLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.playParentView;
      RelativeLayout playParentView = ViewBindings.findChildViewById(rootView, id);
      if (playParentView == null) {
        break missingId;
      }

      id = R.id.playView;
      TyphoonPlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.replayBtn;
      AlphaImageView replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typhoonHistoryView;
      LinearLayout typhoonHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (typhoonHistoryView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all lookups passed.
      return new ActivityTyphoonBinding((ConstraintLayout) rootView, closeLevelImg,
          currentTyphoon1, currentTyphoon2, currentTyphoonLine, descView, errorLayout, errorView,
          goBack, levelView, mapView, playParentView, playView, replayBtn, title, typhoonHistoryView);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name,
    // so the message shows a name such as the one for go_back instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
