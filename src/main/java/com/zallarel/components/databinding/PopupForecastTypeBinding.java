/*
 * Keeps direct references to the six views of popup_forecast_type: two containers, each paired
 * with an image and a text. inflate creates the layout and passes its root to bind, and bind also
 * accepts a root inflated elsewhere. bind looks the children up below the root by id: first the
 * container, image and text of the first option, then those of the second. It throws on the first
 * one it cannot find.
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
 * Binding for popup_forecast_type: the two forecast type options, each an icon and a text.
 */
public final class PopupForecastTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFirstContainer;

  @NonNull
  public final ImageView ivFirstImg;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final LinearLayout llSecondContainer;

  @NonNull
  public final ImageView ivSecondImg;

  @NonNull
  public final TextView tvSecondContent;

  public PopupForecastTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFirstContainer,
      @NonNull ImageView ivFirstImg,
      @NonNull TextView tvFirstContent,
      @NonNull LinearLayout llSecondContainer,
      @NonNull ImageView ivSecondImg,
      @NonNull TextView tvSecondContent) {
    this.rootView = rootView;
    this.llFirstContainer = llFirstContainer;
    this.ivFirstImg = ivFirstImg;
    this.tvFirstContent = tvFirstContent;
    this.llSecondContainer = llSecondContainer;
    this.ivSecondImg = ivSecondImg;
    this.tvSecondContent = tvSecondContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForecastTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForecastTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root layout params fitted to that parent,
    // yet makes inflate return the root itself for bind. The root is added by hand only when
    // asked, so asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_forecast_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForecastTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_first_container;
      // findChildViewById is generic, so the type is checked only by the cast at this assignment.
      // A view with this id that is not a LinearLayout throws ClassCastException instead of taking
      // the missing-view path.
      LinearLayout llFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFirstContainer == null) {
        break missingId;
      }

      id = R.id.iv_first_img;
      ImageView ivFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstImg == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.ll_second_container;
      LinearLayout llSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecondContainer == null) {
        break missingId;
      }

      id = R.id.iv_second_img;
      ImageView ivSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImg == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupForecastTypeBinding((LinearLayout) rootView, llFirstContainer, ivFirstImg, tvFirstContent, llSecondContainer, ivSecondImg, tvSecondContent);
    }
    // id still holds the first id not found. For example, it is iv_second_img when the first three
    // views and ll_second_container exist. getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
