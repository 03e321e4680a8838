/*
 * Keeps direct references to the eight views of take_picture_layout: the camera and album rows
 * with their icons and labels, the cancel text and a spacer view. inflate creates the layout and
 * hands its root to bind, and bind also works on a root inflated elsewhere. bind finds every child
 * by id in order. It builds the binding only when all eight exist; otherwise it throws, naming the
 * first one missing.
 */
package com.zallarel.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.R;

/**
 * Binding for take_picture_layout: the camera and album rows, cancel, and the navigation bar spacer.
 */
public final class TakePictureLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextView labelCamera;

  @NonNull
  public final LinearLayout albumLayout;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final TextView labelAlbum;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as a plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View navigateBarHolder;

  public TakePictureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraLayout,
      @NonNull ImageView cameraIcon,
      @NonNull TextView labelCamera,
      @NonNull LinearLayout albumLayout,
      @NonNull ImageView albumIcon,
      @NonNull TextView labelAlbum,
      @NonNull TextView cancel,
      @NonNull View navigateBarHolder) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cameraIcon = cameraIcon;
    this.labelCamera = labelCamera;
    this.albumLayout = albumLayout;
    this.albumIcon = albumIcon;
    this.labelAlbum = labelAlbum;
    this.cancel = cancel;
    this.navigateBarHolder = navigateBarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root rather than the parent, which is what
    // bind needs; the parent only supplies layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.take_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePictureLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the first missing id. For example, if
    // the camera row is complete but album_layout is absent, the block exits there and album_icon
    // through navigate_bar_holder are not searched.
    missingId: {
      id = R.id.camera_layout;
      // findChildViewById is generic, so a view with this id of the wrong type throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.label_camera;
      TextView labelCamera = ViewBindings.findChildViewById(rootView, id);
      if (labelCamera == null) {
        break missingId;
      }

      id = R.id.album_layout;
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.album_icon;
      ImageView albumIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.label_album;
      TextView labelAlbum = ViewBindings.findChildViewById(rootView, id);
      if (labelAlbum == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.navigate_bar_holder;
      View navigateBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (navigateBarHolder == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new TakePictureLayoutBinding((LinearLayout) rootView, cameraLayout, cameraIcon, labelCamera, albumLayout, albumIcon, labelAlbum, cancel, navigateBarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
