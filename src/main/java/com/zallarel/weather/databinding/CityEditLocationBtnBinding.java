/*
 * Binds the city_edit_location_btn layout, whose root must be an AlphaConstraintLayout, to its
 * single required child, the ImageView with the left_icon id. inflate builds the tree and passes
 * its root to bind. bind returns both references, or throws naming left_icon when that child is
 * absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaConstraintLayout;
import com.zallarel.weather.R;

public final class CityEditLocationBtnBinding implements ViewBinding {
  @NonNull
  public final AlphaConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  public CityEditLocationBtnBinding(@NonNull AlphaConstraintLayout rootView,
      @NonNull ImageView leftIcon) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public AlphaConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityEditLocationBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityEditLocationBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches in this call, so the value returned is this
    // layout's own root, not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.city_edit_location_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityEditLocationBtnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the view passed to bind has a different root
      // type.
      return new CityEditLocationBtnBinding((AlphaConstraintLayout) rootView, leftIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
