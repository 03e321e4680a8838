/*
 * Binds the item_commute_search layout, a LinearLayout root with a distance text and a place text.
 * inflate produces the view tree and passes the item root to bind. bind looks up tv_distance and
 * then tv_poi. It returns a binding holding both references, or throws NullPointerException naming
 * the first view that is absent.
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

public final class ItemCommuteSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPoi;

  public ItemCommuteSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvPoi) {
    // rootView is the view given to bind, which getRoot returns.
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvPoi = tvPoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommuteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommuteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the following addView performs any attaching, so
    // bind is handed the item rather than the parent.
    View root = inflater.inflate(R.layout.item_commute_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommuteSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing tv_distance is reported even if tv_poi is
      // also absent.
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_poi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition of bind.
      return new ItemCommuteSearchBinding((LinearLayout) rootView, tvDistance, tvPoi);
    }
    // The id held at break time is resolved to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
