/*
 * Binds item_nmc, an AlphaLinearLayout root with two TextViews, dateTx and titleTx. Inflation and
 * direct binding both end in bind, which resolves dateTx then titleTx and either builds the holder
 * or throws with the first missing ID.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class ItemNmcBinding implements ViewBinding {
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final TextView dateTx;

  @NonNull
  public final TextView titleTx;

  public ItemNmcBinding(@NonNull AlphaLinearLayout rootView, @NonNull TextView dateTx,
      @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.dateTx = dateTx;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNmcBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNmcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nmc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNmcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If dateTx is found but titleTx is not, id has already moved to R.id.titleTx when the break
      // fires, so the error names titleTx.
      id = R.id.dateTx;
      TextView dateTx = ViewBindings.findChildViewById(rootView, id);
      if (dateTx == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is of a different class.
      return new ItemNmcBinding((AlphaLinearLayout) rootView, dateTx, titleTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
