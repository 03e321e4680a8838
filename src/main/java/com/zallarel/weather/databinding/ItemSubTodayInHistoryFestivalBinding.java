/*
 * Binds the item_sub_today_in_history_festival layout: inflate builds the view tree, and bind
 * finds its two required TextViews under the root and wraps them, with the LinearLayout root, in a
 * holder whose fields are final. bind throws as soon as either id is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemSubTodayInHistoryFestivalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFestivalDesc;

  @NonNull
  public final TextView tvFestivalName;

  public ItemSubTodayInHistoryFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFestivalDesc, @NonNull TextView tvFestivalName) {
    this.rootView = rootView;
    this.tvFestivalDesc = tvFestivalDesc;
    this.tvFestivalName = tvFestivalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTodayInHistoryFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTodayInHistoryFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; a non-null parent still supplies layout params, and
    // the add happens on the next lines only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_today_in_history_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTodayInHistoryFestivalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run desc before name, so when both views are missing the exception reports
    // tv_festival_desc.
    missingId: {
      id = R.id.tv_festival_desc;
      TextView tvFestivalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalDesc == null) {
        break missingId;
      }

      id = R.id.tv_festival_name;
      TextView tvFestivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivalName == null) {
        break missingId;
      }

      return new ItemSubTodayInHistoryFestivalBinding((LinearLayout) rootView, tvFestivalDesc,
          tvFestivalName);
    }
    // getResourceName turns the stored int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
