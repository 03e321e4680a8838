/*
 * Holds typed references to the views of the popup_cloud_atlas_drawer layout: a ConstraintLayout
 * root with a RecyclerView, a LinearLayout named tipsView and a TextView named titleTx. Data flows
 * from inflate, which builds the tree, to bind, which resolves the three children and constructs
 * the instance. No state is shared; each instance keeps the references it was built with.
 */
package com.zallarel.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallarel.weather.R;

public final class PopupCloudAtlasDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tipsView;

  @NonNull
  public final TextView titleTx;

  public PopupCloudAtlasDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout tipsView,
      @NonNull TextView titleTx) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tipsView = tipsView;
    this.titleTx = titleTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCloudAtlasDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, so the caller must set layout parameters itself if it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCloudAtlasDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are split so that bind always receives the layout's own root. With
    // attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.popup_cloud_atlas_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCloudAtlasDrawerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Checks run in the order
    // recyclerView, tipsView, titleTx, and only the first missing id is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipsView;
      LinearLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.titleTx;
      TextView titleTx = ViewBindings.findChildViewById(rootView, id);
      if (titleTx == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and fails with
      // ClassCastException otherwise.
      return new PopupCloudAtlasDrawerBinding((ConstraintLayout) rootView, recyclerView, tipsView,
          titleTx);
    }
    // getResourceName yields the package-qualified name of the id, for example a name ending in
    // id/titleTx, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
