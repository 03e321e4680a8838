/*
 * Typed view holder for the feedback_image_item layout: an ImageView, an AlphaImageView and an
 * AlphaConstraintLayout under a ConstraintLayout root. inflate builds the layout and hands its
 * root to bind. bind resolves the three ids in order and either returns the holder or throws,
 * naming the first absent id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaImageView;
import com.zallarel.components.layout.AlphaConstraintLayout;
import com.zallarel.weather.R;

public final class FeedbackImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AlphaConstraintLayout, so bind's lookup yields a ClassCastException if the view with
   * this id is a different class.
   */
  @NonNull
  public final AlphaConstraintLayout btnAdd;

  @NonNull
  public final AlphaImageView delete;

  @NonNull
  public final ImageView image;

  public FeedbackImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaConstraintLayout btnAdd, @NonNull AlphaImageView delete,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root rather than the parent; the
    // optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.feedback_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackImageItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the one that was not found.
    int id;
    // Three lookups in order. If delete is absent, btn_add has been found, id is R.id.delete at
    // the throw, and image is never looked up.
    missingId: {
      id = R.id.btn_add;
      AlphaConstraintLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.delete;
      AlphaImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws before the holder is built.
      return new FeedbackImageItemBinding((ConstraintLayout) rootView, btnAdd, delete, image);
    }
    // Gives the failing id as a package:id/name string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
