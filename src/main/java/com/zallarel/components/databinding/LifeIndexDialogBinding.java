/*
 * Keeps direct references to the four views of life_index_dialog so callers avoid repeated
 * lookups. Both inflate overloads create the layout and pass its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind searches for the required children in a fixed
 * order. It builds the binding only when every one is found; otherwise it throws, naming the first
 * missing id.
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
 * Binding for life_index_dialog: the index picture, its subtitle and description, and the confirm button.
 */
public final class LifeIndexDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView indexBgImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView confirm;

  public LifeIndexDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indexBgImage,
      @NonNull TextView subtitle,
      @NonNull TextView description,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.indexBgImage = indexBgImage;
    this.subtitle = subtitle;
    this.description = description;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeIndexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeIndexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is what bind needs,
    // while the parent still supplies layout params. The root is added to the parent by hand
    // afterwards, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.life_index_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeIndexDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id holds the first view that was not
    // found. Views after it are not searched.
    missingId: {
      id = R.id.index_bg_image;
      ImageView indexBgImage = ViewBindings.findChildViewById(rootView, id);
      if (indexBgImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LifeIndexDialogBinding((LinearLayout) rootView, indexBgImage, subtitle, description, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
