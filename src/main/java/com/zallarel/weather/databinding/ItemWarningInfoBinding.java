/*
 * Binds the item_warning_info layout: a RelativeLayout root with an ImageView, a ShadowLayout, an
 * ExcludeFontPaddingTextView and a TextView below it. inflate produces the tree, adds it to parent
 * only when asked, then delegates to bind, which resolves the four ids in a fixed order and
 * returns a holder only if every one is found.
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
public final class ItemWarningInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ExcludeFontPaddingTextView tvWarningName;

  @NonNull
  public final TextView tvWarningTime;

  /**
   * Assigns the views without checking them; bind is the path that first confirms each one was
   * found under the same root.
   */
  public ItemWarningInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWarning,
      @NonNull ShadowLayout shadowLayout, @NonNull ExcludeFontPaddingTextView tvWarningName,
      @NonNull TextView tvWarningTime) {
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
  public static ItemWarningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root and
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_warning_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Example: if only tv_warning_time is missing, the first three lookups succeed and id is
    // R.id.tv_warning_time when the break reaches the throw.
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

      // The cast to RelativeLayout runs only after all lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as the missing-view error.
      return new ItemWarningInfoBinding((RelativeLayout) rootView, ivWarning, shadowLayout,
          tvWarningName, tvWarningTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
