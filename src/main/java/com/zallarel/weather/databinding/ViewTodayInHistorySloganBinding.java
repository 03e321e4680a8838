/*
 * Binds the view_today_in_history_slogan layout: a ConstraintLayout root with a FrameLayout, a
 * nested ConstraintLayout, an ImageView and a TextView. The inflate overloads build the view tree
 * and hand it to bind, which finds the four children in a fixed order. bind stops at the first
 * child that is absent and reports it by resource name; otherwise it returns one holder whose
 * fields are final.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ViewTodayInHistorySloganBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flQrContainer;

  /**
   * Typed as a ConstraintLayout, not a FrameLayout. bind assigns the lookup result to this type,
   * so a view of another class under fl_slogan_container throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout flSloganContainer;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvDownload;

  public ViewTodayInHistorySloganBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flQrContainer, @NonNull ConstraintLayout flSloganContainer,
      @NonNull ImageView ivQr, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.flQrContainer = flQrContainer;
    this.flSloganContainer = flSloganContainer;
    this.ivQr = ivQr;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTodayInHistorySloganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTodayInHistorySloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_today_in_history_slogan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayInHistorySloganBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (qr container, slogan container, QR image, download text) decides which id
    // is reported when several are absent. With only iv_qr and tv_download missing, the message
    // names iv_qr.
    missingId: {
      id = R.id.fl_qr_container;
      FrameLayout flQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (flQrContainer == null) {
        break missingId;
      }

      id = R.id.fl_slogan_container;
      ConstraintLayout flSloganContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSloganContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new ViewTodayInHistorySloganBinding((ConstraintLayout) rootView, flQrContainer,
          flSloganContainer, ivQr, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
