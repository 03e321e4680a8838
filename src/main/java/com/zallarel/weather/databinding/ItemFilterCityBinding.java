/*
 * Binds the item_filter_city layout, a LinearLayout root holding a RecyclerView and a name text.
 * inflate creates the tree and passes the item root to bind. bind resolves rv_county and then
 * tv_name by id. It returns a binding with both references, or throws NullPointerException on the
 * first one missing.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class ItemFilterCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is referenced, and its adapter and layout manager are not set by
   * this binding.
   */
  @NonNull
  public final RecyclerView rvCounty;

  @NonNull
  public final TextView tvName;

  public ItemFilterCityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCounty,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvCounty = rvCounty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item view, and attaching to parent is done
    // by the addView call that follows.
    View root = inflater.inflate(R.layout.item_filter_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // rv_county is looked up first, so a layout lacking both children reports rv_county.
      id = R.id.rv_county;
      RecyclerView rvCounty = ViewBindings.findChildViewById(rootView, id);
      if (rvCounty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // bind requires a LinearLayout root because of this cast.
      return new ItemFilterCityBinding((LinearLayout) rootView, rvCounty, tvName);
    }
    // The id left by the failed lookup becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
