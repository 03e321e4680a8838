/*
 * Binds the item_voice_broadcast_option layout: a ConstraintLayout root holding two ImageViews, a
 * plain View and a TextView. inflate creates the tree and can add it to a parent; bind looks the
 * four children up in a fixed order and builds the holder only when all are present, otherwise
 * reporting the first missing id by resource name in a NullPointerException.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

@SuppressWarnings("all")
public final class ItemVoiceBroadcastOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOptionSelect;

  @NonNull
  public final ImageView ivVoiceOption;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind; no narrower cast is
   * applied to it.
   */
  @NonNull
  public final View lineVoiceOption;

  @NonNull
  public final TextView tvVoiceOption;

  public ItemVoiceBroadcastOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOptionSelect, @NonNull ImageView ivVoiceOption,
      @NonNull View lineVoiceOption, @NonNull TextView tvVoiceOption) {
    this.rootView = rootView;
    this.ivOptionSelect = ivOptionSelect;
    this.ivVoiceOption = ivVoiceOption;
    this.lineVoiceOption = lineVoiceOption;
    this.tvVoiceOption = tvVoiceOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBroadcastOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBroadcastOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent, when given, only shapes the root's layout params;
    // adding happens in the next step, where attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_voice_broadcast_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBroadcastOptionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookup order decides the reported id: if both iv_voice_option and tv_voice_option are
    // absent, the message names iv_voice_option, the second lookup, because the break happens
    // there before tv_voice_option is tried.
    missingId: {
      id = R.id.iv_option_select;
      ImageView ivOptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionSelect == null) {
        break missingId;
      }

      id = R.id.iv_voice_option;
      ImageView ivVoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceOption == null) {
        break missingId;
      }

      id = R.id.line_voice_option;
      View lineVoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (lineVoiceOption == null) {
        break missingId;
      }

      id = R.id.tv_voice_option;
      TextView tvVoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceOption == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups succeeded.
      return new ItemVoiceBroadcastOptionBinding((ConstraintLayout) rootView, ivOptionSelect,
          ivVoiceOption, lineVoiceOption, tvVoiceOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
