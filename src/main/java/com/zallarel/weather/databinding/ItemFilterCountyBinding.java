/*
 * Binds the item_filter_county layout, a FrameLayout root containing a selection image and a name
 * text. inflate builds the tree and forwards the item root to bind. bind looks up iv_selected and
 * then tv_name. It either returns a binding with both views or throws NullPointerException naming
 * the first missing id.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemFilterCountyBinding implements ViewBinding {
  /**
   * The same view given to bind, and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  public ItemFilterCountyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCountyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCountyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the item and not the parent, while addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.item_filter_county, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCountyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The selection image is checked before the name, so when both are missing the error names
      // iv_selected.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemFilterCountyBinding((FrameLayout) rootView, ivSelected, tvName);
    }
    // The id from the failed check is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
