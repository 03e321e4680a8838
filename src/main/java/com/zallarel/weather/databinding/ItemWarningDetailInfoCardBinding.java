/*
 * Binds item_warning_detail_info_card, a RelativeLayout root with an ImageView, a ShadowLayout, an
 * ExcludeFontPaddingTextView and a TextView beneath it. inflate builds the tree and may add it to
 * a parent; bind looks up the four ids in order and constructs the holder only when all resolve,
 * otherwise throwing NullPointerException with the first missing id's resource name. Field types
 * and lookup order match ItemWarningInfoBinding, differing only in the layout inflated.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zallarel.weather.R;
import com.zallarel.weather.today.ExcludeFontPaddingTextView;

@SuppressWarnings("all")
public final class ItemWarningDetailInfoCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Unlike in the detail card binding, this ShadowLayout is a child found by the shadow_layout id,
   * not the root.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Typed as the app's ExcludeFontPaddingTextView, so a plain TextView carrying this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvWarningName;

  @NonNull
  public final TextView tvWarningTime;

  public ItemWarningDetailInfoCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWarning, @NonNull ShadowLayout shadowLayout,
      @NonNull ExcludeFontPaddingTextView tvWarningName, @NonNull TextView tvWarningTime) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.shadowLayout = shadowLayout;
    this.tvWarningName = tvWarningName;
    this.tvWarningTime = tvWarningTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningDetailInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningDetailInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the next step adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warning_detail_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningDetailInfoCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_warning_name;
      ExcludeFontPaddingTextView tvWarningName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningName == null) {
        break missingId;
      }

      id = R.id.tv_warning_time;
      TextView tvWarningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemWarningDetailInfoCardBinding((RelativeLayout) rootView, ivWarning, shadowLayout,
          tvWarningName, tvWarningTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
