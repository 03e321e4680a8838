/*
 * Binds the tips_card layout, whose root is a FixConstraintlayout holding a single required
 * Banner, to final fields. inflate creates the tree, and bind finds the Banner by id. bind throws
 * a NullPointerException naming tipsBanner if it is absent, and a ClassCastException if the root
 * or the found view has another type.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.viewgroup.FixConstraintlayout;
import com.zallarel.weather.R;
import com.youth.banner.Banner;

public final class TipsCardBinding implements ViewBinding {
  @NonNull
  public final FixConstraintlayout rootView;

  @NonNull
  public final Banner tipsBanner;

  public TipsCardBinding(@NonNull FixConstraintlayout rootView,
      @NonNull Banner tipsBanner) {
    this.rootView = rootView;
    this.tipsBanner = tipsBanner;
  }

  @Override
  @NonNull
  public FixConstraintlayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams. Attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tips_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tipsBanner;
      Banner tipsBanner = ViewBindings.findChildViewById(rootView, id);
      if (tipsBanner == null) {
        break missingId;
      }

      // Only a FixConstraintlayout root, or a subclass, passes this cast.
      return new TipsCardBinding((FixConstraintlayout) rootView, tipsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
