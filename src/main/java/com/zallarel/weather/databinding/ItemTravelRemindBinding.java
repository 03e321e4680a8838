/*
 * Holds the views of the item_travel_remind layout: a ConstraintLayout root, an ImageView and two
 * ExcludeFontPaddingTextViews. Both inflate paths funnel into bind, which looks up the children in
 * a fixed order. It either builds the holder or throws, naming the first id it could not find.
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

import com.zallarel.weather.R;
import com.zallarel.weather.today.ExcludeFontPaddingTextView;

public final class ItemTravelRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ExcludeFontPaddingTextView tvRemind;

  @NonNull
  public final ExcludeFontPaddingTextView tvRemindTemp;

  /**
   * Both text parameters share the ExcludeFontPaddingTextView type, so the compiler cannot catch a
   * swapped argument order; bind passes tvRemind before tvRemindTemp to match.
   */
  public ItemTravelRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ExcludeFontPaddingTextView tvRemind,
      @NonNull ExcludeFontPaddingTextView tvRemindTemp) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvRemind = tvRemind;
    this.tvRemindTemp = tvRemindTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is left unattached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_travel_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelRemindBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If iv_circle is missing the block is left at once, so tv_remind and tv_remind_temp are never
    // looked up and the error names iv_circle.
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      ExcludeFontPaddingTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_temp;
      ExcludeFontPaddingTextView tvRemindTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTemp == null) {
        break missingId;
      }

      return new ItemTravelRemindBinding((ConstraintLayout) rootView, ivCircle, tvRemind,
          tvRemindTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
