/*
 * Binds the warning_detail_card layout: a LinearLayout root with a CardView under the id divider,
 * a RecyclerView and three TextViews. The inflate overloads build the hierarchy and then call
 * bind, which looks up the five children one after another. bind throws at the first child it
 * cannot find, naming it by resource name. A successful bind returns a holder whose final fields
 * point into that one hierarchy.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class WarningDetailCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CardView although its id is divider. A different view class with that id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CardView divider;

  /**
   * Only the RecyclerView itself is bound here; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvWarning;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvWarningTabName;

  @NonNull
  public final TextView tvWhole;

  public WarningDetailCardBinding(@NonNull LinearLayout rootView, @NonNull CardView divider,
      @NonNull RecyclerView rvWarning, @NonNull TextView tvNearby,
      @NonNull TextView tvWarningTabName, @NonNull TextView tvWhole) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvWarning = rvWarning;
    this.tvNearby = tvNearby;
    this.tvWarningTabName = tvWarningTabName;
    this.tvWhole = tvWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, rv_warning, tv_nearby, tv_warning_tab_name, tv_whole. If tv_nearby and
    // tv_whole are both absent, the message names tv_nearby and the last two are never searched.
    missingId: {
      id = R.id.divider;
      CardView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_warning;
      RecyclerView rvWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvWarning == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView tvNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tv_warning_tab_name;
      TextView tvWarningTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTabName == null) {
        break missingId;
      }

      id = R.id.tv_whole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      return new WarningDetailCardBinding((LinearLayout) rootView, divider, rvWarning, tvNearby,
          tvWarningTabName, tvWhole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
