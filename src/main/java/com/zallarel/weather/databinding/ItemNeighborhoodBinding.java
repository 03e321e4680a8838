/*
 * Binds the item_neighborhood layout, an AlphaLinearLayout root with one ImageView and three
 * TextViews. The inflate overloads build the tree and pass it to bind, which finds the four
 * children in order and throws naming the first absent ID, or else returns a holder whose final
 * fields never change.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.components.layout.AlphaLinearLayout;
import com.zallarel.weather.R;

public final class ItemNeighborhoodBinding implements ViewBinding {
  /**
   * Typed as the components library's AlphaLinearLayout, so getRoot exposes that type directly.
   */
  @NonNull
  public final AlphaLinearLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeather;

  public ItemNeighborhoodBinding(@NonNull AlphaLinearLayout rootView, @NonNull ImageView ivWeather,
      @NonNull TextView tvName, @NonNull TextView tvTemp, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.tvName = tvName;
    this.tvTemp = tvTemp;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public AlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeighborhoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeighborhoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment, when requested, is the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_neighborhood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeighborhoodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order matters only for the error: with both tv_temp and tv_weather missing, the break
      // happens at tv_temp and that ID is the one reported.
      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not an AlphaLinearLayout.
      return new ItemNeighborhoodBinding((AlphaLinearLayout) rootView, ivWeather, tvName, tvTemp,
          tvWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
