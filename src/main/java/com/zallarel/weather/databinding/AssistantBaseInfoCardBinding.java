/*
 * Gives callers typed, final references to the children of the assistant_base_info_card layout,
 * including two labels of the app's own ExcludeFontPaddingTextView class. The inflate overloads
 * build the tree and pass its root to bind. bind looks up seven children in a fixed order. It
 * either returns a binding that wraps the ConstraintLayout root or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;
import com.zallarel.weather.today.ExcludeFontPaddingTextView;

public final class AssistantBaseInfoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWeatherEffect;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLunar;

  /**
   * Typed as the app's TextView subclass, so the layout must declare this id with that class. The
   * generic lookup result is checked on assignment in bind, so a view of another type under this
   * id fails there with ClassCastException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvSsTemp;

  @NonNull
  public final ExcludeFontPaddingTextView tvTemperature;

  public AssistantBaseInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivWeatherEffect,
      @NonNull LinearLayout llTemperature, @NonNull TextView tvDate, @NonNull TextView tvLunar,
      @NonNull ExcludeFontPaddingTextView tvSsTemp,
      @NonNull ExcludeFontPaddingTextView tvTemperature) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivWeatherEffect = ivWeatherEffect;
    this.llTemperature = llTemperature;
    this.tvDate = tvDate;
    this.tvLunar = tvLunar;
    this.tvSsTemp = tvSsTemp;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantBaseInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantBaseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater size the root with parent's layout params
    // while still returning the root itself; the optional addView then attaches it. parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.assistant_base_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantBaseInfoCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below and stop at the first null, so the exception names only the
    // earliest missing id even when several are absent. For example, with both tv_date and
    // tv_lunar missing, the message names tv_date.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather_effect;
      ImageView ivWeatherEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherEffect == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_ss_temp;
      ExcludeFontPaddingTextView tvSsTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvSsTemp == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      ExcludeFontPaddingTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded, and the cast of the root to
      // ConstraintLayout is the last check.
      return new AssistantBaseInfoCardBinding((ConstraintLayout) rootView, ivIcon, ivWeatherEffect,
          llTemperature, tvDate, tvLunar, tvSsTemp, tvTemperature);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
