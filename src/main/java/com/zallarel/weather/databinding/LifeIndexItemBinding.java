/*
 * Binds a layout whose AlphaLinearLayout root holds one image view and two text views. inflate
 * builds the view and passes it to bind, which finds the three children by id. bind then either
 * returns a holder or throws, naming the first child it could not find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class LifeIndexItemBinding implements ViewBinding {
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final ImageView indexIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView recommend;

  public LifeIndexItemBinding(@NonNull AlphaLinearLayout rootView,
      @NonNull ImageView indexIcon, @NonNull TextView name, @NonNull TextView recommend) {
    this.rootView = rootView;
    this.indexIcon = indexIcon;
    this.name = name;
    this.recommend = recommend;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.life_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeIndexItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // Lookups run index_icon, name, recommend in that order, so if name and recommend are both
      // missing, the exception reports name.
      id = R.id.index_icon;
      ImageView indexIcon = ViewBindings.findChildViewById(rootView, id);
      if (indexIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must really be an
      // AlphaLinearLayout, or the cast throws ClassCastException.
      return new LifeIndexItemBinding((AlphaLinearLayout) rootView, indexIcon, name, recommend);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
