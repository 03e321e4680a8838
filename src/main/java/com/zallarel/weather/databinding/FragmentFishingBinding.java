/*
 * Binds the fragment_fishing layout, whose top-level view is itself the RecyclerView, so bind does
 * no child lookup and rootView and rvFishing refer to the same object.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallarel.weather.R;

public final class FragmentFishingBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same instance as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final RecyclerView rvFishing;

  public FragmentFishingBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvFishing) {
    this.rootView = rootView;
    this.rvFishing = rvFishing;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here that would otherwise report a problem;
    // a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RecyclerView throws ClassCastException here.
    RecyclerView rvFishing = (RecyclerView) rootView;

    return new FragmentFishingBinding((RecyclerView) rootView, rvFishing);
  }
}
