/*
 * Wraps the popup_share layout in typed final fields: a LinearLayout root, the btn_cancel
 * AlphaTextView and three AlphaLinearLayout buttons (btn_download, btn_qq, btn_wx). inflate builds
 * the view tree and passes its root to bind. bind resolves the four IDs in a fixed order and stops
 * at the first one that is absent. Callers then reach each button directly through its field.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.button.AlphaTextView;
import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class PopupShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaTextView btnCancel;

  @NonNull
  public final AlphaLinearLayout btnDownload;

  @NonNull
  public final AlphaLinearLayout btnQq;

  @NonNull
  public final AlphaLinearLayout btnWx;

  public PopupShareBinding(@NonNull LinearLayout rootView, @NonNull AlphaTextView btnCancel,
      @NonNull AlphaLinearLayout btnDownload, @NonNull AlphaLinearLayout btnQq,
      @NonNull AlphaLinearLayout btnWx) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.btnQq = btnQq;
    this.btnWx = btnWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the parent is null and attachToParent is false, so the root is never added
    // to a group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root even when a parent is
    // supplied, and bind always receives this layout's root. addView is called on parent, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // id holds the first missing view's ID for the error message.
    int id;
    // Lookups run in declaration order, and the first null jumps past the return to the throw. For
    // example, if btn_download and btn_wx are both absent, btn_cancel passes and btn_download
    // fails. The message then names btn_download, and btn_wx is never checked.
    missingId: {
      id = R.id.btn_cancel;
      AlphaTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      AlphaLinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      AlphaLinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      AlphaLinearLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the root passed to bind is
      // of another type.
      return new PopupShareBinding((LinearLayout) rootView, btnCancel, btnDownload, btnQq, btnWx);
    }
    // getResourceName gives the name in package:type/entry form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
