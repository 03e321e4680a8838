/*
 * Binds the components_shorttermforecast_card_layout layout, whose root is an
 * AlphaConstraintLayout holding a text label and two images. Inflating and binding follow the same
 * path as the other bindings here: inflate creates the view tree, and bind finds label, left_bg
 * and leftIcon by ID before building the object.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaConstraintLayout;
import com.zallarel.weather.R;

public final class ComponentsShorttermforecastCardLayoutBinding implements ViewBinding {
  @NonNull
  public final AlphaConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ImageView leftBg;

  @NonNull
  public final ImageView leftIcon;

  /**
   * root and rootView hold the very same view, because bind casts the one root view for each of
   * them; this field is just a second name for the root.
   */
  @NonNull
  public final AlphaConstraintLayout root;

  public ComponentsShorttermforecastCardLayoutBinding(@NonNull AlphaConstraintLayout rootView,
      @NonNull AppCompatTextView label, @NonNull ImageView leftBg, @NonNull ImageView leftIcon,
      @NonNull AlphaConstraintLayout root) {
    this.rootView = rootView;
    this.label = label;
    this.leftBg = leftBg;
    this.leftIcon = leftIcon;
    this.root = root;
  }

  @Override
  @NonNull
  public AlphaConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsShorttermforecastCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ComponentsShorttermforecastCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_shorttermforecast_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any of the three lookups ends the block, and the ID left in id is reported; a root
   * that is not an AlphaConstraintLayout fails the cast with a ClassCastException.
   */
  @NonNull
  public static ComponentsShorttermforecastCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.left_bg;
      ImageView leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      AlphaConstraintLayout root = (AlphaConstraintLayout) rootView;

      return new ComponentsShorttermforecastCardLayoutBinding((AlphaConstraintLayout) rootView,
          label, leftBg, leftIcon, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
