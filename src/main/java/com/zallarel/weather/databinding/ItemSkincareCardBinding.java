/*
 * Keeps direct references to the views of the item_skincare_card layout so callers can set them
 * without searching the tree again. Both inflate methods build the tree and pass it to bind. bind
 * resolves three required child ids in order and throws on the first one it cannot find, so a
 * holder is built only when all three are present.
 */
package com.zallarel.weather.databinding;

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

import com.zallarel.weather.R;

public final class ItemSkincareCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivContentIcon;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvContentTitle;

  public ItemSkincareCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContentIcon,
      @NonNull TextView tvContentDesc, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.ivContentIcon = ivContentIcon;
    this.tvContentDesc = tvContentDesc;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkincareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkincareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here; parent only supplies layout params. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_skincare_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkincareCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view; if only
    // tv_content_desc is absent, the block exits with id equal to R.id.tv_content_desc and the
    // message reports that name.
    missingId: {
      id = R.id.iv_content_icon;
      ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSkincareCardBinding((LinearLayout) rootView, ivContentIcon, tvContentDesc,
          tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
