/*
 * Gives typed access to the tidal detail layout, whose FrameLayout root holds one RecyclerView.
 * inflate builds R.layout.fragment_tidal_detail and passes the root to bind, which throws with the
 * id name if rv_tidal is absent.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class FragmentTidalDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTidal;

  public FragmentTidalDetailBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTidal) {
    this.rootView = rootView;
    this.rvTidal = rvTidal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTidalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTidalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching to a parent requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_tidal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTidalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rv_tidal;
      RecyclerView rvTidal = ViewBindings.findChildViewById(rootView, id);
      if (rvTidal == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, unlike the other bindings here, whose
      // roots are ConstraintLayouts.
      return new FragmentTidalDetailBinding((FrameLayout) rootView, rvTidal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
